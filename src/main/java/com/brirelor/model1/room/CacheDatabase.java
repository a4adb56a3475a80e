/*
 * Holds one Room database file named bianjie_cache, built once when the class is loaded and shared
 * through getInstance, and declares the two DAO accessors that Room implements.
 */
package com.brirelor.model1.room;

import app.user.dao.CacheDao;
import app.user.dao.UserDao;
import app.core.AppContext;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class CacheDatabase extends RoomDatabase {
    public static final CacheDatabase instance;

    static {
        RoomDatabase.Builder<CacheDatabase> builder = Room.databaseBuilder(AppContext.getContext(), CacheDatabase.class, "bianjie_cache");
        builder.allowMainThreadQueries();
        // A schema version change in either direction drops and recreates the tables, so cached
        // rows and user data are lost instead of migrated.
        builder.fallbackToDestructiveMigration();
        builder.fallbackToDestructiveMigrationOnDowngrade();
        instance = builder.build();
    }

    public static CacheDatabase getInstance(){
        return instance;
    }

    public abstract CacheDao getCacheDao();

    public abstract UserDao getUserDao();

}
