package app.init;

import android.app.Application;

import com.igexin.sdk.PushManager;

import app.core.AppContext;

/**
 * Start-up work of the application: the application context holder first (the Room database
 * reads it when its class loads), then the push SDK.
 */
public class InitializeService {
    public static void start(Application application) {
        AppContext.init(application);
        PushManager.getInstance().initialize(application);
    }
}
