/*
 * Checks the app's sign-in parcels and binder classes against their wire format. Each Parcelable
 * is written, read back through its CREATOR and written again, and the two byte arrays must match.
 * A hand-built safe-parcel object checks that ids the reader does not use are skipped and that
 * absent fields keep their defaults. The last two tests call SignInCallbacksStub with each
 * transaction code as a remote caller would, and catch what SignInServiceProxy.signIn writes to a
 * fake service. bytes, read and call are the helpers the tests share.
 */
package signin.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.base.Codecs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelsTest {
    /**
     * Returns the raw bytes of a single writeToParcel call with flags 0, the form every byte
     * comparison below uses.
     */
    static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    static <T> T read(byte[] data, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // Rewinds to the first byte so the CREATOR reads the object from its start.
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        // The CREATOR must consume exactly the bytes written, so a reader that stops short of the
        // end fails here rather than later.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return value;
    }

    /** Written, read through the CREATOR and written again: the same bytes, so every field came back. */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        T back = read(bytes(value), creator);
        // Comparing bytes needs no equals on the parcel classes, and a field the CREATOR dropped
        // or changed shows up as a different array.
        assertArrayEquals(bytes(value), bytes(back));
        return back;
    }

    @Test
    public void parcelsReadBackThroughTheirCreators() {
        // Besides the byte check, the returned object's own field is read: 3 goes in and 3 comes
        // out.
        assertEquals(3, roundTrip(new SignInRequest(3, new ResolveAccountRequest("ada@example.com", 7)), SignInRequest.CREATOR).versionCode);
        SignInResponse response = roundTrip(new SignInResponse(1, new ConnectionResult(4, "sign in"), new ResolveAccountResponse(2, "ada")), SignInResponse.CREATOR);
        // The nested ResolveAccountResponse is compared on its own, so getResolveResult must
        // return the nested object and not a default.
        assertArrayEquals(bytes(new ResolveAccountResponse(2, "ada")), bytes(response.getResolveResult()));
        roundTrip(new ScopeResultData(Arrays.asList("email", "profile"), "ada@example.com"), ScopeResultData.CREATOR);
        roundTrip(new SignInResultData(1, -1, new Intent("pick").setPackage("prisavan.birthdaywishes")), SignInResultData.CREATOR);
    }

    @Test
    public void unknownFieldsAreSkippedAndAbsentOnesReadAsZeroOrNull() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 9 carries 42, and the versionCode assert below shows the reader did not take it as
        // the version.
        SafeParcelWriter.writeInt(parcel, 9, 42);
        SafeParcelWriter.writeParcelable(parcel, 3, new ResolveAccountResponse(2, "ada"), 0, false);
        // This id is written after the known ones, and read's position check proves the reader
        // skipped its bytes to the object's end.
        SafeParcelWriter.writeString(parcel, 12, "from a newer writer", false);
        // Fills in the header begun at start with the object's length, the bound the reader stops
        // at.
        SafeParcelWriter.finishObjectHeader(parcel, start);
        SignInResponse response = read(parcel.marshall(), SignInResponse.CREATOR);
        // versionCode and the connection result were never written, so they keep zero and null.
        assertEquals(0, response.versionCode);
        assertNull(response.getConnectionResult());
        assertArrayEquals(bytes(new ResolveAccountResponse(2, "ada")), bytes(response.getResolveResult()));
    }

    /**
     * The token written ahead of each call's arguments, the same one the fake service in
     * HostExample sends with transaction 8.
     */
    static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";

    /**
     * Sends one transaction with the token first, then each argument through
     * Codecs.writeParcelable, and returns transact's answer, where false means the code was not
     * handled.
     */
    static boolean call(IBinder binder, int code, Parcelable... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        for (Parcelable arg : args) {
            Codecs.writeParcelable(data, arg);
        }
        boolean answered = binder.transact(code, data, reply, 0);
        if (answered) {
            assertTrue(reply.dataSize() > 0);
            // readException throws if the stub reported an exception, so a callback that failed
            // inside also fails the test.
            reply.readException();
        }
        return answered;
    }

    @Test
    public void callbacksStubHandsTransaction8ToOnResultAvailableAndAnswersItsCodes() throws Exception {
        // A one-element array lets the anonymous stub store what it got, since the locals it
        // captures must be effectively final.
        SignInResponse[] received = new SignInResponse[1];
        SignInCallbacksStub stub = new SignInCallbacksStub() {
            @Override
            public void onResultAvailable(SignInResponse response) {
                received[0] = response;
            }
        };
        SignInResponse response = new SignInResponse(1, new ConnectionResult(0, null), null);
        assertTrue(call(stub, 8, response));
        // Code 8 reaches onResultAvailable with a response equal byte for byte to the one sent,
        // including its null resolve result.
        assertArrayEquals(bytes(response), bytes(received[0]));
        // Codes 3, 4, 6, 7 and 9 are acknowledged with these argument types even though the test
        // overrides nothing for them.
        assertTrue(call(stub, 3, new ConnectionResult(0, "ok"), new SignInResultData(1, 0, null)));
        assertTrue(call(stub, 4, new Status(8, "internal")));
        assertTrue(call(stub, 6, new Status(0, null)));
        assertTrue(call(stub, 7, new Status(0, null), new GoogleSignInAccount("1", "ada@example.com")));
        assertTrue(call(stub, 9, new ScopeResultData(null, null)));
        // Codes 5 and 10 are not handled, so transact returns false and call skips the reply
        // checks.
        assertFalse(call(stub, 5));
        assertFalse(call(stub, 10));
    }

    @Test
    public void proxySendsSignInAsTransaction12WithTokenRequestAndCallbackBinder() throws Exception {
        // Slot 0 takes the code, 1 the decoded request and 2 the binder, in the order the service
        // reads them.
        Object[] sent = new Object[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails the call unless the proxy wrote the service token first.
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                sent[0] = code;
                sent[1] = Codecs.createParcelable(data, SignInRequest.CREATOR);
                // For a Binder in the same process readStrongBinder gives back the very object
                // written, which assertSame below relies on.
                sent[2] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onResultAvailable(SignInResponse response) {
            }
        };
        SignInRequest request = new SignInRequest(1, new ResolveAccountRequest("ada@example.com", 7));
        new SignInServiceProxy(service).signIn(request, callbacks);
        // sent[0] is an Object, so assertEquals(Object, Object) is chosen and the boxed 12 is
        // compared by value.
        assertEquals(12, sent[0]);
        assertArrayEquals(bytes(request), bytes((SignInRequest) sent[1]));
        // The service receives the app's own stub, so it could call back on it directly.
        assertSame(callbacks, sent[2]);
    }
}
