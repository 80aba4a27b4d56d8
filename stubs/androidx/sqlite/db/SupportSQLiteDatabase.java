// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: an open database, on android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public class SupportSQLiteDatabase {
    private final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** Runs a query with its arguments bound by type: Long, Double, String, byte[] or null. */
    public Cursor query(String sql, final Object[] args, CancellationSignal signal) {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                Object a = args[i];
                // Integer, Float and Boolean arguments go to bindString here, while androidx's
                // SimpleSQLiteQuery binds them as long, double and 1 or 0 and rejects other types.
                if (a == null) query.bindNull(i + 1);
                else if (a instanceof Long) query.bindLong(i + 1, (Long) a);
                else if (a instanceof Double) query.bindDouble(i + 1, (Double) a);
                else if (a instanceof byte[]) query.bindBlob(i + 1, (byte[]) a);
                else query.bindString(i + 1, a.toString());
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
