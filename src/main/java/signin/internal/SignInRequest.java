/*
 * Carries a version number and a ResolveAccountRequest as one safe-parcel block;
 * SignInServiceProxy.signIn sends it, and SignInRequestCreator rebuilds it from ids 1 and 2.
 */
package signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int versionCode;
    final ResolveAccountRequest request;
    SignInRequest(int versionCode, ResolveAccountRequest request) {
        this.versionCode = versionCode;
        this.request = request;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        // With the false flag a null request is left out of the block, and the creator then keeps
        // it null.
        SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
