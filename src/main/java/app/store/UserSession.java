/*
 * Tracks the logged-in user. The id comes from SpUtil under "data"/"userid", the full record from
 * the Room user table, and a per-user cache prefix is built as "/" + id + "_". saveUser replaces
 * the stored user, fires the one-shot login listener and refreshes the prefix.
 */
package app.store;

import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;

import androidx.lifecycle.Observer;

import app.util.SpUtil;
import app.util.StringUtils;

/**
 * 当前登录用户
 */
public class UserSession {
    public static UserSession sessionInstance;
    public static String cachePrefix;

    public static UserSession getInstance() {
        if (sessionInstance != null)
            return sessionInstance;
        return sessionInstance = new UserSession();
    }

    public static String getCachePrefix() {
        // Computed once and then reused: id "42" gives "/42_". With no stored id it becomes "/_"
        // and stays so until saveUser runs.
        if(StringUtils.isEmpty(cachePrefix))
            cachePrefix = "/"+UserSession.getInstance().getUserId()+"_";
        return cachePrefix;
    }

    /**
     * 获取当前登录用户的userId
     */
    public String getUserId() {
        // Returns "" when no user id has been stored.
        return (String) SpUtil.get("data", "userid", "");
    }

    /**
     * 获取当前登录用户信息
     */
    public User getUser() {
        return CacheDatabase.getInstance().getUserDao().getUser(getUserId());
    }

    /**
     * 保存当前登录用户信息
     */
    public void saveUser(User user) {
        // Deletes by the currently stored id, which can differ from user.userId.
        CacheDatabase.getInstance().getUserDao().deleteUser(getUserId());
        CacheDatabase.getInstance().getUserDao().insertUsers(user);
        if (listener != null) {
            listener.onChanged(user);
            // Cleared after firing, so each registered listener is told of a login only once.
            listener = null;
        }

        cachePrefix = "/"+user.userId+"_";
    }

    /**
     * 用户登录成功之后的回调
     */
    public Observer listener;
}
