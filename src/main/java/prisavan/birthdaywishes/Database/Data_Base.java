/*
 * Abstract Room database that exposes three DAO accessors; Data_Base_Impl supplies each one,
 * building it on first request.
 */
package prisavan.birthdaywishes.Database;

import androidx.room.RoomDatabase;

import app.messages.CatyDao;
import app.messages.FavoriteSetter;
import app.messages.Note;

public abstract class Data_Base extends RoomDatabase {
    public abstract CatyDao.CatyDaoInterface getCatyDao();
    public abstract FavoriteSetter getCatyInfoDao();
    public abstract Note.NoteDao getNoteDao();
}
