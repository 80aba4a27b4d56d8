// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: helpers on android.database.sqlite.SQLiteOpenHelper.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new Helper(configuration);
    }

    /** Hands the framework helper's create, upgrade and open steps to the configured callback. */
    static final class Helper implements SupportSQLiteOpenHelper {
        private final SupportSQLiteOpenHelper.Callback callback;
        private final SQLiteOpenHelper framework;
        private SQLiteDatabase raw;
        private SupportSQLiteDatabase wrapped;

        Helper(SupportSQLiteOpenHelper.Configuration c) {
            callback = c.callback;
            // Only create, upgrade and open reach the callback. The AndroidX helper also forwards
            // configure and downgrade, so here a downgrade gets SQLiteOpenHelper's default, which
            // throws.
            framework = new SQLiteOpenHelper(c.context, c.name, null, c.callback.version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    callback.onOpen(wrap(db));
                }
            };
        }

        private synchronized SupportSQLiteDatabase wrap(SQLiteDatabase db) {
            if (db != raw) {
                raw = db;
                wrapped = new SupportSQLiteDatabase(db);
            }
            return wrapped;
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            return wrap(framework.getWritableDatabase());
        }

        @Override
        public void close() {
            framework.close();
        }
    }
}
