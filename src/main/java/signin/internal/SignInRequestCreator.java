package signin.internal;

import N1.G_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = O1.b_2.y(parcel);
        G_2 request = null;
        int version = 0;
        // An absent field leaves the version at 0 or the request null. Unknown ids are skipped, so
        // fields may arrive in any order.
        while (parcel.dataPosition() < end) {
            int header = O1.b_2.r(parcel);
            int fieldId = O1.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    O1.b_2.x(parcel, header);
                    continue;
                }
                request = (G_2) O1.b_2.e(parcel, header, G_2.CREATOR);
                continue;
            }
            version = O1.b_2.t(parcel, header);
        }
        O1.b_2.k(parcel, end);
        return new SignInRequest(version, request);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
