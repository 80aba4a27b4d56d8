// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement, on android.database.sqlite.SQLiteStatement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

public class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds a long to the 1-based index. */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /** Binds NULL. */
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds a string. */
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id (-1 when nothing was inserted). */
    public long executeInsert() {
        return statement.executeInsert();
    }
}
