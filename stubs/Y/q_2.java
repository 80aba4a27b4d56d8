// Stand-in for the minified RoomDatabase base (Y.q_2) that the DAOs talk to; androidx.room.RoomDatabase does the work.
package Y;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class q_2 {
    /** Checks that the database may be used from this thread, before a query. */
    public abstract void d();

    /** Begins a transaction. */
    public abstract void e();

    /** Marks the current transaction successful. */
    public abstract void z();

    /** Ends the current transaction (committing it only if it was marked successful). */
    public abstract void i();

    public abstract Cursor query(t_2 query, CancellationSignal signal);

    public abstract SupportSQLiteStatement compileStatement(String sql);
}
