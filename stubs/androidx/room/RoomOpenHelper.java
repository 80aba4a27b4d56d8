// Stand-in for androidx.room.RoomOpenHelper: the SupportSQLiteOpenHelper callback that creates the schema through the
// generated Delegate, validates it, and checks the identity hash in room_master_table on every open.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate mDelegate;
    private final String mIdentityHash;
    private final String mLegacyHash;

    /**
     * Every upgrade throws in this stub, while Room runs the migrations from its configuration.
     */
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        mDelegate = delegate;
        mIdentityHash = identityHash;
        mLegacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // This stub never writes room_master_table, unlike Room, whose onCreate creates that table
        // and stores the identity hash in it.
        mDelegate.createAllTables(db);
        validate(db);
        mDelegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Without room_master_table the hash is null and opening throws here, unlike Room, which
        // validates the schema instead and then writes the hash.
        String hash = "1".equals(first(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", "room_master_table"))
                ? first(db, "SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", 42L) : null;
        if (!mIdentityHash.equals(hash) && !mLegacyHash.equals(hash)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: " + mIdentityHash + ", found: " + hash);
        }
        mDelegate.onOpen(db);
    }

    private void validate(SupportSQLiteDatabase db) {
        ValidationResult result = mDelegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database has an invalid schema: " + result.expectedFoundMsg);
        }
    }

    /** The first column of the first row as text, or null when there is no row. */
    private static String first(SupportSQLiteDatabase db, String sql, Object arg) {
        Cursor c = db.query(sql, new Object[]{arg}, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** The schema work generated for one database. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        protected abstract void createAllTables(SupportSQLiteDatabase db);

        protected abstract void dropAllTables(SupportSQLiteDatabase db);

        protected abstract void onCreate(SupportSQLiteDatabase db);

        protected abstract void onOpen(SupportSQLiteDatabase db);

        protected abstract void onPreMigrate(SupportSQLiteDatabase db);

        protected abstract void onPostMigrate(SupportSQLiteDatabase db);

        protected abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
