// Stand-in for the sign-in library's parcel reader (SafeParcelReader), reading the block format that
// SafeParcelWriter writes (described there). A block or field that does not end where its size says
// throws.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads only this stub's format, not the library's: the library packs a field's id and size into
 * one header int and writes a separate size int only for large fields.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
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
    public static int validateObjectHeader(Parcel parcel) {
        int magic = parcel.readInt();
        if (magic != SafeParcelWriter.MAGIC) {
            throw new BadParcelableException("No block at " + (parcel.dataPosition() - 4)
                    + ": " + Integer.toHexString(magic));
        }
        return end(parcel, parcel.readInt());
    }

    /** Checks that the block or field read so far ends at end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read up to " + parcel.dataPosition() + ", expected the end at " + end);
        }
    }

    /** Reads a field header. */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int getFieldId(int header) {
        // The library takes the low 16 bits of the header as the id; here the whole int is.
        return header;
    }

    /** Skips the field whose header was just read. */
    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(end(parcel, parcel.readInt()));
    }

    /** Reads a field's size; returns its end, or -1 for a null field. */
    private static int value(Parcel parcel) {
        int size = parcel.readInt();
        return size == 0 ? -1 : end(parcel, size);
    }

    public static int readInt(Parcel parcel, int header) {
        int end = value(parcel);
        int result = parcel.readInt();
        ensureAtEnd(parcel, end);
        return result;
    }

    public static String createString(Parcel parcel, int header) {
        int end = value(parcel);
        if (end < 0) {
            return null;
        }
        String result = parcel.readString();
        ensureAtEnd(parcel, end);
        return result;
    }

    public static ArrayList createStringList(Parcel parcel, int header) {
        int end = value(parcel);
        if (end < 0) {
            return null;
        }
        ArrayList result = parcel.readArrayList(SafeParcelReader.class.getClassLoader());
        ensureAtEnd(parcel, end);
        return result;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = value(parcel);
        if (end < 0) {
            return null;
        }
        T result = creator.createFromParcel(parcel);
        ensureAtEnd(parcel, end);
        return result;
    }
}
