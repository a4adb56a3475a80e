/*
 * Throttles clicks across the whole app through one shared static timestamp. Each check compares
 * the current time with the last accepted click, and either rejects the click (with or without a
 * gray toast) or records the new time. All three checks share lastClickTime, so a click accepted
 * by one of them also blocks the others.
 */
package app.util;

import android.app.Activity;

import com.brirelor.model1.R;

public class ClickThrottle {
    /**
     * Written only when a click passes, so rejected clicks never extend the window.
     */
    public static long lastClickTime;

    public static boolean isFastClick(Activity activity) {
        long currentTime = System.currentTimeMillis();
        if (lastClickTime > 0 && currentTime - lastClickTime < 1000) {//要大于0  因为可能是0（从来没点过）
            String message = activity.getString(R.string.kuai);
            ToastUtil.showGrayToast(activity, message);
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /*快速点击*/
    public static boolean isRapidClick(Activity activity) {
        long currentTime = System.currentTimeMillis();
        // Same rule as isFastClick but with a 5000 ms window. For example, a last click at 10000
        // and a click now at 13000 gives 3000 < 5000, so the click is rejected.
        if (lastClickTime > 0 && currentTime - lastClickTime < 5000) {
            String message = activity.getString(R.string.kuai);
            ToastUtil.showGrayToast(activity, message);
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


    /**
     * 静默快速点击
     */
    public static boolean isRapidClickSilent() {
        // Same 1000 ms window as isFastClick, but no toast is shown, so no Activity is needed.
        long currentTime = System.currentTimeMillis();
        if (lastClickTime > 0 && currentTime - lastClickTime < 1000) {//要大于0  因为可能是0（从来没点过）
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
