// Stand-in for the sign-in library's parcel writer (SafeParcelWriter), in this stand-in's own block
// format, read by SafeParcelReader:
//   block: int MAGIC, int size (bytes after it), then fields up to that size;
//   field: int header (the field id), int size (bytes after it, 0 for null), then the value.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The library writes a field's size inside its header int when the size is small and marks blocks
 * with its own header id; this stub always writes id and size as separate ints.
 */
public final class SafeParcelWriter {
    static final int MAGIC = 0x4F314231;

    private SafeParcelWriter() {
    }

    /** Opens a block; returns its start, to hand to finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(MAGIC);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the block or field begun at start: writes its size before it. */
    public static void finishObjectHeader(Parcel parcel, int start) {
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
            finishObjectHeader(parcel, field(parcel, id));
        }
        return value == null;
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = field(parcel, id);
        parcel.writeInt(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = field(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = field(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = field(parcel, id);
        parcel.writeList(value);
        finishObjectHeader(parcel, start);
    }
}
