// Stand-in for the minified RoomSQLiteQuery (Y.t_2): a query's SQL and its typed arguments until it is run.
package Y;

import java.util.Arrays;

public final class t_2 {
    public final String sql;
    public final Object[] args;

    private t_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** Acquires a query for sql with argCount placeholders. */
    public static t_2 g(String sql, int argCount) {
        return new t_2(sql, argCount);
    }

    /** Binds a long to the 1-based index. */
    public void k0(int index, long value) {
        args[index - 1] = value;
    }

    /** Binds NULL. */
    public void M(int index) {
        args[index - 1] = null;
    }

    /** Binds a string. */
    public void y(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the query: its arguments are cleared. */
    public void n() {
        Arrays.fill(args, null);
    }
}
