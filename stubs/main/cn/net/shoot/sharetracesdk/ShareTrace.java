// Stand-in for the ShareTrace attribution SDK (not available): the install parameters (the
// inviter code) come from the system property "sharetrace.params", and are reported as an error
// when it is unset; wake-up parameters are the query of the link (intent data) that opened the app.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class ShareTrace {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        String params = System.getProperty("sharetrace.params");
        if (application == null) {
            listener.onError(-1, "ShareTrace is not initialized");
        } else if (params == null || params.isEmpty()) {
            listener.onError(-2, "no install parameters");
        } else {
            listener.onInstall(new AppData(params, null));
        }
    }

    public static void getWakeUpTrace(Intent intent, ShareTraceWakeUpListener listener) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            listener.onWakeUp(new AppData(data.getQuery(), data.getScheme()));
        }
    }
}
