package com.brirelor.model1.room;

import app.user.dao.CacheDao;
import app.common.core.dao.CacheDaoImpl;
import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;
import f.v.f_2;
import f.v.h_2;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
    // Filled lazily by getUserDao. It is volatile so the unlocked first check never sees a partly
    // built instance.
    public volatile CacheDao userDao;

    // Filled lazily by getCacheDao; volatile for the same reason as userDao.
    public volatile UserDao cacheDao;

    @Override
    public f.x.a.c_2 e(f.v.a config) {
        final h_2 _openCallback = new h_2(config, new h_2.a(1) {
            @Override
            public void a(f.x.a.b _db) {
                // Column types and NOT NULL flags here must match the expected entries built in
                // e(), which throws IllegalStateException when its expected table differs from
                // _existingUser.
                _db.k("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedid` INTEGER, `user_id` TEXT, `avatar` TEXT, `description` TEXT, `qqwxin_opneid` TEXT, `nickname` TEXT, `phone` INTEGER NOT NULL, `money` INTEGER, `gender` INTEGER, `ali_about` TEXT, `wx_about` TEXT, `real_name` TEXT, `gtcid` TEXT, `limit_type` INTEGER NOT NULL, `limit_text` TEXT, `limit_time` INTEGER NOT NULL, `backgroundimg` TEXT, `sytemmsg_count` INTEGER NOT NULL, `hight_money` INTEGER NOT NULL, `master_userid` TEXT, `withdraw_money` INTEGER NOT NULL, `withdraw_count` INTEGER NOT NULL, `prentice_count` INTEGER NOT NULL, `prentice_money` INTEGER NOT NULL, `task_count` INTEGER NOT NULL, `inviter_money` INTEGER NOT NULL, `my_total_money` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `today_money` INTEGER NOT NULL, `reg` INTEGER)");
                _db.k("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
                _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string as the first one passed to the h_2
                // constructor below; change both together.
                _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"be80e1f3ad6e65f27686b3d282898338\")");
            }

            @Override
            public void b(f.x.a.b _db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                _db.k("DROP TABLE IF EXISTS `user`");
                _db.k("DROP TABLE IF EXISTS `cache`");
            }

            @Override
            public void c(f.x.a.b _db) {
                // g_4 may be null, in which case no callbacks run.
                if (g_4 != null) {
                    for (int _i = 0, _size = g_4.size(); _i < _size; _i++) {
                        ((f_2.b) g_4.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(f.x.a.b _db) {
                // a_4 is set before l(_db) and the callbacks run, so anything reading it during
                // those steps gets this handle.
                a_4 = _db;
                l(_db);
                if (g_4 != null) {
                    for (int _i = 0, _size = g_4.size(); _i < _size; _i++) {
                        ((f_2.b) g_4.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void e(f.x.a.b _db) {
                // Capacity 31 equals the number of user columns put below. Each entry gives the
                // type, whether the column is NOT NULL in the CREATE statement, and a last
                // argument that is 1 only for the primary key id. For example, phone is INTEGER
                // NOT NULL, hence true.
                final HashMap<String, f.v.l.a.a_2> _columnsUser = new HashMap<String, f.v.l.a.a_2>(31);
                _columnsUser.put("id", new f.v.l.a.a_2("id", "INTEGER", true, 1));
                _columnsUser.put("feedid", new f.v.l.a.a_2("feedid", "INTEGER", false, 0));
                _columnsUser.put("user_id", new f.v.l.a.a_2("user_id", "TEXT", false, 0));
                _columnsUser.put("avatar", new f.v.l.a.a_2("avatar", "TEXT", false, 0));
                _columnsUser.put("description", new f.v.l.a.a_2("description", "TEXT", false, 0));
                _columnsUser.put("qqwxin_opneid", new f.v.l.a.a_2("qqwxin_opneid", "TEXT", false, 0));
                _columnsUser.put("nickname", new f.v.l.a.a_2("nickname", "TEXT", false, 0));
                _columnsUser.put("phone", new f.v.l.a.a_2("phone", "INTEGER", true, 0));
                _columnsUser.put("money", new f.v.l.a.a_2("money", "INTEGER", false, 0));
                _columnsUser.put("gender", new f.v.l.a.a_2("gender", "INTEGER", false, 0));
                _columnsUser.put("ali_about", new f.v.l.a.a_2("ali_about", "TEXT", false, 0));
                _columnsUser.put("wx_about", new f.v.l.a.a_2("wx_about", "TEXT", false, 0));
                _columnsUser.put("real_name", new f.v.l.a.a_2("real_name", "TEXT", false, 0));
                _columnsUser.put("gtcid", new f.v.l.a.a_2("gtcid", "TEXT", false, 0));
                _columnsUser.put("limit_type", new f.v.l.a.a_2("limit_type", "INTEGER", true, 0));
                _columnsUser.put("limit_text", new f.v.l.a.a_2("limit_text", "TEXT", false, 0));
                _columnsUser.put("limit_time", new f.v.l.a.a_2("limit_time", "INTEGER", true, 0));
                _columnsUser.put("backgroundimg", new f.v.l.a.a_2("backgroundimg", "TEXT", false, 0));
                _columnsUser.put("sytemmsg_count", new f.v.l.a.a_2("sytemmsg_count", "INTEGER", true, 0));
                _columnsUser.put("hight_money", new f.v.l.a.a_2("hight_money", "INTEGER", true, 0));
                _columnsUser.put("master_userid", new f.v.l.a.a_2("master_userid", "TEXT", false, 0));
                _columnsUser.put("withdraw_money", new f.v.l.a.a_2("withdraw_money", "INTEGER", true, 0));
                _columnsUser.put("withdraw_count", new f.v.l.a.a_2("withdraw_count", "INTEGER", true, 0));
                _columnsUser.put("prentice_count", new f.v.l.a.a_2("prentice_count", "INTEGER", true, 0));
                _columnsUser.put("prentice_money", new f.v.l.a.a_2("prentice_money", "INTEGER", true, 0));
                _columnsUser.put("task_count", new f.v.l.a.a_2("task_count", "INTEGER", true, 0));
                _columnsUser.put("inviter_money", new f.v.l.a.a_2("inviter_money", "INTEGER", true, 0));
                _columnsUser.put("my_total_money", new f.v.l.a.a_2("my_total_money", "INTEGER", true, 0));
                _columnsUser.put("create_time", new f.v.l.a.a_2("create_time", "INTEGER", true, 0));
                _columnsUser.put("today_money", new f.v.l.a.a_2("today_money", "INTEGER", true, 0));
                _columnsUser.put("reg", new f.v.l.a.a_2("reg", "INTEGER", false, 0));
                final HashSet<f.v.l.a.b> _foreignKeysUser = new HashSet<f.v.l.a.b>(0);
                final HashSet<f.v.l.a.d_2> _indicesUser = new HashSet<f.v.l.a.d_2>(0);
                final f.v.l.a _infoUser = new f.v.l.a("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final f.v.l.a _existingUser = f.v.l.a.a(_db, "user");
                // A user table whose shape differs stops the open here, so any schema change needs
                // matching edits in a() and in this map.
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle user(com.brirelor.model1.bean.entity.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, f.v.l.a.a_2> _columnsCache = new HashMap<String, f.v.l.a.a_2>(2);
                // key is the TEXT NOT NULL primary key, hence true and 1; data is a nullable BLOB.
                _columnsCache.put("key", new f.v.l.a.a_2("key", "TEXT", true, 1));
                _columnsCache.put("data", new f.v.l.a.a_2("data", "BLOB", false, 0));
                final HashSet<f.v.l.a.b> _foreignKeysCache = new HashSet<f.v.l.a.b>(0);
                final HashSet<f.v.l.a.d_2> _indicesCache = new HashSet<f.v.l.a.d_2>(0);
                final f.v.l.a _infoCache = new f.v.l.a("cache", _columnsCache, _foreignKeysCache, _indicesCache);
                final f.v.l.a _existingCache = f.v.l.a.a(_db, "cache");
                // Same check for cache, made only after user has passed.
                if (!_infoCache.equals(_existingCache)) {
                    throw new IllegalStateException("Migration didn't properly handle cache(com.brirelor.model1.bean.entity.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _existingCache);
                }
            }
        }, "be80e1f3ad6e65f27686b3d282898338", "c5382054db2cd5fb7227d5139cd40cc8");
        final f.x.a.c_2.b.a _sqliteConfigBuilder = f.x.a.c_2.b.a(config.b);
        _sqliteConfigBuilder.c(config.c);
        _sqliteConfigBuilder.b(_openCallback);
        final f.x.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
        final f.x.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public f.v.d_2 d() {
        // The names listed here must match the tables created in a(): user and cache.
        return new f.v.d_2(this, "user", "cache");
    }

    @Override
    public CacheDao getUserDao() {
        // The fast path skips the lock once the field is set. The second check inside the lock
        // stops two threads from each building a CacheDaoImpl.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new CacheDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public UserDao getCacheDao() {
        // Same double-checked pattern as getUserDao, guarding cacheDao with the same lock.
        if (cacheDao != null) {
            return cacheDao;
        } else {
            synchronized(this) {
                if(cacheDao == null) {
                    cacheDao = new UserDaoImpl(this);
                }
                return cacheDao;
            }
        }
    }
}
