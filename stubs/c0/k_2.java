// Stand-in for the minified SupportSQLiteStatement (c0.k_2): a compiled statement, on android.database.sqlite.SQLiteStatement.
package c0;

import android.database.sqlite.SQLiteStatement;

public class k_2 {
    private final SQLiteStatement statement;

    public k_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds a long to the 1-based index. */
    public void k0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** Binds NULL. */
    public void M(int index) {
        statement.bindNull(index);
    }

    /** Binds a string. */
    public void y(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public int F() {
        return statement.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id (-1 when nothing was inserted). */
    public long executeInsert() {
        return statement.executeInsert();
    }
}
