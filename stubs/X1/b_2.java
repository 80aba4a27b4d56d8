// Stand-in for the sign-in library's binder stub base (minified X1.b_2): a call transaction must
// carry this interface's token, then its code goes to M2, which answers whether it knew the code.
package X1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends Binder implements IInterface {
    private final String descriptor;

    protected b_2(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return M2(code, data, reply, flags);
    }

    protected abstract boolean M2(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
