// Stand-in for the MSA OAID SDK (not available): the application context, kept from InitSdk or
// taken from the running process.
package com.bun.miitmdid.content;

import android.content.Context;

public class ContextKeeper {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
