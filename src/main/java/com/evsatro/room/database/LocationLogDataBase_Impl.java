/*
 * Supplies the open helper that creates, checks and migrates tb_location_log, the invalidation
 * tracker for that table, a way to empty it, and the DAO. Room calls createOpenHelper while
 * building the database. The RoomOpenHelper callback installed there creates the tables on first
 * open, compares the stored identity hash and the table shape on later opens, and only then hands
 * the database to onOpen.
 */
package com.evsatro.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.evsatro.room.dao.LocationLogDao;
import com.evsatro.room.dao.LocationLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.3's annotation processor generates (no processor runs in this
 * build). The table matches LocationLogEntity and the columns LocationLogDao_Impl binds and reads;
 * the identity hash is stored in room_master_table so a changed schema is detected on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationLogDataBase_Impl extends LocationLogDataBase {
  // Created on the first locationLogDao call; volatile so the unlocked fast path never sees a
  // half-built DAO.
  private volatile LocationLogDao _locationLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must match the version in the @Database annotation. The first hash
    // passed after the delegate must equal the one createAllTables writes into room_master_table,
    // or RoomOpenHelper treats an existing file as a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and types here must agree with the map in onValidateSchema. Booleans become
        // INTEGER NOT NULL, and the Integer uid stays nullable so that an insert with a null uid
        // takes the next AUTOINCREMENT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_location_log` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `create_time` TEXT, `is_location_success` INTEGER NOT NULL, `location` TEXT, `locationString` TEXT, `network_status` TEXT, `has_permission` INTEGER NOT NULL, `is_open_gps` INTEGER NOT NULL, `has_background_permission` INTEGER NOT NULL, `phone_mode` TEXT, `android_version` TEXT, `app_version` TEXT, `user_status` TEXT, `app_status` TEXT, `device_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again only
        // overwrites the stored hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9e4c4137148c46437a98c40c814f701')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room drops and recreates instead of migrating; each registered callback hears
        // of the destructive migration only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `tb_location_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before the user callbacks run, so
        // a callback that queries finds a ready database and working change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // There are no FTS tables here, so this only clears triggers Room may have left behind;
        // tb_location_log itself is untouched.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, primary key position (1 for uid, 0 for
        // the rest) and default value, and must mirror the CREATE TABLE text. Adding a field to
        // LocationLogEntity means changing that statement, this map, the version and both hashes
        // together. The capacity of 15 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsTbLocationLog = new HashMap<String, TableInfo.Column>(15);
        _columnsTbLocationLog.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("is_location_success", new TableInfo.Column("is_location_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("locationString", new TableInfo.Column("locationString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("network_status", new TableInfo.Column("network_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("has_permission", new TableInfo.Column("has_permission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("is_open_gps", new TableInfo.Column("is_open_gps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("has_background_permission", new TableInfo.Column("has_background_permission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("phone_mode", new TableInfo.Column("phone_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("android_version", new TableInfo.Column("android_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("app_status", new TableInfo.Column("app_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocationLog.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLocationLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLocationLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLocationLog = new TableInfo("tb_location_log", _columnsTbLocationLog, _foreignKeysTbLocationLog, _indicesTbLocationLog);
        final TableInfo _existingTbLocationLog = TableInfo.read(_db, "tb_location_log");
        // Any difference in columns, foreign keys or indices fails validation; the message prints
        // both shapes so the column that differs can be found.
        if (! _infoTbLocationLog.equals(_existingTbLocationLog)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_location_log(com.evsatro.room.entity.LocationLogEntity).\n"
                  + " Expected:\n" + _infoTbLocationLog + "\n"
                  + " Found:\n" + _existingTbLocationLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9e4c4137148c46437a98c40c814f701", "015a68783106594b60f31090c296660a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so Room chooses the concrete helper, not
    // this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registers tb_location_log so that observers of that table hear of writes; there are no views
    // or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_location_log");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_location_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log back into the main file, and VACUUM then shrinks
      // it. VACUUM cannot run inside a transaction, so it is skipped while an outer one is open.
      // Both run in finally, so they happen even when the delete fails.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class so Room can check that every converter the DAO needs was handed to the
    // builder.
    _typeConvertersMap.put(LocationLogDao.class, LocationLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocationLogDao locationLogDao() {
    // The fast path skips the lock once the DAO exists; the second check under the lock gives
    // concurrent first callers the same instance.
    if (_locationLogDao != null) {
      return _locationLogDao;
    } else {
      synchronized(this) {
        if(_locationLogDao == null) {
          _locationLogDao = new LocationLogDao_Impl(this);
        }
        return _locationLogDao;
      }
    }
  }
}
