// Stand-in for the JVerification SDK (not available): login result (6000 = success, content = token).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
