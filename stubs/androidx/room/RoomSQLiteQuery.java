// Stand-in for androidx.room.RoomSQLiteQuery: a query's SQL and its typed arguments until it is run.
package androidx.room;

import java.util.Arrays;

public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** Acquires a query for sql with argCount placeholders. */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        // This stub always makes a new query, while Room hands out released queries from a shared
        // pool.
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Binds a long to the 1-based index. */
    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Binds NULL. */
    public void bindNull(int index) {
        args[index - 1] = null;
    }

    /** Binds a string. */
    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the query: its arguments are cleared. */
    public void release() {
        Arrays.fill(args, null);
    }
}
