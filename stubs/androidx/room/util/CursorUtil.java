// Stand-in for androidx.room.util.CursorUtil: column lookup by name on an android.database.Cursor.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    /** The index of the column named name; throws IllegalArgumentException when the cursor has none. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Unlike Room, this stub tries no backtick-quoted form of the name.
        return cursor.getColumnIndexOrThrow(name);
    }
}
