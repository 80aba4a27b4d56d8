package app.messages;

import Y.q_2;
import Y.w_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Updates favert of one row in the messages table, matched by idm.
 */
public final class FavoriteDao implements FavoriteSetter {
    private final q_2 __db;

    private final w_2 __preparedStmtOfSetFavorite;

    public FavoriteDao(q_2 __db) {
        this.__db = __db;
        this.__preparedStmtOfSetFavorite = new w_2(__db) {
            @Override
            public String e() {
                final String _query = "update messages set favert =?  where idm =?";
                return _query;
            }
        };
    }

    public static List getConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void setFavorite(int id, int favorit) {
        __db.d();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.b();
        int _argIndex = 1;
        // Bound in SQL order: favorit fills favert at 1 and id fills idm at 2, the reverse of the
        // parameter order.
        _stmt.bindLong(_argIndex, favorit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            __db.e();
            try {
                _stmt.executeUpdateDelete();
                __db.z();
            } finally {
                __db.i();
            }
        } finally {
            __preparedStmtOfSetFavorite.h(_stmt);
        }
    }
}
