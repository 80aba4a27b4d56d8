// Stand-in for the sign-in library's account resolution response (minified N1.I_2), not rebuilt: a Parcelable with its CREATOR.
package N1;

import android.os.Parcel;
import android.os.Parcelable;

public final class I_2 extends O1.a_2 {
    public static final Parcelable.Creator<I_2> CREATOR = new Parcelable.Creator<I_2>() {
        @Override
        public I_2 createFromParcel(Parcel parcel) {
            return new I_2(parcel.readInt(), parcel.readString());
        }

        @Override
        public I_2[] newArray(int size) {
            return new I_2[size];
        }
    };
    private final int versionCode;
    private final String accountName;

    public I_2(int versionCode, String accountName) {
        this.versionCode = versionCode;
        this.accountName = accountName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(versionCode);
        parcel.writeString(accountName);
    }
}
