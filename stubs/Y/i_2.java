// Stand-in for the minified EntityInsertionAdapter (Y.i_2): binds an entity into its INSERT and runs it.
package Y;

import c0.k_2;

public abstract class i_2 extends w_2 {
    public i_2(q_2 db) {
        super(db);
    }

    /** Binds the entity's values into the statement. */
    protected abstract void i(k_2 stmt, Object entity);

    /** Inserts the entity and returns its row id. */
    public final long k(Object entity) {
        final k_2 stmt = b();
        try {
            i(stmt, entity);
            return stmt.executeInsert();
        } finally {
            h(stmt);
        }
    }
}
