package com.brirelor.model1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import app.util.ClickThrottle;
import com.brirelor.model1.activity.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does and sees on a screen, shared by the tests: taps, texts, toasts, the open confirm dialog. */
public final class Ui {
    private Ui() { }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap, a second after the last one (the app refuses faster taps). */
    public static void tap(View v) {
        ClickThrottle.lastClickTime = 0;
        assertTrue(v.performClick());
        idle();
    }

    /** Taps the clickable view that holds the text under root. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** The positive button of the open confirm dialog. */
    public static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The texts of the text views under v, in order. */
    public static List<String> textList(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The texts under v, joined. */
    public static String texts(View v) {
        return String.join("", textList(v));
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    public static String toast() {
        idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() != null ? texts(t.getView()) : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The text of the app's in-screen toast (ToastUtil.showStyledToast) while it shows. */
    public static String styledToast(Activity a) {
        idle();
        View v = a.findViewById(R.id.rl_toast);
        return v == null || !((View) v.getParent()).isShown() ? null : texts(v);
    }

    /** HomeActivity on the Profile tab, with the signed-in user shown. */
    public static HomeActivity openProfile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_my).performClick();
        Wait.until(() -> home.profileFragment.binding != null && home.profileFragment.user != null);
        return home;
    }
}
