package signin.internal;

import N1.G_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequest extends O1.a_2 {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int versionCode;
    final G_2 request;
    SignInRequest(int versionCode, G_2 request) {
        this.versionCode = versionCode;
        this.request = request;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is the version and field 2 the nested request. SignInRequestCreator reads the
        // same ids.
        int start = O1.c_2.a(parcel);
        O1.c_2.k(parcel, 1, versionCode);
        O1.c_2.p(parcel, 2, request, flags, false);
        O1.c_2.b(parcel, start);
    }
}
