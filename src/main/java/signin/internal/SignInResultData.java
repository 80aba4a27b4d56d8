package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultData extends O1.a_2 {
    public static final Parcelable.Creator<SignInResultData> CREATOR = new SignInResultCreator();
    final int versionCode;
    private int resultCode;
    private Intent data;
    SignInResultData(int versionCode, int resultCode, Intent data) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.data = data;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int versionCode = this.versionCode;
        // The value a returns marks the block's start, and b closes the block at that start. Ids 1
        // to 3 must match the ones SignInResultCreator reads.
        int start = O1.c_2.a(parcel);
        O1.c_2.k(parcel, 1, versionCode);
        O1.c_2.k(parcel, 2, resultCode);
        O1.c_2.p(parcel, 3, data, flags, false);
        O1.c_2.b(parcel, start);
    }
}
