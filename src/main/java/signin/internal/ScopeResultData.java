package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ScopeResultData extends O1.a_2 {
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
        // Field 1 holds the scope list and field 2 the account name. ScopeResultCreator matches
        // these same ids.
        int start = O1.c_2.a(parcel);
        O1.c_2.s(parcel, 1, scopes, false);
        O1.c_2.q(parcel, 2, accountName, false);
        O1.c_2.b(parcel, start);
    }
}
