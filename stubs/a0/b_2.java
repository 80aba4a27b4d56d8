// Stand-in for the minified DBUtil (a0.b_2): runs a DAO's query on its database.
package a0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class b_2 {
    private b_2() {
    }

    /** Runs query on db and returns the cursor; the cursor is never copied (maybeCopy is not supported). */
    public static Cursor b(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
