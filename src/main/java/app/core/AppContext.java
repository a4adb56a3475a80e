package app.core;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, set once by InitializeService when the app starts.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
