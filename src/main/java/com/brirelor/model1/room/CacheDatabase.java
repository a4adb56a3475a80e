package com.brirelor.model1.room;

import app.user.dao.CacheDao;
import app.user.dao.UserDao;
import app.core.AppContext;
import f.v.e_2;
import f.v.f_2;

public abstract class CacheDatabase extends f_2 {
    public static final CacheDatabase instance;

    static {
        // AppContext.getContext() runs during class loading, so it must already return a context
        // before anything first touches this class.
        f_2.a builder = e_2.a(AppContext.getContext(), CacheDatabase.class, "bianjie_cache");
        builder.a();
        builder.c();
        builder.d();
        instance = (CacheDatabase) builder.b();
    }

    public static CacheDatabase getInstance(){
        return instance;
    }

    public abstract CacheDao getUserDao();

    public abstract UserDao getCacheDao();

}
