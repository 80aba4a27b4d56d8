/*
 * Runs the Room database on Robolectric against real SQLite. It covers schema creation and
 * seeding, schema and identity checks, the message paging, filter and favourite queries, and the
 * Note DAO. Raw SQL helpers sit beside the DAOs, so each query can be compared with a hand-written
 * one.
 */
package data;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.messages.CatyDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.messages.Note;
import prisavan.birthdaywishes.Database.Data_Base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * DAO lists come back raw, so each row is cast to CatyDao to read its id.
     */
    private static List<Integer> ids(List rows) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : rows) ids.add(((CatyDao) row).getId());
        return ids;
    }

    /**
     * Reads the first column of every row as a string; the cursor is closed even if reading fails.
     */
    private static List<String> column(SupportSQLiteDatabase db, String sql, Object... args) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.query(sql, args, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /**
     * Binds by position starting at 1: strings as text, everything else through Number.longValue,
     * so 5 and 5L bind the same.
     */
    static void exec(SupportSQLiteDatabase db, String sql, Object... args) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) statement.bindString(i + 1, (String) args[i]);
            else statement.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        statement.executeUpdateDelete();
    }

    @Test
    public void firstOpenCreatesSchemaAndSeedsEveryCategory_reopenKeepsData() {
        Data_Base db = AppRepository.getInstance(app);
        assertSame(db, AppRepository.getInstance(app));
        SupportSQLiteDatabase w = db.getOpenHelper().getWritableDatabase();
        assertTrue(column(w, "select type || ' ' || name from sqlite_master where type in (?, ?)", "table", "view").containsAll(List.of(
                "table caty", "table catyinfo", "table catyinfoinfo", "table note", "table messages", "view get_all")));
        for (int idc = 1; idc <= 27; idc++) {
            // Every category from 1 to 27 is seeded with two messages except 3, which has none;
            // page 0 holds them all.
            assertEquals("category " + idc, idc == 3 ? 0 : 2, db.getCatyDao().getPageForIdc(idc, 0).size());
        }
        int idm = ids(db.getCatyDao().getPageForIdc(7, 0)).get(0);
        db.getCatyInfoDao().setFavorite(idm, 1);
        // open builds a second instance on the same file, so the favourite seen here proves it was
        // written to disk.
        Data_Base again = AppRepository.open(app);
        assertEquals(List.of(idm), ids(again.getCatyDao().getFavorites()));
        // Reopening does not seed again: category 1 still has two rows, not four.
        assertEquals(2, again.getCatyDao().getPageForIdc(1, 0).size());
    }

    @Test
    public void aSchemaThatDiffersFromTheEntitiesFailsValidation() {
        SQLiteDatabase raw = app.openOrCreateDatabase(AppRepository.DATABASE_NAME, 0, null);
        // A note table with other columns than the entity's makes validation fail.
        raw.execSQL("CREATE TABLE note (idn INTEGER PRIMARY KEY, messages TEXT)");
        raw.close();
        // The check runs on first use rather than at open, so the query triggers it; the message
        // names the table and its entity class.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> AppRepository.open(app).getCatyDao().getFavorites());
        assertTrue(e.getMessage(), e.getMessage().contains("note(prisavan.birthdaywishes.Database.Models.Note)"));
    }

    @Test
    public void aChangedIdentityHashIsRefusedOnOpen() {
        // A stored identity hash that differs from the compiled schema's is refused the next time
        // the database is used.
        exec(AppRepository.open(app).getOpenHelper().getWritableDatabase(), "UPDATE room_master_table SET identity_hash = ?", "other");
        assertThrows(IllegalStateException.class, () -> AppRepository.open(app).getCatyDao().getFavorites());
    }

    @Test
    public void messageQueriesPageNewestFirstAndFilter() {
        Data_Base db = AppRepository.getInstance(app);
        SupportSQLiteDatabase w = db.getOpenHelper().getWritableDatabase();
        // Category 5 starts with two seeded rows, so after this it holds 37.
        for (int i = 0; i < 35; i++) exec(w, "INSERT INTO messages (idcinfo, messages, newm) VALUES (?, ?, ?)", 5, "extra wish", 0);
        // Pages hold 30 rows: offset 0 gives 30 and offset 30 gives the remaining 7.
        List<Integer> first = ids(db.getCatyDao().getPageForIdc(5, 0)), rest = ids(db.getCatyDao().getPageForIdc(5, 30));
        assertEquals(30, first.size());
        assertEquals(7, rest.size());
        List<Integer> all = new ArrayList<>(first);
        all.addAll(rest);
        // Joined, the two pages equal all of the category's rows by id, newest first.
        assertEquals(column(w, "select idm from messages where idcinfo = ? order by idm desc", 5L).toString(), all.toString());
        assertEquals(first, ids(db.getCatyDao().getPageForIdcc(5, 0)));

        assertEquals(column(w, "select idm from messages where newm = ? order by idm desc", 1L).toString(), ids(db.getCatyDao().getNewFullShown(0)).toString());
        // Clearing id_fullshow on category 1 removes its new messages from getNewFullShown.
        exec(w, "UPDATE caty SET id_fullshow = ? WHERE idc = ?", 0, 1);
        assertEquals(column(w, "select idm from messages where newm = ? and idcinfo <> ? order by idm desc", 1L, 1L).toString(), ids(db.getCatyDao().getNewFullShown(0)).toString());

        // Search finds the two seeded rows containing "Dad", and a null term returns nothing.
        List dad = db.getCatyDao().searchMessages("Dad", 0);
        assertEquals(2, dad.size());
        for (Object row : dad) assertTrue(((CatyDao) row).getMessages().contains("Dad"));
        assertTrue(db.getCatyDao().searchMessages(null, 0).isEmpty());
        assertTrue(db.getCatyDao().searchMessages("Happy birthday, my friend", 0).isEmpty()); // category 1 is hidden
        assertEquals(30, db.getCatyDao().searchMessages("extra", 0).size());
        // Search also pages by 30: the 35 "extra" rows split into 30 and 5.
        assertEquals(5, db.getCatyDao().searchMessages("extra", 30).size());

        int a = first.get(3), b = first.get(1);
        db.getCatyInfoDao().setFavorite(a, 1);
        db.getCatyInfoDao().setFavorite(b, 1);
        // first is sorted by id descending, so b has the higher id, and favourites come back
        // newest first.
        assertEquals(List.of(b, a), ids(db.getCatyDao().getFavorites()));
        assertEquals(1, ((CatyDao) db.getCatyDao().getFavorites().get(0)).getFavorite());
        db.getCatyInfoDao().setFavorite(b, 0);
        assertEquals(List.of(a), ids(db.getCatyDao().getFavorites()));
    }

    @Test
    public void notesInsertUpdateDeleteFindAndList() {
        Note.NoteDao dao = AppRepository.getInstance(app).getNoteDao();
        Note first = new Note();
        first.setMessage("first");
        // 4 000 000 000 000 is beyond int range, so the round trip shows the timer keeps a 64-bit
        // value.
        first.setTimer(4_000_000_000_000L);
        long id1 = dao.insert(first);
        Note second = new Note();
        second.setMessage("m2");
        second.setNoteRemember("second");
        long id2 = dao.insert(second);
        // Insert returns the new row id, which grows with each insert.
        assertTrue(id1 > 0 && id2 > id1);

        Note found = dao.findById((int) id1);
        assertEquals("first", found.getMessage());
        assertEquals(4_000_000_000_000L, found.getTimer());
        found.setMessage("changed");
        dao.update(found);
        assertEquals("changed", dao.findById((int) id1).getMessage());
        assertEquals("second", dao.findById((int) id2).getNoteRemember());

        List<Integer> order = new ArrayList<>(), newest = new ArrayList<>();
        for (Note n : dao.getAll()) order.add(n.getId());
        for (Note n : dao.getAllOrdered()) newest.add(n.getId());
        // getAll lists in insert order, and getAllOrdered gives the reverse for these two notes.
        assertEquals(List.of((int) id1, (int) id2), order);
        assertEquals(List.of((int) id2, (int) id1), newest);

        // Deleting by entity removes the row, so findById then returns null.
        dao.delete(found);
        assertNull(dao.findById((int) id1));
        assertEquals(1, dao.getAll().size());
    }
}
