// Stand-in for the minified SharedSQLiteStatement (Y.w_2): one compiled statement reused by its DAO.
package Y;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class w_2 {
    private final q_2 db;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    public w_2(q_2 db) {
        this.db = db;
    }

    /** The statement's SQL. */
    protected abstract String e();

    /** Acquires the statement; while the shared one is in use, a fresh one is compiled. */
    public SupportSQLiteStatement b() {
        db.d();
        if (!inUse.compareAndSet(false, true)) {
            return db.compileStatement(e());
        }
        if (statement == null) {
            statement = db.compileStatement(e());
        }
        return statement;
    }

    /** Releases a statement acquired through b(). */
    public void h(SupportSQLiteStatement stmt) {
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}
