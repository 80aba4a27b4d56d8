// Stand-in for the minified EntityInsertionAdapter (Y.i_2): binds an entity into its INSERT and runs it.
package Y;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class i_2 extends w_2 {
    public i_2(q_2 db) {
        super(db);
    }

    /** Binds the entity's values into the statement. */
    protected abstract void i(SupportSQLiteStatement stmt, Object entity);

    /** Inserts the entity and returns its row id. */
    public final long k(Object entity) {
        final SupportSQLiteStatement stmt = b();
        try {
            i(stmt, entity);
            return stmt.executeInsert();
        } finally {
            h(stmt);
        }
    }
}
