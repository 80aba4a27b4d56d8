// Stand-in for androidx.room.util.DBUtil: runs a DAO's query on its database, and drops the FTS content-sync triggers
// Room adds, after a migration.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DBUtil {
    private DBUtil() {
    }

    /** Runs query on db and returns the cursor; the cursor is never copied (maybeCopy is not supported). */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List<String> triggers = new ArrayList<>();
        Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?", new Object[]{"room_fts_content_sync_%"}, null);
        try {
            while (c.moveToNext()) triggers.add(c.getString(0));
        } finally {
            c.close();
        }
        for (String trigger : triggers) {
            db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
