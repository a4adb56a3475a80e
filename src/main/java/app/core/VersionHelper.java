package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionHelper {

    /**
     * versionName of the installed app, or "" when the package manager cannot tell.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
