// Stand-in for the minified DBUtil (a0.b_2): runs a DAO's query on its database.
package a0;

import android.database.Cursor;
import android.os.CancellationSignal;

import Y.q_2;
import Y.t_2;

public final class b_2 {
    private b_2() {
    }

    /** Runs query on db and returns the cursor; the cursor is never copied (maybeCopy is not supported). */
    public static Cursor b(q_2 db, t_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
