/*
 * Concrete Room database with five tables and one view: caty rows own catyinfo rows, which own
 * catyinfoinfo rows, which own messages, each link cascading on update and delete, while note
 * stands alone. Each of the three getters builds its DAO on first use and shares it afterwards. On
 * a fresh file the open helper's delegate creates the schema and checks every table and the view
 * against the expected shape. On each open it enables foreign keys before starting invalidation
 * tracking, and the tracker ties the get_all view to the four tables it reads.
 */
package prisavan.birthdaywishes.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.messages.CatyDao;
import app.messages.FavoriteDao;
import app.messages.FavoriteSetter;
import app.messages.MessageDao;
import app.messages.Note;
import app.messages.NoteDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Data_Base_Impl extends Data_Base {
  /**
   * Cached DAO instances, each null until its getter first runs; volatile so that a thread which
   * skips the lock in the getter still sees a fully built object.
   */
  private volatile CatyDao.CatyDaoInterface _catyDao;

  private volatile FavoriteSetter _catyInfoDao;

  private volatile Note.NoteDao _noteDao;

  @Override
  public CatyDao.CatyDaoInterface getCatyDao() {
    // Double-checked creation: the unlocked read returns quickly once the field is set, and the
    // second check inside the lock stops two threads that both saw null from building two
    // instances.
    if (_catyDao != null) {
      return _catyDao;
    } else {
      synchronized(this) {
        if(_catyDao == null) {
          _catyDao = new MessageDao(this);
        }
        return _catyDao;
      }
    }
  }

  /**
   * Returns the one FavoriteDao for this database, built on the first call with the same locked
   * second check.
   */
  @Override
  public FavoriteSetter getCatyInfoDao() {
    if (_catyInfoDao != null) {
      return _catyInfoDao;
    } else {
      synchronized(this) {
        if(_catyInfoDao == null) {
          _catyInfoDao = new FavoriteDao(this);
        }
        return _catyInfoDao;
      }
    }
  }

  /**
   * Returns the one NoteDaoImpl for this database, built lazily the same way.
   */
  @Override
  public Note.NoteDao getNoteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }



  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is backed by a shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // Lists the four tables that get_all reads; note is left out because the view never touches
    // it. A write to messages, for example, also marks get_all as changed for its observers.
    Set<String> vh = new HashSet<String>(4);
    vh.add("catyinfo");
    vh.add("catyinfoinfo");
    vh.add("messages");
    vh.add("caty");
    _viewTables.put("get_all", vh);
    // The trailing arguments name every table Room watches; the view is resolved to its tables
    // through the map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "caty","catyinfo","catyinfoinfo","note","messages");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) sets schema version 2. The first hash string passed after the delegate is the
    // identity hash that createAllTables writes into room_master_table and that Room compares on
    // open; the second is the legacy hash.
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables are created parent first (caty, catyinfo, catyinfoinfo, then messages), each
        // foreign key pointing one level up; note has no links.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `caty` (`idc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `namec` TEXT, `newc` INTEGER NOT NULL DEFAULT 0, `showwc` INTEGER NOT NULL DEFAULT 1, `isimag` INTEGER NOT NULL DEFAULT 0, `showtop` INTEGER NOT NULL DEFAULT 0, `id_sdiq` INTEGER NOT NULL DEFAULT 0, `id_event` INTEGER NOT NULL DEFAULT 0, `id_showc` INTEGER NOT NULL DEFAULT 1, `id_fullshow` INTEGER NOT NULL DEFAULT 1, `info` TEXT, `photo_n` TEXT, `photo_p` TEXT)");
        // With foreign keys on, deleting a caty row removes its catyinfo rows, then their
        // catyinfoinfo rows, then the messages under those. ON UPDATE CASCADE likewise rewrites
        // child ids when a parent key changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catyinfo` (`idcc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idc` INTEGER NOT NULL, `namecc` TEXT, `newcc` INTEGER NOT NULL DEFAULT 1, `showwcc` INTEGER NOT NULL DEFAULT 1, `isimagcc` INTEGER NOT NULL DEFAULT 0, `showtopcc` INTEGER NOT NULL DEFAULT 0, `id_sdiqcc` INTEGER NOT NULL DEFAULT 0, `id_eventcc` INTEGER NOT NULL DEFAULT 0, `id_showcc` INTEGER NOT NULL DEFAULT 1, `id_fullshowcc` INTEGER NOT NULL DEFAULT 1, `infocc` TEXT, `photo_ncc` TEXT, `photo_pcc` TEXT, FOREIGN KEY(`idc`) REFERENCES `caty`(`idc`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catyinfoinfo` (`idccc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idcc` INTEGER NOT NULL, `nameccc` TEXT, `newccc` INTEGER NOT NULL DEFAULT 0, `showwccc` INTEGER NOT NULL DEFAULT 1, `isimagccc` INTEGER NOT NULL DEFAULT 0, `showtopccc` INTEGER NOT NULL DEFAULT 0, `id_sdiqccc` INTEGER NOT NULL DEFAULT 0, `id_eventccc` INTEGER NOT NULL DEFAULT 0, `id_showccc` INTEGER NOT NULL DEFAULT 1, `id_fullshowccc` INTEGER NOT NULL DEFAULT 1, `infoccc` TEXT, `photo_nccc` TEXT, `photo_pccc` TEXT, FOREIGN KEY(`idcc`) REFERENCES `catyinfo`(`idcc`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`idn` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messages` TEXT NOT NULL DEFAULT '0', `timer` INTEGER NOT NULL, `note_rember` TEXT, `on_off` INTEGER NOT NULL DEFAULT 0, `age` INTEGER NOT NULL DEFAULT 0, `path` TEXT, `birhday` INTEGER NOT NULL DEFAULT 0)");
        // The child column idcinfo points at catyinfoinfo.idccc, not at a column of the same name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`idm` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idcinfo` INTEGER NOT NULL, `messages` TEXT, `favert` INTEGER NOT NULL DEFAULT 0, `newm` INTEGER NOT NULL DEFAULT 1, `showw` INTEGER NOT NULL DEFAULT 0, `vip` INTEGER NOT NULL DEFAULT 0, `isimag` INTEGER NOT NULL DEFAULT 0, `imagn` TEXT, `imagp` TEXT, `id_sdiq` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`idcinfo`) REFERENCES `catyinfoinfo`(`idccc`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Starts from catyinfo and left joins downward. A catyinfo with two catyinfoinfo rows, one
        // holding three messages and one holding none, yields four rows, the last with null
        // message columns. caty is joined only to add its flags and id.
        _db.execSQL("CREATE VIEW `get_all` AS select messages.idm,messages.messages,catyinfoinfo.idccc,messages.favert,catyinfoinfo.nameccc,messages.newm,messages.vip,messages.isimag,messages.imagn,messages.imagp,catyinfo.namecc,catyinfo.idcc, caty.idc ,caty.id_fullshow,catyinfo.id_fullshowcc,catyinfoinfo.id_fullshowccc,caty.id_showc ,catyinfo.id_showcc,catyinfoinfo.id_showccc  from catyinfo left join catyinfoinfo on catyinfoinfo.idcc=catyinfo.idcc left join messages on messages.idcinfo=catyinfoinfo.idccc left join caty on catyinfo.idc=caty.idc");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so that later opens can detect a file whose schema no longer
        // matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0624a33c2b53db4cdaaa23aaff2fa9b0')");
      }

      // Called for a destructive migration: removes every table and the view, then lets each
      // registered callback react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `caty`");
        _db.execSQL("DROP TABLE IF EXISTS `catyinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `catyinfoinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `note`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP VIEW IF EXISTS `get_all`");
        // mCallbacks may be null when no callbacks were added, so it is checked before looping;
        // the same check guards the other callback loops.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built the schema and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers left after migrating; this schema defines no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the file one table at a time, then the view. The first mismatch returns false with
      // the expected and found definitions, and the items after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCaty = new HashMap<String, TableInfo.Column>(13);
        // Column arguments begin with name, type, not-null flag, primary key position (1 for the
        // id, 0 for the others) and default SQL text; each must agree with the CREATE statement in
        // createAllTables or validation fails.
        _columnsCaty.put("idc", new TableInfo.Column("idc", "INTEGER", true, 1, null, 1));
        _columnsCaty.put("namec", new TableInfo.Column("namec", "TEXT", false, 0, null, 1));
        _columnsCaty.put("newc", new TableInfo.Column("newc", "INTEGER", true, 0, "0", 1));
        _columnsCaty.put("showwc", new TableInfo.Column("showwc", "INTEGER", true, 0, "1", 1));
        _columnsCaty.put("isimag", new TableInfo.Column("isimag", "INTEGER", true, 0, "0", 1));
        _columnsCaty.put("showtop", new TableInfo.Column("showtop", "INTEGER", true, 0, "0", 1));
        _columnsCaty.put("id_sdiq", new TableInfo.Column("id_sdiq", "INTEGER", true, 0, "0", 1));
        _columnsCaty.put("id_event", new TableInfo.Column("id_event", "INTEGER", true, 0, "0", 1));
        _columnsCaty.put("id_showc", new TableInfo.Column("id_showc", "INTEGER", true, 0, "1", 1));
        _columnsCaty.put("id_fullshow", new TableInfo.Column("id_fullshow", "INTEGER", true, 0, "1", 1));
        _columnsCaty.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsCaty.put("photo_n", new TableInfo.Column("photo_n", "TEXT", false, 0, null, 1));
        _columnsCaty.put("photo_p", new TableInfo.Column("photo_p", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaty = new TableInfo("caty", _columnsCaty, _foreignKeysCaty, _indicesCaty);
        // TableInfo.read takes the live definition from SQLite, and equals compares columns,
        // foreign keys and indices.
        final TableInfo _existingCaty = TableInfo.read(_db, "caty");
        if (! _infoCaty.equals(_existingCaty)) {
          return new RoomOpenHelper.ValidationResult(false, "caty(prisavan.birthdaywishes.Database.Models.Caty).\n"
                  + " Expected:\n" + _infoCaty + "\n"
                  + " Found:\n" + _existingCaty);
        }
        final HashMap<String, TableInfo.Column> _columnsCatyInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsCatyInfo.put("idcc", new TableInfo.Column("idcc", "INTEGER", true, 1, null, 1));
        _columnsCatyInfo.put("idc", new TableInfo.Column("idc", "INTEGER", true, 0, null, 1));
        _columnsCatyInfo.put("namecc", new TableInfo.Column("namecc", "TEXT", false, 0, null, 1));
        _columnsCatyInfo.put("newcc", new TableInfo.Column("newcc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfo.put("showwcc", new TableInfo.Column("showwcc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfo.put("isimagcc", new TableInfo.Column("isimagcc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfo.put("showtopcc", new TableInfo.Column("showtopcc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfo.put("id_sdiqcc", new TableInfo.Column("id_sdiqcc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfo.put("id_eventcc", new TableInfo.Column("id_eventcc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfo.put("id_showcc", new TableInfo.Column("id_showcc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfo.put("id_fullshowcc", new TableInfo.Column("id_fullshowcc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfo.put("infocc", new TableInfo.Column("infocc", "TEXT", false, 0, null, 1));
        _columnsCatyInfo.put("photo_ncc", new TableInfo.Column("photo_ncc", "TEXT", false, 0, null, 1));
        _columnsCatyInfo.put("photo_pcc", new TableInfo.Column("photo_pcc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatyInfo = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns.
        _foreignKeysCatyInfo.add(new TableInfo.ForeignKey("caty", "CASCADE", "CASCADE", Arrays.asList("idc"), Arrays.asList("idc")));
        final HashSet<TableInfo.Index> _indicesCatyInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatyInfo = new TableInfo("catyinfo", _columnsCatyInfo, _foreignKeysCatyInfo, _indicesCatyInfo);
        final TableInfo _existingCatyInfo = TableInfo.read(_db, "catyinfo");
        if (! _infoCatyInfo.equals(_existingCatyInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "catyinfo(prisavan.birthdaywishes.Database.Models.Caty_Info).\n"
                  + " Expected:\n" + _infoCatyInfo + "\n"
                  + " Found:\n" + _existingCatyInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCatyInfoInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsCatyInfoInfo.put("idccc", new TableInfo.Column("idccc", "INTEGER", true, 1, null, 1));
        _columnsCatyInfoInfo.put("idcc", new TableInfo.Column("idcc", "INTEGER", true, 0, null, 1));
        _columnsCatyInfoInfo.put("nameccc", new TableInfo.Column("nameccc", "TEXT", false, 0, null, 1));
        _columnsCatyInfoInfo.put("newccc", new TableInfo.Column("newccc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfoInfo.put("showwccc", new TableInfo.Column("showwccc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfoInfo.put("isimagccc", new TableInfo.Column("isimagccc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfoInfo.put("showtopccc", new TableInfo.Column("showtopccc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfoInfo.put("id_sdiqccc", new TableInfo.Column("id_sdiqccc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfoInfo.put("id_eventccc", new TableInfo.Column("id_eventccc", "INTEGER", true, 0, "0", 1));
        _columnsCatyInfoInfo.put("id_showccc", new TableInfo.Column("id_showccc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfoInfo.put("id_fullshowccc", new TableInfo.Column("id_fullshowccc", "INTEGER", true, 0, "1", 1));
        _columnsCatyInfoInfo.put("infoccc", new TableInfo.Column("infoccc", "TEXT", false, 0, null, 1));
        _columnsCatyInfoInfo.put("photo_nccc", new TableInfo.Column("photo_nccc", "TEXT", false, 0, null, 1));
        _columnsCatyInfoInfo.put("photo_pccc", new TableInfo.Column("photo_pccc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatyInfoInfo = new HashSet<TableInfo.ForeignKey>(1);
        // catyinfoinfo links to its parent through idcc, the same column name on both sides.
        _foreignKeysCatyInfoInfo.add(new TableInfo.ForeignKey("catyinfo", "CASCADE", "CASCADE", Arrays.asList("idcc"), Arrays.asList("idcc")));
        final HashSet<TableInfo.Index> _indicesCatyInfoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatyInfoInfo = new TableInfo("catyinfoinfo", _columnsCatyInfoInfo, _foreignKeysCatyInfoInfo, _indicesCatyInfoInfo);
        final TableInfo _existingCatyInfoInfo = TableInfo.read(_db, "catyinfoinfo");
        if (! _infoCatyInfoInfo.equals(_existingCatyInfoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "catyinfoinfo(prisavan.birthdaywishes.Database.Models.Caty_Info_Info).\n"
                  + " Expected:\n" + _infoCatyInfoInfo + "\n"
                  + " Found:\n" + _existingCatyInfoInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(8);
        _columnsNote.put("idn", new TableInfo.Column("idn", "INTEGER", true, 1, null, 1));
        // The default is kept with its quotes, '0', because the CREATE statement declares DEFAULT
        // '0' as a text literal; a bare 0 would not match.
        _columnsNote.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, "'0'", 1));
        // timer is NOT NULL with no default, so every insert into note must give it a value.
        _columnsNote.put("timer", new TableInfo.Column("timer", "INTEGER", true, 0, null, 1));
        _columnsNote.put("note_rember", new TableInfo.Column("note_rember", "TEXT", false, 0, null, 1));
        _columnsNote.put("on_off", new TableInfo.Column("on_off", "INTEGER", true, 0, "0", 1));
        _columnsNote.put("age", new TableInfo.Column("age", "INTEGER", true, 0, "0", 1));
        _columnsNote.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsNote.put("birhday", new TableInfo.Column("birhday", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "note");
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "note(prisavan.birthdaywishes.Database.Models.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(11);
        _columnsMessages.put("idm", new TableInfo.Column("idm", "INTEGER", true, 1, null, 1));
        _columnsMessages.put("idcinfo", new TableInfo.Column("idcinfo", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
        _columnsMessages.put("favert", new TableInfo.Column("favert", "INTEGER", true, 0, "0", 1));
        _columnsMessages.put("newm", new TableInfo.Column("newm", "INTEGER", true, 0, "1", 1));
        _columnsMessages.put("showw", new TableInfo.Column("showw", "INTEGER", true, 0, "0", 1));
        _columnsMessages.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, "0", 1));
        _columnsMessages.put("isimag", new TableInfo.Column("isimag", "INTEGER", true, 0, "0", 1));
        _columnsMessages.put("imagn", new TableInfo.Column("imagn", "TEXT", false, 0, null, 1));
        _columnsMessages.put("imagp", new TableInfo.Column("imagp", "TEXT", false, 0, null, 1));
        _columnsMessages.put("id_sdiq", new TableInfo.Column("id_sdiq", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(1);
        // The local column idcinfo maps to the remote column idccc, matching the REFERENCES clause
        // in createAllTables.
        _foreignKeysMessages.add(new TableInfo.ForeignKey("catyinfoinfo", "CASCADE", "CASCADE", Arrays.asList("idcinfo"), Arrays.asList("idccc")));
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(prisavan.birthdaywishes.Database.Models.Messages).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // The view is compared by its SQL text, so this string must match the CREATE VIEW in
        // createAllTables exactly, spacing included.
        final ViewInfo _infoGetAll = new ViewInfo("get_all", "CREATE VIEW `get_all` AS select messages.idm,messages.messages,catyinfoinfo.idccc,messages.favert,catyinfoinfo.nameccc,messages.newm,messages.vip,messages.isimag,messages.imagn,messages.imagp,catyinfo.namecc,catyinfo.idcc, caty.idc ,caty.id_fullshow,catyinfo.id_fullshowcc,catyinfoinfo.id_fullshowccc,caty.id_showc ,catyinfo.id_showcc,catyinfoinfo.id_showccc  from catyinfo left join catyinfoinfo on catyinfoinfo.idcc=catyinfo.idcc left join messages on messages.idcinfo=catyinfoinfo.idccc left join caty on catyinfo.idc=caty.idc");
        final ViewInfo _existingGetAll = ViewInfo.read(_db, "get_all");
        if (! _infoGetAll.equals(_existingGetAll)) {
          return new RoomOpenHelper.ValidationResult(false, "get_all(prisavan.birthdaywishes.Database.Models.Get_All).\n"
                  + " Expected:\n" + _infoGetAll + "\n"
                  + " Found:\n" + _existingGetAll);
        }
        // Reached only when all five tables and the view match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0624a33c2b53db4cdaaa23aaff2fa9b0", "dbe32f65c3157a73515b2fbf661730ff");
    // Wraps the delegate in a SQLite helper configuration that uses the database name from the
    // Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelperDelegate)
        .build();
    // The configured factory decides the concrete helper, and the delegate's methods run when that
    // helper opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so this list and the spec set below are both empty.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Maps each DAO type to whatever its implementation's static getConverters returns, so Room
    // can check that the needed type converters were given to the builder.
    Map map=new HashMap();
    map.put(CatyDao.CatyDaoInterface.class, MessageDao.getConverters());
    map.put(FavoriteSetter.class, FavoriteDao.getConverters());
    map.put(Note.NoteDao.class, NoteDaoImpl.getConverters());
    return  map;
  }

}
