/*
 * Writes the favert column of the messages row chosen by idm. It uses one compiled UPDATE, created
 * per instance and reused across calls. setFavorite binds both values, runs the update inside a
 * transaction and returns the statement in a finally.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class FavoriteDao implements FavoriteSetter {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

    public FavoriteDao(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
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
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        // The placeholder order is the reverse of the parameter order. setFavorite(7, 1) binds 1
        // to favert and 7 to idm.
        _stmt.bindLong(_argIndex, favorit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetFavorite.release(_stmt);
        }
    }
}
