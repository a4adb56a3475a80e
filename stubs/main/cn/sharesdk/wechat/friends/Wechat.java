// Stand-in for ShareSDK (not available): name of the WeChat platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
