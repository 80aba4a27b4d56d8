// Stand-in for the sign-in library's account resolution request (ResolveAccountRequest), not rebuilt: a Parcelable with its CREATOR.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            return new ResolveAccountRequest(parcel.readString(), parcel.readInt());
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };
    private final String accountName;
    private final int sessionId;

    public ResolveAccountRequest(String accountName, int sessionId) {
        this.accountName = accountName;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a name and a session id only; the real request parcels a version, an Account and
        // a sign-in hint.
        parcel.writeString(accountName);
        parcel.writeInt(sessionId);
    }
}
