// Stand-in for androidx.room.util.ViewInfo: a view's name and its CREATE VIEW text, as declared or as read from sqlite_master.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public record ViewInfo(String name, String sql) {

    /** Reads the view from sqlite_master; a missing view has a null sql. */
    public static ViewInfo read(SupportSQLiteDatabase db, String viewName) {
        Cursor c = db.query("SELECT sql FROM sqlite_master WHERE type = 'view' AND name = ?", new Object[]{viewName}, null);
        try {
            return new ViewInfo(viewName, c.moveToFirst() ? c.getString(0) : null);
        } finally {
            c.close();
        }
    }
}
