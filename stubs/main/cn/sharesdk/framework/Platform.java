// Stand-in for ShareSDK (not available): the user a platform reports comes from system properties
// named after it in lower case, e.g. "wechat.openid", "wechat.nickname", "wechat.avatar" and
// "wechat.gender"; with no "<name>.openid" the authorization fails through onError.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        String prefix = name.toLowerCase() + ".";
        String openId = System.getProperty(prefix + "openid");
        if (openId == null || openId.isEmpty()) {
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " authorization failed"));
            }
            return;
        }
        db.userId = openId;
        db.userName = System.getProperty(prefix + "nickname");
        db.userIcon = System.getProperty(prefix + "avatar");
        db.userGender = System.getProperty(prefix + "gender", "");
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", db.userId);
        user.put("nickname", db.userName);
        user.put("headimgurl", db.userIcon);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, user);
        }
    }
}
