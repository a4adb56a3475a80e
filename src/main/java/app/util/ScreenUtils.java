/*
 * Reads the screen width and sets up the status bar. setStatusBarTransparent lets content draw
 * under a transparent bar with dark icons, and adjustTopMargin calls it, then pushes a view down
 * by the bar's height so the view is not hidden beneath it.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen size and status bar set-up. Every screen draws under a transparent status bar with dark
 * status bar icons.
 */
public class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's own status bar dimension and falls back to 0 when it is absent.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would draw its own scrim and override the transparent color
        // set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN puts content under the status bar, and LIGHT_STATUS_BAR switches the
        // bar's icons to dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Makes the status bar transparent and moves the view below it, plus extra pixels.
     */
    public static void adjustTopMargin(Activity activity, int extra, View view) {
        setStatusBarTransparent(activity);
        // The view's parent must give it MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // For example, a 63 px status bar plus extra 20 gives a top margin of 83 px.
        params.topMargin = getStatusBarHeight(activity) + extra;
        view.setLayoutParams(params);
    }
}
