// Stand-in for the minified CursorUtil (a0.a_2): column lookup by name on an android.database.Cursor.
package a0;

import android.database.Cursor;

public final class a_2 {
    private a_2() {
    }

    /** The index of the column named name; throws IllegalArgumentException when the cursor has none. */
    public static int e(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
