/*
 * Runs one sign-in round trip and one component-registration pass through the app's classes under
 * Robolectric, printing each step instead of asserting. A local Binder plays the sign-in service:
 * SignInServiceProxy.signIn sends it the request and the callbacks binder, and the fake decodes
 * both. It then calls transaction 8 on that binder, and SignInCallbacksStub hands the decoded
 * SignInResponse to onResultAvailable. The registrar's two components then go through
 * TracedComponentProcessor, each factory is run, and the Trace sections Robolectric recorded are
 * printed last.
 */
package signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.internal.base.Codecs;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import components.tracing.TracedComponentProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.Arrays;

/**
 * An example, not a test of the suite: it plays the hosts that are not rebuilt here (the sign-in
 * service and the component runtime) against the app's classes and prints what passes between them.
 * Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws RemoteException {
        // The sign-in service: takes transaction 12 (token, request, callbacks binder) and answers
        // on the callbacks with transaction 8 carrying a SignInResponse.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Throws SecurityException if the proxy wrote another interface token, so the call
                // ends before any data is misread.
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                // The reads follow the proxy's write order: the request first, then the callbacks
                // binder.
                SignInRequest request = Codecs.createParcelable(data, SignInRequest.CREATOR);
                IBinder callbacks = data.readStrongBinder();
                System.out.println("service: transaction " + code + ", request version " + request.versionCode
                        + ", account request " + (request.request != null ? "present" : "absent"));
                Parcel call = Parcel.obtain();
                Parcel answer = Parcel.obtain();
                call.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
                Codecs.writeParcelable(call, new SignInResponse(1, new ConnectionResult(0, "signed in"), new ResolveAccountResponse(1, "ada@example.com")));
                // Both binders are local, so transact runs the stub's onTransact on this thread
                // and the app's line prints before this one.
                System.out.println("service: callbacks took transaction 8: " + callbacks.transact(8, call, answer, 0));
                // Marks the reply as carrying no exception, which is the header a caller's
                // readException looks for first.
                reply.writeNoException();
                return true;
            }
        };
        // The app's side: its callbacks stub and the proxy to the service.
        SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onResultAvailable(SignInResponse response) {
                System.out.println("app: response version " + response.versionCode + ", connection result "
                        + (response.getConnectionResult() != null) + ", resolve result " + (response.getResolveResult() != null));
            }
        };
        // signIn returns only after the nested exchange above has run, since every transact here
        // is a direct call.
        new SignInServiceProxy(service).signIn(new SignInRequest(1, new ResolveAccountRequest("ada@example.com", 1)), callbacks);

        // The component runtime: hands a registrar to the processor and builds each component.
        ComponentRegistrar registrar = () -> Arrays.asList(new Component("database", c -> "a database"), new Component(null, c -> "a clock"));
        for (Object item : new TracedComponentProcessor().processRegistrar(registrar)) {
            // processRegistrar yields Objects, so each one is cast back to Component.
            Component component = (Component) item;
            // Each factory is given an anonymous ComponentContainer that overrides nothing.
            System.out.println("runtime: " + component.getName() + " built " + component.getFactory().create(new ComponentContainer() { }));
        }
        // ShadowTrace keeps the names of the Trace sections ended so far, so this lists whatever
        // sections the calls above opened and closed.
        System.out.println("runtime: trace sections " + ShadowTrace.getPreviousSections());
    }
}
