/*
 * Holds a version, a result code and an optional Intent, and writes them as one safe-parcel block
 * that SignInResultCreator reads back; SignInCallbacksStub decodes it for transaction code 3.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResultData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResultData> CREATOR = new SignInResultCreator();
    final int versionCode;
    private int resultCode;
    private Intent data;
    SignInResultData(int versionCode, int resultCode, Intent data) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.data = data;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int versionCode = this.versionCode;
        // The value beginObjectHeader returns marks the block's start, and finishObjectHeader closes
        // the block at that start. Ids 1 to 3 must match the ones SignInResultCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        // The false flag leaves a null Intent out of the block, and the creator then keeps it
        // null.
        SafeParcelWriter.writeParcelable(parcel, 3, data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
