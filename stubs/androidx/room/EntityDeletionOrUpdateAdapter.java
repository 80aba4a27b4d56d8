// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter: binds an entity into its UPDATE or DELETE and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Not generic, and has no handleMultiple as Room's class does.
 */
public abstract class EntityDeletionOrUpdateAdapter extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    /** Binds the entity's values into the statement. */
    protected abstract void bind(SupportSQLiteStatement stmt, Object entity);

    /** Updates or deletes the entity's row and returns the number of rows changed. */
    public final int handle(Object entity) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }
}
