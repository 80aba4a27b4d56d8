package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ScopeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = O1.b_2.y(parcel);
        ArrayList scopes = null;
        String accountName = null;
        // Reads until the end of the block. An absent field leaves scopes or accountName null, and
        // unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = O1.b_2.r(parcel);
            int fieldId = O1.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    O1.b_2.x(parcel, header);
                    continue;
                }
                accountName = O1.b_2.f(parcel, header);
                continue;
            }
            scopes = O1.b_2.h(parcel, header);
        }
        O1.b_2.k(parcel, end);
        return new ScopeResultData(scopes, accountName);
    }
    @Override
    public final Object[] newArray(int size) {
        return new ScopeResultData[size];
    }
}
