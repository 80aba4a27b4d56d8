// Stand-in for androidx.room.RoomDatabase: the base the DAOs talk to, whose queries and transactions run on the opened
// android.database.sqlite database (through SupportSQLiteOpenHelper).
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    /** Set by the generated delegate in onOpen. */
    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper mOpenHelper;
    private InvalidationTracker mInvalidationTracker;
    private boolean mAllowMainThreadQueries;

    /** Readies the database for use; the file is opened by the first query. */
    public void init(DatabaseConfiguration configuration) {
        // Room throws only for converters missing from the builder; no converters can be given
        // here, so any required one fails.
        for (Object converters : getRequiredTypeConverters().values()) {
            if (!((List) converters).isEmpty()) {
                throw new IllegalArgumentException("A required type converter is missing from the database configuration.");
            }
        }
        if (!getRequiredAutoMigrationSpecs().isEmpty() || !getAutoMigrations(new HashMap()).isEmpty()) {
            throw new IllegalArgumentException("Auto migrations are not supported.");
        }
        mOpenHelper = createOpenHelper(configuration);
        mInvalidationTracker = createInvalidationTracker();
        mCallbacks = configuration.callbacks;
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    protected abstract Map getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(Map autoMigrationSpecs);

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(db);
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    public void close() {
        mOpenHelper.close();
    }

    /** Checks that the database may be used from this thread, before a query. */
    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        assertNotMainThread();
        // Room also syncs the invalidation tracker's triggers before beginning; this goes straight
        // to the database.
        mOpenHelper.getWritableDatabase().beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the current transaction (committing it only if it was marked successful). */
    public void endTransaction() {
        // Room also refreshes the invalidation tracker once no transaction is left open; this only
        // ends the transaction.
        mOpenHelper.getWritableDatabase().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return mOpenHelper.getWritableDatabase().query(query.sql, query.args, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    /** Hooks run when the database file is first created and each time it is opened. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }
}
