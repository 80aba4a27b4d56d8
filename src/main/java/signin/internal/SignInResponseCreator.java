package signin.internal;

import N1.I_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = O1.b_2.y(parcel);
        K1.b_2 connectionResult = null;
        int version = 0;
        I_2 resolveResult = null;
        // Each id is matched wherever it appears in the block. Unknown ids are skipped, and
        // missing nested results stay null, so the response getters can return null.
        while (parcel.dataPosition() < end) {
            int header = O1.b_2.r(parcel);
            int fieldId = O1.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        O1.b_2.x(parcel, header);
                        continue;
                    }
                    resolveResult = (I_2) O1.b_2.e(parcel, header, I_2.CREATOR);
                    continue;
                }
                connectionResult = (K1.b_2) O1.b_2.e(parcel, header, K1.b_2.CREATOR);
                continue;
            }
            version = O1.b_2.t(parcel, header);
        }
        O1.b_2.k(parcel, end);
        return new SignInResponse(version, connectionResult, resolveResult);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
