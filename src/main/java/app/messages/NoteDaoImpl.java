/*
 * Implements NoteDao on a Room database. Three adapters built in the constructor hold the INSERT,
 * DELETE and UPDATE statements, while each read method runs its own pooled query. INSERT and
 * UPDATE both fill their first eight placeholders through bindNote. Reads copy every cursor row
 * into a new Note, column by column. Every NoteDao method asserts it is off the main thread before
 * touching the database.
 */
package app.messages;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps Note to the note table. Each write runs after __db.beginTransaction() and ends in
 * __db.endTransaction() in a finally; __db.setTransactionSuccessful() is reached only when the
 * write did not throw.
 */
public final class NoteDaoImpl implements Note.NoteDao {
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT once and reuses it. insertAndReturnId binds the note through bindNote
     * and returns the new row id.
     */
    private final EntityInsertionAdapter __insertionAdapterOfNote;

    /**
     * Binds only the note's id, so the other fields of the note passed in have no effect.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote;

    /**
     * Binds nine values: the eight columns through bindNote, then the id again as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote;

    public NoteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a fresh Note with the default id
                // does not insert the literal key 0; the table then supplies the key. OR ABORT
                // makes a constraint conflict throw.
                return "INSERT OR ABORT INTO `note` (`idn`,`messages`,`timer`,`note_rember`,`on_off`,`age`,`path`,`birhday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bindNote(stmt, (Note) value);
            }
        };
        this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Matches on idn only. If no row has that id, nothing is deleted and no error is
                // raised.
                return "DELETE FROM `note` WHERE `idn` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                stmt.bindLong(1, ((Note) value).getId());
            }
        };
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // The SET list writes idn to the same value bound at index 9, so the key never
                // changes. Updating a note with id 5 binds 5 at positions 1 and 9.
                return "UPDATE OR ABORT `note` SET `idn` = ?,`messages` = ?,`timer` = ?,`note_rember` = ?,`on_off` = ?,`age` = ?,`path` = ?,`birhday` = ? WHERE `idn` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                final Note note = (Note) value;
                // bindNote fills positions 1 to 8 in the same column order as the SET list.
                bindNote(stmt, note);
                // key of the row to update
                stmt.bindLong(9, note.getId());
            }
        };
    }

    /**
     * Collections.EMPTY_LIST is immutable and empty: this DAO declares no converter classes.
     */
    public static List getConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the row id reported by insertAndReturnId. This method does not write that id back
     * into note, so callers that later update or delete the note must set it themselves.
     */
    @Override
    public long insert(Note note) {
        // Checked before beginTransaction, so a main-thread call fails without opening a
        // transaction.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // If the adapter throws, __db.setTransactionSuccessful() is skipped and the finally
            // still runs __db.endTransaction().
            final long _result = __insertionAdapterOfNote.insertAndReturnId(note);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Note note) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed; that count is dropped, so the caller
            // cannot tell whether a row existed.
            __deletionAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites all eight columns of the row whose idn equals note.getId(). If no row matches,
     * nothing changes and no error is raised; a constraint conflict throws because of OR ABORT.
     */
    @Override
    public void update(Note note) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __updateAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the row with idn equal to id, or null when there is none, so callers must check for
     * null.
     */
    @Override
    public Note findById(int id) {
        final String _sql = "select * from note where idn=?  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Stored column names differ from the field names. message is stored as messages,
            // noteRemember as note_rember and birthday as birhday. A missing column throws here,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
            final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
            final int _cursorIndexOfNoteRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "note_rember");
            final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "on_off");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birhday");
            final Note _result;
            // Only the first row is read. If several rows shared the id, the rest would be
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new Note();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _result.setMessage(_tmpMessage);
                final long _tmpTimer;
                // timer and birthday are read with getLong to match their long fields, while
                // on_off and age use getInt.
                _tmpTimer = _cursor.getLong(_cursorIndexOfTimer);
                _result.setTimer(_tmpTimer);
                final String _tmpNoteRemember;
                if (_cursor.isNull(_cursorIndexOfNoteRemember)) {
                    _tmpNoteRemember = null;
                } else {
                    _tmpNoteRemember = _cursor.getString(_cursorIndexOfNoteRemember);
                }
                _result.setNoteRemember(_tmpNoteRemember);
                final int _tmpOnOff;
                _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
                _result.setOnOff(_tmpOnOff);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _result.setAge(_tmpAge);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _result.setPath(_tmpPath);
                final long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
                _result.setBirthday(_tmpBirthday);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every note with no ORDER BY, so SQLite does not guarantee any order. Use
     * getAllOrdered when order matters.
     */
    @Override
    public List<Note> getAll() {
        final String _sql = "select * from note  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
            final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
            final int _cursorIndexOfNoteRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "note_rember");
            final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "on_off");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birhday");
            // Sized to the full row count. An empty table gives an empty list, not null.
            final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Note _item;
                _item = new Note();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                final long _tmpTimer;
                _tmpTimer = _cursor.getLong(_cursorIndexOfTimer);
                _item.setTimer(_tmpTimer);
                final String _tmpNoteRemember;
                if (_cursor.isNull(_cursorIndexOfNoteRemember)) {
                    _tmpNoteRemember = null;
                } else {
                    _tmpNoteRemember = _cursor.getString(_cursorIndexOfNoteRemember);
                }
                _item.setNoteRemember(_tmpNoteRemember);
                final int _tmpOnOff;
                _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
                _item.setOnOff(_tmpOnOff);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
                _item.setBirthday(_tmpBirthday);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getAll, but highest idn first: ids 3, 7, 5 come back as 7, 5, 3.
     */
    @Override
    public List<Note> getAllOrdered() {
        final String _sql = "select * from note order by idn DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
            final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
            final int _cursorIndexOfNoteRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "note_rember");
            final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "on_off");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birhday");
            final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Note _item;
                _item = new Note();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                final long _tmpTimer;
                _tmpTimer = _cursor.getLong(_cursorIndexOfTimer);
                _item.setTimer(_tmpTimer);
                final String _tmpNoteRemember;
                if (_cursor.isNull(_cursorIndexOfNoteRemember)) {
                    _tmpNoteRemember = null;
                } else {
                    _tmpNoteRemember = _cursor.getString(_cursorIndexOfNoteRemember);
                }
                _item.setNoteRemember(_tmpNoteRemember);
                final int _tmpOnOff;
                _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
                _item.setOnOff(_tmpOnOff);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
                _item.setBirthday(_tmpBirthday);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills placeholders 1 to 8 in the column order of both the INSERT and the UPDATE text. Adding
     * or reordering a column means changing both queries and this method together.
     */
    private void bindNote(SupportSQLiteStatement _stmt, Note value) {
        int _argIndex = 1;
        // In the INSERT this value passes through nullif, so 0 becomes NULL; in the UPDATE it is
        // written as is.
        _stmt.bindLong(_argIndex, value.getId());
        _argIndex = 2;
        // The three String fields (message, noteRemember, path) are bound as NULL when null.
        // bindString is reached only with a non-null value.
        if (value.getMessage() == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value.getMessage());
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, value.getTimer());
        _argIndex = 4;
        if (value.getNoteRemember() == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value.getNoteRemember());
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, value.getOnOff());
        _argIndex = 6;
        _stmt.bindLong(_argIndex, value.getAge());
        _argIndex = 7;
        if (value.getPath() == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value.getPath());
        }
        _argIndex = 8;
        // Position 8 is the last column. The UPDATE adapter binds position 9 itself afterwards.
        _stmt.bindLong(_argIndex, value.getBirthday());
    }
}
