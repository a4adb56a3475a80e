package app.user.dao;

import com.brirelor.model1.bean.entity.Cache;

/**
 * Cache rows are read back by key; insert and update take a whole Cache entity.
 */
public interface CacheDao {
    long insertCache(Cache cache);

    int updateCache(Cache cache);

    Cache getCache(String key);
}
