// Stand-in for androidx.room.SharedSQLiteStatement: one compiled statement reused by its DAO.
package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase db;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase db) {
        this.db = db;
    }

    /** The statement's SQL. */
    protected abstract String createQuery();

    /** Acquires the statement; while the shared one is in use, a fresh one is compiled. */
    public SupportSQLiteStatement acquire() {
        db.assertNotMainThread();
        if (!inUse.compareAndSet(false, true)) {
            return db.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = db.compileStatement(createQuery());
        }
        return statement;
    }

    /** Releases a statement acquired through acquire(). */
    public void release(SupportSQLiteStatement stmt) {
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}
