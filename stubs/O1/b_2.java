// Stand-in for the sign-in library's parcel reader (minified O1.b_2), reading the block format that
// O1.c_2 writes (described there). A block or field that does not end where its size says throws.
package O1;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    private static int end(Parcel parcel, int size) {
        int end = parcel.dataPosition() + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size " + size + " at " + parcel.dataPosition()
                    + " runs past the data (" + parcel.dataSize() + ")");
        }
        return end;
    }

    /** Reads a block header; returns the position where the block ends. */
    public static int y(Parcel parcel) {
        int magic = parcel.readInt();
        if (magic != c_2.MAGIC) {
            throw new BadParcelableException("No block at " + (parcel.dataPosition() - 4)
                    + ": " + Integer.toHexString(magic));
        }
        return end(parcel, parcel.readInt());
    }

    /** Checks that the block or field read so far ends at end. */
    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read up to " + parcel.dataPosition() + ", expected the end at " + end);
        }
    }

    /** Reads a field header. */
    public static int r(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int l(int header) {
        return header;
    }

    /** Skips the field whose header was just read. */
    public static void x(Parcel parcel, int header) {
        parcel.setDataPosition(end(parcel, parcel.readInt()));
    }

    /** Reads a field's size; returns its end, or -1 for a null field. */
    private static int value(Parcel parcel) {
        int size = parcel.readInt();
        return size == 0 ? -1 : end(parcel, size);
    }

    public static int t(Parcel parcel, int header) {
        int end = value(parcel);
        int result = parcel.readInt();
        k(parcel, end);
        return result;
    }

    public static String f(Parcel parcel, int header) {
        int end = value(parcel);
        if (end < 0) {
            return null;
        }
        String result = parcel.readString();
        k(parcel, end);
        return result;
    }

    public static ArrayList h(Parcel parcel, int header) {
        int end = value(parcel);
        if (end < 0) {
            return null;
        }
        ArrayList result = parcel.readArrayList(b_2.class.getClassLoader());
        k(parcel, end);
        return result;
    }

    public static <T> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = value(parcel);
        if (end < 0) {
            return null;
        }
        T result = creator.createFromParcel(parcel);
        k(parcel, end);
        return result;
    }
}
