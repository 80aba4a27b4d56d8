/*
 * Serves incoming binder transactions for the sign-in callback interface. dispatchTransaction
 * reads the arguments for codes 3, 4, 6, 7, 8 and 9, checks that nothing is left in the parcel,
 * and writes an empty reply. Code 8 is the only case that passes its decoded SignInResponse on, to
 * onResultAvailable, which a subclass supplies. Any other code returns false without writing a
 * reply.
 */
package signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.BaseStub;
import com.google.android.gms.internal.base.Codecs;

public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // The descriptor must equal the interface token callers write, since the binder checks it
        // before dispatching.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 3:
                ConnectionResult signInStatus = (ConnectionResult) Codecs.createParcelable(parcel, ConnectionResult.CREATOR);
                SignInResultData resultData = (SignInResultData) Codecs.createParcelable(parcel, SignInResultData.CREATOR);
                // enforceNoDataAvail rejects a parcel that still holds bytes after the expected
                // arguments, so each case must read exactly its arguments, in order.
                Codecs.enforceNoDataAvail(parcel);
                break;
            case 4:
                Status remoteException = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                break;
            case 6:
                Status emptySignInResultIntent = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                break;
            case 7:
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) Codecs.createParcelable(parcel, GoogleSignInAccount.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                break;
            case 8:
                SignInResponse errorResponse = (SignInResponse) Codecs.createParcelable(parcel, SignInResponse.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                onResultAvailable(errorResponse);
                break;
            case 9:
                ScopeResultData recordResultData = (ScopeResultData) Codecs.createParcelable(parcel, ScopeResultData.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                break;
            default:
                return false;
        }
        // Reached only after a known code; the reply carries no result, only the marker that no
        // exception occurred.
        reply.writeNoException();
        return true;
    }
}
