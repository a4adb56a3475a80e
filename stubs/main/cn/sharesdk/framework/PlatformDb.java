// Stand-in for ShareSDK (not available): the user of the last authorization on a platform.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userGender;
    String userIcon;
    String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
