package signin.internal;

import N1.I_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse extends O1.a_2 {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int versionCode;
    private final K1.b_2 connectionResult;
    private final I_2 resolveResult;
    SignInResponse(int versionCode, K1.b_2 connectionResult, I_2 resolveResult) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveResult = resolveResult;
    }
    /**
     * Returns null when field 2 was absent from the parcel it was read from.
     */
    public final K1.b_2 getConnectionResult() {
        return connectionResult;
    }
    public final I_2 getResolveResult() {
        return resolveResult;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 3 must stay in step with SignInResponseCreator. Changing an id breaks decoding
        // of parcels written before the change.
        int start = O1.c_2.a(parcel);
        O1.c_2.k(parcel, 1, versionCode);
        O1.c_2.p(parcel, 2, connectionResult, flags, false);
        O1.c_2.p(parcel, 3, resolveResult, flags, false);
        O1.c_2.b(parcel, start);
    }
}
