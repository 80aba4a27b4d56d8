package signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends X1.b_2 implements SignInCallbacks {
    public SignInCallbacksStub() {
        // This descriptor names the remote callback interface. The stub is registered under it.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
    @Override
    protected final boolean M2(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 3:
                K1.b_2 signInStatus = (K1.b_2) X1.c_2.a(parcel, K1.b_2.CREATOR);
                SignInResultData resultData = (SignInResultData) X1.c_2.a(parcel, SignInResultData.CREATOR);
                X1.c_2.b(parcel);
                break;
            case 4:
                Status remoteException = (Status) X1.c_2.a(parcel, Status.CREATOR);
                X1.c_2.b(parcel);
                break;
            case 6:
                Status emptySignInResultIntent = (Status) X1.c_2.a(parcel, Status.CREATOR);
                X1.c_2.b(parcel);
                break;
            case 7:
                Status status = (Status) X1.c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) X1.c_2.a(parcel, GoogleSignInAccount.CREATOR);
                X1.c_2.b(parcel);
                break;
            case 8:
                SignInResponse errorResponse = (SignInResponse) X1.c_2.a(parcel, SignInResponse.CREATOR);
                X1.c_2.b(parcel);
                onResultAvailable(errorResponse);
                break;
            case 9:
                ScopeResultData recordResultData = (ScopeResultData) X1.c_2.a(parcel, ScopeResultData.CREATOR);
                X1.c_2.b(parcel);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
