// Stand-in for the sign-in library's Parcelable base (AbstractSafeParcelable): subclasses write
// themselves with SafeParcelWriter and are read back by their CREATOR with SafeParcelReader.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
