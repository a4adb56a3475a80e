/*
 * Room-style implementation of CacheDatabase that wires the user and cache tables to SQLite.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates both tables
 * and runs any registered callbacks. The resulting helper comes from the configuration's factory,
 * and RoomDatabase drives it through its open lifecycle. Each DAO getter builds at most one DAO
 * per database, guarded by a lock on this object. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.brirelor.model1.room;

import app.user.dao.CacheDao;
import app.common.core.dao.CacheDaoImpl;
import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
    // Filled lazily by getCacheDao. It is volatile so the unlocked first check never sees a partly
    // built instance.
    public volatile CacheDao cacheDao;

    // Filled lazily by getUserDao; volatile for the same reason as cacheDao.
    public volatile UserDao userDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version. RoomOpenHelper calls this delegate to
        // create tables on a fresh file, to validate the shape after migration, and to check the
        // stored identity hash against the two strings passed after the delegate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the expected entries built in
                // validateMigration(), which throws IllegalStateException when its expected table differs from
                // _existingUser.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedid` INTEGER, `user_id` TEXT, `avatar` TEXT, `description` TEXT, `qqwxin_opneid` TEXT, `nickname` TEXT, `phone` INTEGER NOT NULL, `money` INTEGER, `gender` INTEGER, `ali_about` TEXT, `wx_about` TEXT, `real_name` TEXT, `gtcid` TEXT, `limit_type` INTEGER NOT NULL, `limit_text` TEXT, `limit_time` INTEGER NOT NULL, `backgroundimg` TEXT, `sytemmsg_count` INTEGER NOT NULL, `hight_money` INTEGER NOT NULL, `master_userid` TEXT, `withdraw_money` INTEGER NOT NULL, `withdraw_count` INTEGER NOT NULL, `prentice_count` INTEGER NOT NULL, `prentice_money` INTEGER NOT NULL, `task_count` INTEGER NOT NULL, `inviter_money` INTEGER NOT NULL, `my_total_money` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `today_money` INTEGER NOT NULL, `reg` INTEGER)");
                // The key column is the primary key and may not be NULL. data is a nullable BLOB.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
                // room_master_table keeps one row under the fixed id 42. INSERT OR REPLACE
                // overwrites that row instead of adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string as the first one passed to the RoomOpenHelper
                // constructor below; change both together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"be80e1f3ad6e65f27686b3d282898338\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are removed. room_master_table stays, and its row is
                // rewritten when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `cache`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null, in which case no callbacks run.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run in list order on the same database handle.
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker(_db) and the callbacks run, so anything reading it during
                // those steps gets this handle.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity of 31 equals the number of user columns. Each Column takes
                // a name, a declared type, a NOT NULL flag and a primary-key position, where 0
                // means the column is not in the key. For example, id is ("INTEGER", true, 1): the
                // only key column, and NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(31);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUser.put("feedid", new TableInfo.Column("feedid", "INTEGER", false, 0));
                _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
                _columnsUser.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsUser.put("qqwxin_opneid", new TableInfo.Column("qqwxin_opneid", "TEXT", false, 0));
                _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsUser.put("phone", new TableInfo.Column("phone", "INTEGER", true, 0));
                _columnsUser.put("money", new TableInfo.Column("money", "INTEGER", false, 0));
                _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0));
                _columnsUser.put("ali_about", new TableInfo.Column("ali_about", "TEXT", false, 0));
                _columnsUser.put("wx_about", new TableInfo.Column("wx_about", "TEXT", false, 0));
                _columnsUser.put("real_name", new TableInfo.Column("real_name", "TEXT", false, 0));
                _columnsUser.put("gtcid", new TableInfo.Column("gtcid", "TEXT", false, 0));
                _columnsUser.put("limit_type", new TableInfo.Column("limit_type", "INTEGER", true, 0));
                _columnsUser.put("limit_text", new TableInfo.Column("limit_text", "TEXT", false, 0));
                _columnsUser.put("limit_time", new TableInfo.Column("limit_time", "INTEGER", true, 0));
                _columnsUser.put("backgroundimg", new TableInfo.Column("backgroundimg", "TEXT", false, 0));
                _columnsUser.put("sytemmsg_count", new TableInfo.Column("sytemmsg_count", "INTEGER", true, 0));
                _columnsUser.put("hight_money", new TableInfo.Column("hight_money", "INTEGER", true, 0));
                _columnsUser.put("master_userid", new TableInfo.Column("master_userid", "TEXT", false, 0));
                _columnsUser.put("withdraw_money", new TableInfo.Column("withdraw_money", "INTEGER", true, 0));
                _columnsUser.put("withdraw_count", new TableInfo.Column("withdraw_count", "INTEGER", true, 0));
                _columnsUser.put("prentice_count", new TableInfo.Column("prentice_count", "INTEGER", true, 0));
                _columnsUser.put("prentice_money", new TableInfo.Column("prentice_money", "INTEGER", true, 0));
                _columnsUser.put("task_count", new TableInfo.Column("task_count", "INTEGER", true, 0));
                _columnsUser.put("inviter_money", new TableInfo.Column("inviter_money", "INTEGER", true, 0));
                _columnsUser.put("my_total_money", new TableInfo.Column("my_total_money", "INTEGER", true, 0));
                _columnsUser.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                _columnsUser.put("today_money", new TableInfo.Column("today_money", "INTEGER", true, 0));
                _columnsUser.put("reg", new TableInfo.Column("reg", "INTEGER", false, 0));
                // Both sets are empty, so the expected table has no foreign keys and no indices.
                // An index added to the real table would make the equality check fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // TableInfo.read builds the table's actual shape from the live database so it can
                // be compared with the expected one.
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                // A user table whose shape differs stops the open here, so any schema change needs
                // matching edits in createAllTables() and in this map.
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle user(com.brirelor.model1.bean.entity.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // The same comparison is made for cache. key is primary-key position 1 and NOT
                // NULL, and data is a nullable BLOB, matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
                _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1));
                _columnsCache.put("data", new TableInfo.Column("data", "BLOB", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
                final TableInfo _existingCache = TableInfo.read(_db, "cache");
                if (!_infoCache.equals(_existingCache)) {
                    throw new IllegalStateException("Migration didn't properly handle cache(com.brirelor.model1.bean.entity.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _existingCache);
                }
            }
        }, "be80e1f3ad6e65f27686b3d282898338", "c5382054db2cd5fb7227d5139cd40cc8");
        // The file name comes from the configuration, which is bianjie_cache when the database is
        // built by CacheDatabase. The callback links SQLite's create, open and upgrade events to
        // the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Room notifies observers of these tables when their rows change.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The names listed here must match the tables created in createAllTables(): user and cache.
        return new InvalidationTracker(this, "user", "cache");
    }

    @Override
    public CacheDao getCacheDao() {
        // Fast path with no lock once the DAO exists.
        if (cacheDao != null) {
            return cacheDao;
        } else {
            synchronized(this) {
                // The value is checked again under the lock, because another thread may have
                // created the DAO between the first check and acquiring the lock.
                if(cacheDao == null) {
                    cacheDao = new CacheDaoImpl(this);
                }
                return cacheDao;
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        // Same double-checked pattern as getCacheDao, guarding userDao with the same lock.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Thread check enforced by RoomDatabase before the writable database is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either throws, setTransactionSuccessful is
            // skipped and neither delete is kept.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `cache`");
            super.setTransactionSuccessful();
        } finally {
            // In the finally block, the transaction is committed or rolled back depending on
            // whether it was marked successful.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before VACUUM. The
            // returned cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this call is nested in an outer
            // transaction, it is skipped and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
