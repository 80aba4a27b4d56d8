// Stand-in for androidx.room.EntityInsertionAdapter: binds an entity into its INSERT and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Not generic; Room's class also has insert and insertAndReturnIdsList.
 */
public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    /** Binds the entity's values into the statement. */
    protected abstract void bind(SupportSQLiteStatement stmt, Object entity);

    /** Inserts the entity and returns its row id. */
    public final long insertAndReturnId(Object entity) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
