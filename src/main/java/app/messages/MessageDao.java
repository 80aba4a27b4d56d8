/*
 * Reads rows from get_all and turns each one into a CatyDao filled through its setters, for
 * CatyDao.CatyDaoInterface. All five queries follow the same path: acquire a pooled
 * RoomSQLiteQuery sized to its placeholders, bind, check the thread, and open a cursor. Then they
 * resolve every column index once, copy each row, and close the cursor and release the query in a
 * finally. Four queries return at most 30 rows, newest idm first, from an offset the caller
 * passes; getFavorites returns every match. Nothing but the database handle is kept between calls.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method returns a raw List of CatyDao objects, so callers must cast the elements. Each call
 * builds a new ArrayList that the caller may change.
 */
public final class MessageDao implements CatyDao.CatyDaoInterface {
  /**
   * Connection used by every query; each one calls __db.assertNotMainThread() before opening its
   * cursor.
   */
  private final RoomDatabase __db;

  /**
   * Only the handle is kept and no statement is compiled here. Each query acquires and releases
   * its own RoomSQLiteQuery on every call.
   */
  public MessageDao(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the immutable Collections.EMPTY_LIST, so there are no converter classes and callers
   * cannot add to the result.
   */
  public static List getConverters() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Returns rows whose idc equals Id, newest idm first. i is a count of rows to skip, not a page
   * number. i = 0 gives the 30 newest, i = 30 the next 30, and i = 45 starts at the 46th row,
   * overlapping the second page. A short or empty list means the matching rows ran out.
   */
  @Override
  public List getPageForIdc(int Id, int i) {
    // In SQLite, LIMIT a, b means offset a and count b. The bound i is therefore the offset and 30
    // the fixed page size; a negative offset acts like 0.
    final String _sql = "select * from get_all where idc=? order by idm desc limit ? ,30";
    // The 2 must equal the number of ? placeholders. The object comes from Room's shared pool and
    // must be handed back through release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Id fills the idc placeholder at index 1 and i the offset at index 2. Both ints are widened
    // to long for binding.
    _statement.bindLong(_argIndex, Id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, i);
    __db.assertNotMainThread();
    // No cancellation signal is passed, so once started the query runs until the cursor is
    // returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nineteen column indexes are resolved once, before the loop. If get_all lacks any of
      // these names, getColumnIndexOrThrow throws here and the finally still closes the cursor and
      // releases the query.
      final int _cursorIndexOfIdm = CursorUtil.getColumnIndexOrThrow(_cursor, "idm");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfIdccc = CursorUtil.getColumnIndexOrThrow(_cursor, "idccc");
      final int _cursorIndexOfFavert = CursorUtil.getColumnIndexOrThrow(_cursor, "favert");
      final int _cursorIndexOfNameccc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameccc");
      final int _cursorIndexOfNewm = CursorUtil.getColumnIndexOrThrow(_cursor, "newm");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfIsimag = CursorUtil.getColumnIndexOrThrow(_cursor, "isimag");
      final int _cursorIndexOfImagn = CursorUtil.getColumnIndexOrThrow(_cursor, "imagn");
      final int _cursorIndexOfImagp = CursorUtil.getColumnIndexOrThrow(_cursor, "imagp");
      final int _cursorIndexOfNamecc = CursorUtil.getColumnIndexOrThrow(_cursor, "namecc");
      final int _cursorIndexOfIdcc = CursorUtil.getColumnIndexOrThrow(_cursor, "idcc");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
      final int _cursorIndexOfIdFullshow = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshow");
      final int _cursorIndexOfIdFullshowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowcc");
      final int _cursorIndexOfIdFullshowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowccc");
      final int _cursorIndexOfIdShowc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showc");
      final int _cursorIndexOfIdShowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showcc");
      final int _cursorIndexOfIdShowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showccc");
      // The row count only sets the initial capacity. Because of the LIMIT it is at most 30 here.
      final List _result = new ArrayList(_cursor.getCount());
      // The cursor starts before the first row. An empty result skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final CatyDao _item;
        // A new CatyDao is made for every row, so no two items in the list share state.
        _item = new CatyDao();
        final int _tmpIdm;
        // Integer columns go straight through getInt with no null test. Only the five text columns
        // (messages, nameccc, imagn, imagp, namecc) check isNull first.
        _tmpIdm = _cursor.getInt(_cursorIndexOfIdm);
        // idm is also the sort key, so successive items carry non-increasing idm values.
        _item.setIdm(_tmpIdm);
        final String _tmpMessages;
        // isNull is checked before getString so that a SQL NULL is handed to setMessages as Java
        // null.
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        final int _tmpIdccc;
        _tmpIdccc = _cursor.getInt(_cursorIndexOfIdccc);
        _item.setIdccc(_tmpIdccc);
        final int _tmpFavert;
        _tmpFavert = _cursor.getInt(_cursorIndexOfFavert);
        // favert is copied exactly as stored. getFavorites selects rows where this column is
        // exactly 1.
        _item.setFavert(_tmpFavert);
        final String _tmpNameccc;
        if (_cursor.isNull(_cursorIndexOfNameccc)) {
          _tmpNameccc = null;
        } else {
          _tmpNameccc = _cursor.getString(_cursorIndexOfNameccc);
        }
        _item.setNameccc(_tmpNameccc);
        final int _tmpNewm;
        _tmpNewm = _cursor.getInt(_cursorIndexOfNewm);
        _item.setNewm(_tmpNewm);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final int _tmpIsimag;
        _tmpIsimag = _cursor.getInt(_cursorIndexOfIsimag);
        _item.setIsimag(_tmpIsimag);
        final String _tmpImagn;
        if (_cursor.isNull(_cursorIndexOfImagn)) {
          _tmpImagn = null;
        } else {
          _tmpImagn = _cursor.getString(_cursorIndexOfImagn);
        }
        _item.setImagn(_tmpImagn);
        final String _tmpImagp;
        if (_cursor.isNull(_cursorIndexOfImagp)) {
          _tmpImagp = null;
        } else {
          _tmpImagp = _cursor.getString(_cursorIndexOfImagp);
        }
        _item.setImagp(_tmpImagp);
        final String _tmpNamecc;
        if (_cursor.isNull(_cursorIndexOfNamecc)) {
          _tmpNamecc = null;
        } else {
          _tmpNamecc = _cursor.getString(_cursorIndexOfNamecc);
        }
        _item.setNamecc(_tmpNamecc);
        final int _tmpIdcc;
        _tmpIdcc = _cursor.getInt(_cursorIndexOfIdcc);
        _item.setIdcc(_tmpIdcc);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        // Every row read here has idc equal to the bound Id, since the WHERE clause matched on it.
        _item.setIdc(_tmpIdc);
        final int _tmpIdFullshow;
        _tmpIdFullshow = _cursor.getInt(_cursorIndexOfIdFullshow);
        _item.setIdFullshow(_tmpIdFullshow);
        final int _tmpIdFullshowcc;
        _tmpIdFullshowcc = _cursor.getInt(_cursorIndexOfIdFullshowcc);
        _item.setIdFullshowcc(_tmpIdFullshowcc);
        final int _tmpIdFullshowccc;
        _tmpIdFullshowccc = _cursor.getInt(_cursorIndexOfIdFullshowccc);
        _item.setIdFullshowccc(_tmpIdFullshowccc);
        final int _tmpIdShowc;
        _tmpIdShowc = _cursor.getInt(_cursorIndexOfIdShowc);
        _item.setIdShowc(_tmpIdShowc);
        final int _tmpIdShowcc;
        _tmpIdShowcc = _cursor.getInt(_cursorIndexOfIdShowcc);
        _item.setIdShowcc(_tmpIdShowcc);
        final int _tmpIdShowccc;
        _tmpIdShowccc = _cursor.getInt(_cursorIndexOfIdShowccc);
        _item.setIdShowccc(_tmpIdShowccc);
        // Items are appended in cursor order, which is idm descending as the ORDER BY requires.
        _result.add(_item);
      }
      // Returning from inside the try still runs the finally before the caller receives the list.
      return _result;
    } finally {
      // The cursor is closed first, then _statement.release() runs, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same paging as getPageForIdc, but filtered on idcc instead of idc. i is again a row offset, so
   * the third page of 30 starts at i = 60.
   */
  @Override
  public List getPageForIdcc(int Idcc, int i) {
    // The extra spaces do not change the query. LIMIT ?,30 again takes the offset first and the
    // count second.
    final String _sql = "select * from get_all where idcc=?  order by idm desc limit ?,30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Idcc binds to the WHERE placeholder at index 1 and the offset to index 2. Swapping them
    // would filter on the offset value and skip Idcc rows.
    _statement.bindLong(_argIndex, Idcc);
    _argIndex = 2;
    _statement.bindLong(_argIndex, i);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdm = CursorUtil.getColumnIndexOrThrow(_cursor, "idm");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfIdccc = CursorUtil.getColumnIndexOrThrow(_cursor, "idccc");
      final int _cursorIndexOfFavert = CursorUtil.getColumnIndexOrThrow(_cursor, "favert");
      final int _cursorIndexOfNameccc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameccc");
      final int _cursorIndexOfNewm = CursorUtil.getColumnIndexOrThrow(_cursor, "newm");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfIsimag = CursorUtil.getColumnIndexOrThrow(_cursor, "isimag");
      final int _cursorIndexOfImagn = CursorUtil.getColumnIndexOrThrow(_cursor, "imagn");
      final int _cursorIndexOfImagp = CursorUtil.getColumnIndexOrThrow(_cursor, "imagp");
      final int _cursorIndexOfNamecc = CursorUtil.getColumnIndexOrThrow(_cursor, "namecc");
      final int _cursorIndexOfIdcc = CursorUtil.getColumnIndexOrThrow(_cursor, "idcc");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
      final int _cursorIndexOfIdFullshow = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshow");
      final int _cursorIndexOfIdFullshowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowcc");
      final int _cursorIndexOfIdFullshowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowccc");
      final int _cursorIndexOfIdShowc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showc");
      final int _cursorIndexOfIdShowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showcc");
      final int _cursorIndexOfIdShowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showccc");
      final List _result = new ArrayList(_cursor.getCount());
      // Each pass copies one row from the page. For a page holding 12 rows, the loop runs 12 times
      // and the list ends with 12 items.
      while(_cursor.moveToNext()) {
        final CatyDao _item;
        _item = new CatyDao();
        final int _tmpIdm;
        _tmpIdm = _cursor.getInt(_cursorIndexOfIdm);
        _item.setIdm(_tmpIdm);
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        final int _tmpIdccc;
        _tmpIdccc = _cursor.getInt(_cursorIndexOfIdccc);
        _item.setIdccc(_tmpIdccc);
        final int _tmpFavert;
        _tmpFavert = _cursor.getInt(_cursorIndexOfFavert);
        _item.setFavert(_tmpFavert);
        final String _tmpNameccc;
        if (_cursor.isNull(_cursorIndexOfNameccc)) {
          _tmpNameccc = null;
        } else {
          _tmpNameccc = _cursor.getString(_cursorIndexOfNameccc);
        }
        _item.setNameccc(_tmpNameccc);
        final int _tmpNewm;
        _tmpNewm = _cursor.getInt(_cursorIndexOfNewm);
        _item.setNewm(_tmpNewm);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final int _tmpIsimag;
        _tmpIsimag = _cursor.getInt(_cursorIndexOfIsimag);
        _item.setIsimag(_tmpIsimag);
        final String _tmpImagn;
        if (_cursor.isNull(_cursorIndexOfImagn)) {
          _tmpImagn = null;
        } else {
          _tmpImagn = _cursor.getString(_cursorIndexOfImagn);
        }
        _item.setImagn(_tmpImagn);
        final String _tmpImagp;
        if (_cursor.isNull(_cursorIndexOfImagp)) {
          _tmpImagp = null;
        } else {
          _tmpImagp = _cursor.getString(_cursorIndexOfImagp);
        }
        _item.setImagp(_tmpImagp);
        final String _tmpNamecc;
        if (_cursor.isNull(_cursorIndexOfNamecc)) {
          _tmpNamecc = null;
        } else {
          _tmpNamecc = _cursor.getString(_cursorIndexOfNamecc);
        }
        _item.setNamecc(_tmpNamecc);
        final int _tmpIdcc;
        _tmpIdcc = _cursor.getInt(_cursorIndexOfIdcc);
        // Every item's idcc equals the bound Idcc because of the WHERE clause. idc and the other
        // id columns are not constrained by this query.
        _item.setIdcc(_tmpIdcc);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        _item.setIdc(_tmpIdc);
        final int _tmpIdFullshow;
        _tmpIdFullshow = _cursor.getInt(_cursorIndexOfIdFullshow);
        _item.setIdFullshow(_tmpIdFullshow);
        final int _tmpIdFullshowcc;
        _tmpIdFullshowcc = _cursor.getInt(_cursorIndexOfIdFullshowcc);
        _item.setIdFullshowcc(_tmpIdFullshowcc);
        final int _tmpIdFullshowccc;
        _tmpIdFullshowccc = _cursor.getInt(_cursorIndexOfIdFullshowccc);
        _item.setIdFullshowccc(_tmpIdFullshowccc);
        final int _tmpIdShowc;
        _tmpIdShowc = _cursor.getInt(_cursorIndexOfIdShowc);
        _item.setIdShowc(_tmpIdShowc);
        final int _tmpIdShowcc;
        _tmpIdShowcc = _cursor.getInt(_cursorIndexOfIdShowcc);
        _item.setIdShowcc(_tmpIdShowcc);
        final int _tmpIdShowccc;
        _tmpIdShowccc = _cursor.getInt(_cursorIndexOfIdShowccc);
        _item.setIdShowccc(_tmpIdShowccc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows where newm, id_fullshow and id_showc are all 1, newest idm first, 30 at a time
   * from offset i. A row with any of the three set to another value, such as newm = 0, is left
   * out. The cc and ccc variants of the show columns are not tested.
   */
  @Override
  public List getNewFullShown(int i) {
    // The three flag values are written into the SQL text, so the offset is the only parameter.
    final String _sql = "select * from get_all where newm=1 and id_fullshow=1 and id_showc=1 order by idm desc limit ? ,30";
    // The 1 matches the single placeholder, the offset in the LIMIT clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // i = 0 returns the first 30 matches. Passing the number of rows already shown, such as 30,
    // fetches the next batch.
    _statement.bindLong(_argIndex, i);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdm = CursorUtil.getColumnIndexOrThrow(_cursor, "idm");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfIdccc = CursorUtil.getColumnIndexOrThrow(_cursor, "idccc");
      final int _cursorIndexOfFavert = CursorUtil.getColumnIndexOrThrow(_cursor, "favert");
      final int _cursorIndexOfNameccc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameccc");
      final int _cursorIndexOfNewm = CursorUtil.getColumnIndexOrThrow(_cursor, "newm");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfIsimag = CursorUtil.getColumnIndexOrThrow(_cursor, "isimag");
      final int _cursorIndexOfImagn = CursorUtil.getColumnIndexOrThrow(_cursor, "imagn");
      final int _cursorIndexOfImagp = CursorUtil.getColumnIndexOrThrow(_cursor, "imagp");
      final int _cursorIndexOfNamecc = CursorUtil.getColumnIndexOrThrow(_cursor, "namecc");
      final int _cursorIndexOfIdcc = CursorUtil.getColumnIndexOrThrow(_cursor, "idcc");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
      final int _cursorIndexOfIdFullshow = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshow");
      final int _cursorIndexOfIdFullshowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowcc");
      final int _cursorIndexOfIdFullshowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowccc");
      final int _cursorIndexOfIdShowc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showc");
      final int _cursorIndexOfIdShowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showcc");
      final int _cursorIndexOfIdShowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showccc");
      // At most 30 rows here, for the same LIMIT reason as in the paged queries above.
      final List _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CatyDao _item;
        _item = new CatyDao();
        final int _tmpIdm;
        _tmpIdm = _cursor.getInt(_cursorIndexOfIdm);
        _item.setIdm(_tmpIdm);
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        final int _tmpIdccc;
        _tmpIdccc = _cursor.getInt(_cursorIndexOfIdccc);
        _item.setIdccc(_tmpIdccc);
        final int _tmpFavert;
        _tmpFavert = _cursor.getInt(_cursorIndexOfFavert);
        _item.setFavert(_tmpFavert);
        final String _tmpNameccc;
        if (_cursor.isNull(_cursorIndexOfNameccc)) {
          _tmpNameccc = null;
        } else {
          _tmpNameccc = _cursor.getString(_cursorIndexOfNameccc);
        }
        _item.setNameccc(_tmpNameccc);
        final int _tmpNewm;
        _tmpNewm = _cursor.getInt(_cursorIndexOfNewm);
        // newm is read back from each row even though the WHERE clause fixes it at 1 for this
        // query.
        _item.setNewm(_tmpNewm);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final int _tmpIsimag;
        _tmpIsimag = _cursor.getInt(_cursorIndexOfIsimag);
        _item.setIsimag(_tmpIsimag);
        final String _tmpImagn;
        if (_cursor.isNull(_cursorIndexOfImagn)) {
          _tmpImagn = null;
        } else {
          _tmpImagn = _cursor.getString(_cursorIndexOfImagn);
        }
        _item.setImagn(_tmpImagn);
        final String _tmpImagp;
        if (_cursor.isNull(_cursorIndexOfImagp)) {
          _tmpImagp = null;
        } else {
          _tmpImagp = _cursor.getString(_cursorIndexOfImagp);
        }
        _item.setImagp(_tmpImagp);
        final String _tmpNamecc;
        if (_cursor.isNull(_cursorIndexOfNamecc)) {
          _tmpNamecc = null;
        } else {
          _tmpNamecc = _cursor.getString(_cursorIndexOfNamecc);
        }
        _item.setNamecc(_tmpNamecc);
        final int _tmpIdcc;
        _tmpIdcc = _cursor.getInt(_cursorIndexOfIdcc);
        _item.setIdcc(_tmpIdcc);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        _item.setIdc(_tmpIdc);
        final int _tmpIdFullshow;
        _tmpIdFullshow = _cursor.getInt(_cursorIndexOfIdFullshow);
        _item.setIdFullshow(_tmpIdFullshow);
        final int _tmpIdFullshowcc;
        _tmpIdFullshowcc = _cursor.getInt(_cursorIndexOfIdFullshowcc);
        _item.setIdFullshowcc(_tmpIdFullshowcc);
        final int _tmpIdFullshowccc;
        _tmpIdFullshowccc = _cursor.getInt(_cursorIndexOfIdFullshowccc);
        _item.setIdFullshowccc(_tmpIdFullshowccc);
        final int _tmpIdShowc;
        // Like newm and id_fullshow, id_showc is always 1 in rows returned by this query.
        _tmpIdShowc = _cursor.getInt(_cursorIndexOfIdShowc);
        _item.setIdShowc(_tmpIdShowc);
        final int _tmpIdShowcc;
        _tmpIdShowcc = _cursor.getInt(_cursorIndexOfIdShowcc);
        _item.setIdShowcc(_tmpIdShowcc);
        final int _tmpIdShowccc;
        _tmpIdShowccc = _cursor.getInt(_cursorIndexOfIdShowccc);
        _item.setIdShowccc(_tmpIdShowccc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose favert is exactly 1, newest idm first. There is no LIMIT, so the whole
   * set is read in one call and the list grows with the number of favorites.
   */
  @Override
  public List getFavorites() {
    // Only the literal 1 matches. A favert of 2 or -1 is not returned, even though it is nonzero.
    final String _sql = "select * from get_all where favert=1   order by idm desc ";
    // Zero arguments: nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdm = CursorUtil.getColumnIndexOrThrow(_cursor, "idm");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfIdccc = CursorUtil.getColumnIndexOrThrow(_cursor, "idccc");
      final int _cursorIndexOfFavert = CursorUtil.getColumnIndexOrThrow(_cursor, "favert");
      final int _cursorIndexOfNameccc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameccc");
      final int _cursorIndexOfNewm = CursorUtil.getColumnIndexOrThrow(_cursor, "newm");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfIsimag = CursorUtil.getColumnIndexOrThrow(_cursor, "isimag");
      final int _cursorIndexOfImagn = CursorUtil.getColumnIndexOrThrow(_cursor, "imagn");
      final int _cursorIndexOfImagp = CursorUtil.getColumnIndexOrThrow(_cursor, "imagp");
      final int _cursorIndexOfNamecc = CursorUtil.getColumnIndexOrThrow(_cursor, "namecc");
      final int _cursorIndexOfIdcc = CursorUtil.getColumnIndexOrThrow(_cursor, "idcc");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
      final int _cursorIndexOfIdFullshow = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshow");
      final int _cursorIndexOfIdFullshowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowcc");
      final int _cursorIndexOfIdFullshowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowccc");
      final int _cursorIndexOfIdShowc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showc");
      final int _cursorIndexOfIdShowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showcc");
      final int _cursorIndexOfIdShowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showccc");
      // With no LIMIT, the initial capacity equals the full number of favorite rows.
      final List _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CatyDao _item;
        _item = new CatyDao();
        final int _tmpIdm;
        _tmpIdm = _cursor.getInt(_cursorIndexOfIdm);
        _item.setIdm(_tmpIdm);
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        final int _tmpIdccc;
        _tmpIdccc = _cursor.getInt(_cursorIndexOfIdccc);
        _item.setIdccc(_tmpIdccc);
        final int _tmpFavert;
        _tmpFavert = _cursor.getInt(_cursorIndexOfFavert);
        // Always 1 for rows returned here, given the WHERE clause.
        _item.setFavert(_tmpFavert);
        final String _tmpNameccc;
        if (_cursor.isNull(_cursorIndexOfNameccc)) {
          _tmpNameccc = null;
        } else {
          _tmpNameccc = _cursor.getString(_cursorIndexOfNameccc);
        }
        _item.setNameccc(_tmpNameccc);
        final int _tmpNewm;
        _tmpNewm = _cursor.getInt(_cursorIndexOfNewm);
        _item.setNewm(_tmpNewm);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final int _tmpIsimag;
        _tmpIsimag = _cursor.getInt(_cursorIndexOfIsimag);
        _item.setIsimag(_tmpIsimag);
        final String _tmpImagn;
        if (_cursor.isNull(_cursorIndexOfImagn)) {
          _tmpImagn = null;
        } else {
          _tmpImagn = _cursor.getString(_cursorIndexOfImagn);
        }
        _item.setImagn(_tmpImagn);
        final String _tmpImagp;
        if (_cursor.isNull(_cursorIndexOfImagp)) {
          _tmpImagp = null;
        } else {
          _tmpImagp = _cursor.getString(_cursorIndexOfImagp);
        }
        _item.setImagp(_tmpImagp);
        final String _tmpNamecc;
        if (_cursor.isNull(_cursorIndexOfNamecc)) {
          _tmpNamecc = null;
        } else {
          _tmpNamecc = _cursor.getString(_cursorIndexOfNamecc);
        }
        _item.setNamecc(_tmpNamecc);
        final int _tmpIdcc;
        _tmpIdcc = _cursor.getInt(_cursorIndexOfIdcc);
        _item.setIdcc(_tmpIdcc);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        _item.setIdc(_tmpIdc);
        final int _tmpIdFullshow;
        _tmpIdFullshow = _cursor.getInt(_cursorIndexOfIdFullshow);
        _item.setIdFullshow(_tmpIdFullshow);
        final int _tmpIdFullshowcc;
        _tmpIdFullshowcc = _cursor.getInt(_cursorIndexOfIdFullshowcc);
        _item.setIdFullshowcc(_tmpIdFullshowcc);
        final int _tmpIdFullshowccc;
        _tmpIdFullshowccc = _cursor.getInt(_cursorIndexOfIdFullshowccc);
        _item.setIdFullshowccc(_tmpIdFullshowccc);
        final int _tmpIdShowc;
        _tmpIdShowc = _cursor.getInt(_cursorIndexOfIdShowc);
        _item.setIdShowc(_tmpIdShowc);
        final int _tmpIdShowcc;
        _tmpIdShowcc = _cursor.getInt(_cursorIndexOfIdShowcc);
        _item.setIdShowcc(_tmpIdShowcc);
        final int _tmpIdShowccc;
        _tmpIdShowccc = _cursor.getInt(_cursorIndexOfIdShowccc);
        _item.setIdShowccc(_tmpIdShowccc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search over messages among rows with id_fullshow = 1, newest idm first, 30 per call
   * from offset i. With str = "abc", the pattern becomes %abc% and matches any messages text
   * containing abc. SQLite's LIKE ignores case only for ASCII letters.
   */
  @Override
  public List searchMessages(String str, int i) {
    // The pattern is built in SQL by putting % around the bound text, so the caller passes the
    // bare term. Any % or _ inside str also act as wildcards, since no ESCAPE clause is given.
    final String _sql = "select * from get_all where messages  LIKE '%' || ? || '%'  and id_fullshow=1 order by idm desc limit ? ,30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null str is bound as SQL NULL. '%' || NULL yields NULL and LIKE NULL matches nothing, so
    // the result is an empty list. An empty string instead makes the pattern %%, which matches
    // every non-null messages value.
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    // The offset is the second placeholder, after the search term.
    _statement.bindLong(_argIndex, i);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdm = CursorUtil.getColumnIndexOrThrow(_cursor, "idm");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfIdccc = CursorUtil.getColumnIndexOrThrow(_cursor, "idccc");
      final int _cursorIndexOfFavert = CursorUtil.getColumnIndexOrThrow(_cursor, "favert");
      final int _cursorIndexOfNameccc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameccc");
      final int _cursorIndexOfNewm = CursorUtil.getColumnIndexOrThrow(_cursor, "newm");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfIsimag = CursorUtil.getColumnIndexOrThrow(_cursor, "isimag");
      final int _cursorIndexOfImagn = CursorUtil.getColumnIndexOrThrow(_cursor, "imagn");
      final int _cursorIndexOfImagp = CursorUtil.getColumnIndexOrThrow(_cursor, "imagp");
      final int _cursorIndexOfNamecc = CursorUtil.getColumnIndexOrThrow(_cursor, "namecc");
      final int _cursorIndexOfIdcc = CursorUtil.getColumnIndexOrThrow(_cursor, "idcc");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
      final int _cursorIndexOfIdFullshow = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshow");
      final int _cursorIndexOfIdFullshowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowcc");
      final int _cursorIndexOfIdFullshowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fullshowccc");
      final int _cursorIndexOfIdShowc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showc");
      final int _cursorIndexOfIdShowcc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showcc");
      final int _cursorIndexOfIdShowccc = CursorUtil.getColumnIndexOrThrow(_cursor, "id_showccc");
      final List _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CatyDao _item;
        _item = new CatyDao();
        final int _tmpIdm;
        _tmpIdm = _cursor.getInt(_cursorIndexOfIdm);
        _item.setIdm(_tmpIdm);
        final String _tmpMessages;
        // Rows with a NULL messages value never pass the LIKE test, so this branch does not
        // produce null in this method.
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        final int _tmpIdccc;
        _tmpIdccc = _cursor.getInt(_cursorIndexOfIdccc);
        _item.setIdccc(_tmpIdccc);
        final int _tmpFavert;
        _tmpFavert = _cursor.getInt(_cursorIndexOfFavert);
        _item.setFavert(_tmpFavert);
        final String _tmpNameccc;
        if (_cursor.isNull(_cursorIndexOfNameccc)) {
          _tmpNameccc = null;
        } else {
          _tmpNameccc = _cursor.getString(_cursorIndexOfNameccc);
        }
        _item.setNameccc(_tmpNameccc);
        final int _tmpNewm;
        _tmpNewm = _cursor.getInt(_cursorIndexOfNewm);
        _item.setNewm(_tmpNewm);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final int _tmpIsimag;
        _tmpIsimag = _cursor.getInt(_cursorIndexOfIsimag);
        _item.setIsimag(_tmpIsimag);
        final String _tmpImagn;
        if (_cursor.isNull(_cursorIndexOfImagn)) {
          _tmpImagn = null;
        } else {
          _tmpImagn = _cursor.getString(_cursorIndexOfImagn);
        }
        _item.setImagn(_tmpImagn);
        final String _tmpImagp;
        if (_cursor.isNull(_cursorIndexOfImagp)) {
          _tmpImagp = null;
        } else {
          _tmpImagp = _cursor.getString(_cursorIndexOfImagp);
        }
        _item.setImagp(_tmpImagp);
        final String _tmpNamecc;
        if (_cursor.isNull(_cursorIndexOfNamecc)) {
          _tmpNamecc = null;
        } else {
          _tmpNamecc = _cursor.getString(_cursorIndexOfNamecc);
        }
        _item.setNamecc(_tmpNamecc);
        final int _tmpIdcc;
        _tmpIdcc = _cursor.getInt(_cursorIndexOfIdcc);
        _item.setIdcc(_tmpIdcc);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        _item.setIdc(_tmpIdc);
        final int _tmpIdFullshow;
        _tmpIdFullshow = _cursor.getInt(_cursorIndexOfIdFullshow);
        // Always 1 here. Unlike getNewFullShown, this filter does not test id_showc.
        _item.setIdFullshow(_tmpIdFullshow);
        final int _tmpIdFullshowcc;
        _tmpIdFullshowcc = _cursor.getInt(_cursorIndexOfIdFullshowcc);
        _item.setIdFullshowcc(_tmpIdFullshowcc);
        final int _tmpIdFullshowccc;
        _tmpIdFullshowccc = _cursor.getInt(_cursorIndexOfIdFullshowccc);
        _item.setIdFullshowccc(_tmpIdFullshowccc);
        final int _tmpIdShowc;
        _tmpIdShowc = _cursor.getInt(_cursorIndexOfIdShowc);
        _item.setIdShowc(_tmpIdShowc);
        final int _tmpIdShowcc;
        _tmpIdShowcc = _cursor.getInt(_cursorIndexOfIdShowcc);
        _item.setIdShowcc(_tmpIdShowcc);
        final int _tmpIdShowccc;
        _tmpIdShowccc = _cursor.getInt(_cursorIndexOfIdShowccc);
        _item.setIdShowccc(_tmpIdShowccc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
