// Stand-in for the sign-in library's parcel writer (minified O1.c_2), in this stand-in's own block
// format, read by O1.b_2:
//   block: int MAGIC, int size (bytes after it), then fields up to that size;
//   field: int header (the field id), int size (bytes after it, 0 for null), then the value.
package O1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class c_2 {
    static final int MAGIC = 0x4F314231;

    private c_2() {
    }

    /** Opens a block; returns its start, to hand to b. */
    public static int a(Parcel parcel) {
        parcel.writeInt(MAGIC);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the block or field begun at start: writes its size before it. */
    public static void b(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int field(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes a null field when writeNull, else nothing; returns whether value is null. */
    private static boolean nullField(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            b(parcel, field(parcel, id));
        }
        return value == null;
    }

    public static void k(Parcel parcel, int id, int value) {
        int start = field(parcel, id);
        parcel.writeInt(value);
        b(parcel, start);
    }

    public static void p(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = field(parcel, id);
        value.writeToParcel(parcel, flags);
        b(parcel, start);
    }

    public static void q(Parcel parcel, int id, String value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = field(parcel, id);
        parcel.writeString(value);
        b(parcel, start);
    }

    public static void s(Parcel parcel, int id, List value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = field(parcel, id);
        parcel.writeList(value);
        b(parcel, start);
    }
}
