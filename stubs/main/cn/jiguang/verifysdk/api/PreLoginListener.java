// Stand-in for the JVerification SDK (not available): pre-login result (7000 = success).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
