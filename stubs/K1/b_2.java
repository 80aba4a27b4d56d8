// Stand-in for the sign-in library's connection result (minified K1.b_2), not rebuilt: a Parcelable with its CREATOR.
package K1;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 extends O1.a_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2(parcel.readInt(), parcel.readString());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
    private final int statusCode;
    private final String message;

    public b_2(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
    }
}
