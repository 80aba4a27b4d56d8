/*
 * Callback that receives a SignInResponse, invoked by SignInCallbacksStub for transaction code 8.
 */
package signin.internal;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onResultAvailable(SignInResponse errorResponse);
}
