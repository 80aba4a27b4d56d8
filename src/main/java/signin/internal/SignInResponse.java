/*
 * Holds what the sign-in callback receives: a version, a ConnectionResult and a
 * ResolveAccountResponse. writeToParcel stores them under ids 1 to 3, and SignInResponseCreator
 * reads those ids back. The getters return the two objects as they were built or read, so either
 * is null when its field was absent from the block.
 */
package signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int versionCode;
    private final ConnectionResult connectionResult;
    private final ResolveAccountResponse resolveResult;
    SignInResponse(int versionCode, ConnectionResult connectionResult, ResolveAccountResponse resolveResult) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveResult = resolveResult;
    }
    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }
    public final ResolveAccountResponse getResolveResult() {
        return resolveResult;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
        // These ids must stay in step with SignInResponseCreator, since the reader assigns each
        // value by its id alone.
        SafeParcelWriter.writeParcelable(parcel, 3, resolveResult, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
