/*
 * Reads and writes key and blob rows of the `cache` table through a RoomDatabase. The constructor
 * builds one insert adapter and one update adapter. Both use bindCache to put the key in parameter
 * 1 and the data in parameter 2, and the update adapter binds the key again as parameter 3 for its
 * WHERE clause. insertCache and updateCache each run their adapter inside a transaction of their
 * own. getCache runs a one-row query and maps the first row, if there is one, to a new Cache.
 */
package app.common.core.dao;

import android.database.Cursor;

import com.brirelor.model1.bean.entity.Cache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.dao.CacheDao;

/**
 * Room-style implementation of CacheDao over the `cache` table that CacheDatabase_Impl creates.
 */
public final class CacheDaoImpl implements CacheDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Cache> cacheInsertAdapter;

    public final EntityDeletionOrUpdateAdapter<Cache> cacheUpdateAdapter;

    public CacheDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.cacheInsertAdapter = new EntityInsertionAdapter<Cache>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite replace a row that would break a uniqueness constraint
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `cache`(`key`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Cache value) {
                bindCache(stmt, value);
            }
        };
        this.cacheUpdateAdapter = new EntityDeletionOrUpdateAdapter<Cache>(__db) {
            @Override
            public String createQuery() {
                // The new key and the matched key are the same value, so an update changes only
                // the data and never renames a row; OR ABORT stops the statement on a constraint
                // violation.
                return "UPDATE OR ABORT `cache` SET `key` = ?,`data` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Cache value) {
                bindCache(stmt, value);
                // A null key binds NULL, and `key` = NULL is never true in SQL, so such an update
                // changes no row.
                if (value.key == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.key);
                }
            }
        };
    }

    /**
     * Both adapters call this, so the order of parameters 1 and 2 must match the column list of
     * the INSERT and the SET clause of the UPDATE.
     */
    static void bindCache(SupportSQLiteStatement stmt, Cache value) {
        if (value.key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.key);
        }
        if (value.data == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindBlob(2, value.data);
        }
    }

    @Override
    public long insertCache(Cache cache) {
        database.beginTransaction();
        try {
            // Returns the rowid that SQLite gives the inserted row.
            long _result = cacheInsertAdapter.insertAndReturnId(cache);
            // If the adapter throws, this line is skipped, and endTransaction in the finally block
            // then rolls the write back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateCache(Cache cache) {
        database.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed, which is 0 when no row has the
            // key.
            int _total = cacheUpdateAdapter.handle(cache);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Cache getCache(String key) {
        final String _sql = "SELECT * FROM cache WHERE `key`=? limit 1";
        // acquire takes a pooled query object with one argument slot; release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Throws if the result has no such column, instead of reading a wrong index.
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            // Stays null when no row matches, so callers get null for an unknown key.
            Cache _result = null;
            if (_cursor.moveToFirst()) {
                _result = new Cache();
                _result.key = _cursor.getString(_cursorIndexOfKey);
                _result.data = _cursor.getBlob(_cursorIndexOfData);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
