// Stand-in for the sign-in library's account resolution response (ResolveAccountResponse), not rebuilt: a Parcelable with its CREATOR.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new Parcelable.Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel parcel) {
            return new ResolveAccountResponse(parcel.readInt(), parcel.readString());
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
        }
    };
    private final int versionCode;
    private final String accountName;

    public ResolveAccountResponse(int versionCode, String accountName) {
        this.versionCode = versionCode;
        this.accountName = accountName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a version and a name; the real response carries an account binder and a
        // ConnectionResult, not a name.
        parcel.writeInt(versionCode);
        parcel.writeString(accountName);
    }
}
