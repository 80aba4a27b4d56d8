// Stand-in for the minified EntityDeletionOrUpdateAdapter (Y.h_2): binds an entity into its UPDATE or DELETE and runs it.
package Y;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class h_2 extends w_2 {
    public h_2(q_2 db) {
        super(db);
    }

    /** Binds the entity's values into the statement. */
    protected abstract void i(SupportSQLiteStatement stmt, Object entity);

    /** Updates or deletes the entity's row and returns the number of rows changed. */
    public final int j(Object entity) {
        final SupportSQLiteStatement stmt = b();
        try {
            i(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            h(stmt);
        }
    }
}
