// Stand-in for the JVerification SDK (not available): login options, which the stand-in's login
// (no authorization page, no wait) does not need, so it keeps none.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }
}
