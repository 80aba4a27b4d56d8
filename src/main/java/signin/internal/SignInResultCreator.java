package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // y gives the position where this object's data ends. The loop matches each field by its
        // id wherever it appears, so the order of fields does not matter.
        int end = O1.b_2.y(parcel);
        Intent intent = null;
        int version = 0;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = O1.b_2.r(parcel);
            int fieldId = O1.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped rather than rejected. A field that never appears
                        // keeps its default of 0 or null.
                        O1.b_2.x(parcel, header);
                        continue;
                    }
                    intent = (Intent) O1.b_2.e(parcel, header, Intent.CREATOR);
                    continue;
                }
                resultCode = O1.b_2.t(parcel, header);
                continue;
            }
            version = O1.b_2.t(parcel, header);
        }
        O1.b_2.k(parcel, end);
        return new SignInResultData(version, resultCode, intent);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInResultData[size];
    }
}
