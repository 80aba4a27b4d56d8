// Stand-in for the sign-in library's account resolution request (minified N1.G_2), not rebuilt: a Parcelable with its CREATOR.
package N1;

import android.os.Parcel;
import android.os.Parcelable;

public final class G_2 extends O1.a_2 {
    public static final Parcelable.Creator<G_2> CREATOR = new Parcelable.Creator<G_2>() {
        @Override
        public G_2 createFromParcel(Parcel parcel) {
            return new G_2(parcel.readString(), parcel.readInt());
        }

        @Override
        public G_2[] newArray(int size) {
            return new G_2[size];
        }
    };
    private final String accountName;
    private final int sessionId;

    public G_2(String accountName, int sessionId) {
        this.accountName = accountName;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(accountName);
        parcel.writeInt(sessionId);
    }
}
