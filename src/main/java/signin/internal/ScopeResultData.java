/*
 * Holds a list of scope strings and an account name and writes them as one safe-parcel block under
 * ids 1 and 2, which ScopeResultCreator reads back through CREATOR.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ScopeResultData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeResultData> CREATOR = new ScopeResultCreator();
    private final List scopes;
    private final String accountName;
    public ScopeResultData(List scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List scopes = this.scopes;
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The false argument leaves a null list or name out of the block instead of writing a null
        // marker, so the reader finds no field and keeps null.
        SafeParcelWriter.writeStringList(parcel, 1, scopes, false);
        SafeParcelWriter.writeString(parcel, 2, accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
