/*
 * Client side of the sign-in service binder: signIn writes the interface token, the request and
 * the callback binder, then sends transaction 12 and rethrows any exception the reply reports.
 */
package signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.BaseProxy;
import com.google.android.gms.internal.base.Codecs;

public final class SignInServiceProxy extends BaseProxy implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }
    public final void signIn(SignInRequest signInRequest, SignInCallbacks callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, signInRequest);
        // The callback is sent as a binder so the service can call it later.
        Codecs.writeStrongBinder(parcel, callback);
        transactAndReadExceptionReturnVoid(12, parcel);
    }
}
