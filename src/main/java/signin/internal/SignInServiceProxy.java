package signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends X1.a_2 implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }
    public final void signIn(SignInRequest signInRequest, SignInCallbacks callback) throws RemoteException {
        Parcel parcel = a();
        X1.c_2.c(parcel, signInRequest);
        X1.c_2.d(parcel, callback);
        // The request is written before the callback. Transaction code 12 selects this call on the
        // remote side.
        A0(12, parcel);
    }
}
