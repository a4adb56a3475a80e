// Stand-in for the JVerification one-click login SDK (not available): the carrier's number comes
// from the system property "jverify.phone" and is handed on as the login token (the backend
// stand-in reads the token as the number); with the property unset pre-login and login fail.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    private static String phone() {
        String phone = System.getProperty("jverify.phone");
        return initialized && phone != null && !phone.isEmpty() ? phone : null;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (phone() != null) {
            listener.onResult(7000, "preLogin success");
        } else {
            listener.onResult(7001, "preLogin failed: no carrier number");
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String phone = phone();
        if (phone != null) {
            listener.onResult(6000, phone, null);
        } else {
            listener.onResult(6001, "fetch loginToken failed", null);
        }
    }

    /** No authorization page is shown by the stand-in, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
