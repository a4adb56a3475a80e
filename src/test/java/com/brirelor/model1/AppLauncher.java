/*
 * Drives the app from a command script. A stack of Screen records stands for the back stack, with
 * the top as the visible activity. Each command run by exec acts on the top screen or on the
 * newest dialog or popup. step then lets the app run until quiet, follows the activities it
 * started or finished, delivers results to the screen below, and prints and screenshots the new
 * top. settle and catchUp move the looper's clock on with the wall clock plus the total slept, so
 * delayed tasks fall due as they would on a device.
 */
package com.brirelor.model1;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import app.net.BaseRequest;
import com.brirelor.model1.view.ToastLayout;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stub.server.BackendServer;

/**
 * The start command, not a test (its name does not end in Test, so `mvn test` skips it).
 * It does the host's part: starts the backend stand-in on localhost, launches the manifest's
 * launcher activity under Robolectric with the permissions a user would allow, follows each
 * activity the app starts, and after each step prints the current screen (with an open dialog or
 * popup, and the toasts shown during the step) and writes a PNG.
 * Commands (from -Dlauncher.script="a;b;c" or stdin): click ID|TEXT, type ID TEXT, back, wait,
 * start CLASS [key=value ...], pick PATH [PATH ...], sleep MS, push TEXT, shot, quit.
 * The app's classes are instrumented, so their wall clock is the device's (Robolectric's): it runs with the real
 * clock, and a sleep moves it and the stand-in server's clock on together.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.brirelor.model1.activity.", "com.brirelor.model1.bean.",
        "com.brirelor.model1.manager.", "com.brirelor.model1.model.", "com.brirelor.model1.room.",
        "com.brirelor.model1.service.", "com.brirelor.model1.view.", "com.brirelor.model1.MainActivity",
        "com.brirelor.model1.MyApplication", "com.brirelor.model1.MyAPPGlideModule",
        "com.brirelor.model1.DataBinderMapperImpl"}, shadows = AppLauncher.ShadowToastLayout.class)
public class AppLauncher {
    // The top is the foreground activity; those below it are paused and stopped, in the order they
    // were opened.
    private final Deque<Screen> stack = new ArrayDeque<>();
    // Numbers the screenshot files, so one run writes screen-0.png, screen-1.png and so on.
    private int shots;
    // How many of Robolectric's recorded plain toasts have already been printed. That list only
    // grows, so each toast is printed once.
    private int plainToasts;
    // Static because the shadow class is created by Robolectric and has no reference to the
    // launcher.
    private static final java.util.List<String> styledToasts = new java.util.ArrayList<>();
    private BackendServer server;
    // Total milliseconds added by sleep commands; catchUp adds this to the wall clock to get the
    // app's clock.
    private static long slept;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * -1 for a screen started without a result request; no result is delivered from such a
         * screen.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Notes each styled toast (ToastLayout) as the app shows it, then shows it. */
    @Implements(ToastLayout.class)
    public static class ShadowToastLayout extends org.robolectric.shadows.ShadowViewGroup {
        @RealObject private ToastLayout real;

        @Implementation
        public void showToast(long durationMillis) {
            // The recorded text is the joined text of every TextView, taken before the real method
            // runs.
            styledToasts.add(texts(real));
            // The @Direct reflector calls ToastLayout's own showToast, so the bar still shows and
            // hides as usual.
            reflector(ToastLayoutReflector.class, real).showToast(durationMillis);
        }
    }

    @ForType(ToastLayout.class)
    interface ToastLayoutReflector {
        @Direct void showToast(long durationMillis);
    }

    @Test
    public void run() throws Exception {
        // The backend server is running before any activity starts; catchUp then brings the
        // looper's clock level with the wall clock.
        server = TestServer.ensureStarted();
        catchUp();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests is granted up front, so no permission dialog
        // interrupts the script.
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setDataEnabled(true); // a SIM with mobile data on
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(app.getPackageName(), launcher.activityInfo.name));
        // Started with request code -1, so the first screen hands back no result.
        push(main, -1);
        step();
        String script = System.getProperty("launcher.script");
        if (script != null) {
            // Script commands are split on ';', so a typed text cannot contain one. The run stops
            // at the first command that returns false.
            for (String cmd : script.split(";")) if (!exec(cmd.trim())) break;
        } else {
            System.out.println("[app] commands: click ID|TEXT | type ID TEXT | back | wait | start CLASS [k=v ...] | pick PATH [PATH ...] | sleep MS | push TEXT | shot | quit");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) if (!exec(line.trim())) break;
        }
    }

    private boolean exec(String cmd) throws Exception {
        // Empty commands are skipped. With an empty stack, only start goes on; any other command
        // returns false and ends the run, for example back after the last activity has finished.
        if (cmd.isEmpty() || stack.isEmpty() && !cmd.startsWith("start ")) return !stack.isEmpty() || cmd.isEmpty();
        // The limit of 3 keeps the rest of the line whole: "type input hello world" gives the id
        // input and the text "hello world".
        String[] p = cmd.split("\\s+", 3);
        System.out.println("[app] > " + cmd);
        switch (p[0]) {
            case "quit": return false;
            case "shot": shot(); return true;
            case "wait": step(); return true;
            case "sleep": { // MS ms pass for the app and the server
                // The text after the five letters of "sleep" is the duration. The app's clock and
                // the server's clock move on by the same amount before step runs.
                long ms = Long.parseLong(cmd.substring(5).trim());
                slept += ms;
                server.advanceClock(ms);
                catchUp();
                break;
            }
            case "push": // the push service delivers TEXT to the app as Getui would
                // If delivery fails because no push client id is set, only a note is printed, and
                // the step still runs.
                if (!PushManager.getInstance().receive(cmd.substring(4).trim().getBytes(StandardCharsets.UTF_8))) {
                    System.out.println("[app] push not delivered: the app has no push client id (-Dgetui.clientid)");
                }
                break;
            case "back": top().onBackPressed(); break;
            case "click": {
                View v = find(cmd.substring(6).trim());
                if (v == null) { System.out.println("[app] no view " + cmd.substring(6).trim()); return true; }
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "type": {
                View v = find(p[1]);
                // setText fires the field's TextWatchers, so typing a 6-character code into
                // PhoneYanZhengActivity's code field starts its login.
                if (v instanceof TextView) ((TextView) v).setText(p.length > 2 ? p[2] : "");
                else System.out.println("[app] no text view " + p[1]);
                break;
            }
            case "start": {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), p[1]);
                if (p.length > 2) for (String kv : p[2].split("\\s+")) {
                    int eq = kv.indexOf('=');
                    // Each key=value becomes a String extra; an entry with no '=', or one starting
                    // with '=', is ignored. Because the values are Strings, an activity that reads
                    // the key with getIntExtra gets its default.
                    if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
                }
                push(intent, -1);
                break;
            }
            case "pick": { // the host's gallery or camera: the picker on top returns these image files
                java.util.ArrayList<LocalMedia> media = new java.util.ArrayList<>();
                for (String path : cmd.substring(4).trim().split("\\s+")) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    // Only the image header is decoded, for its size and MIME type; a file with an
                    // unrecognised type is labelled image/jpeg.
                    o.inJustDecodeBounds = true;
                    byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
                    LocalMedia m = new LocalMedia();
                    m.setPath(path);
                    m.setRealPath(path);
                    m.setMimeType(o.outMimeType != null ? o.outMimeType : "image/jpeg");
                    m.setWidth(o.outWidth);
                    m.setHeight(o.outHeight);
                    m.setSize(bytes.length);
                    media.add(m);
                }
                // The picker must have been started for a result; otherwise nothing is returned.
                if (stack.peek().requestCode < 0) { System.out.println("[app] no picker open"); return true; }
                // The picker finishes with RESULT_OK and the media list, and step then hands them
                // to the screen that asked.
                top().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(media));
                top().finish();
                break;
            }
            default: System.out.println("[app] unknown command: " + cmd); return true;
        }
        // Every command that gets this far is followed by a step, so its effects are settled and
        // shown.
        step();
        return true; // with no activity left, only a start goes on (the user opens the app again)
    }

    private Activity top() { return stack.peek().controller.get(); }

    private void push(Intent intent, int requestCode) {
        // The current top is paused and stopped before the next screen is built, as when a new
        // activity covers it.
        if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[app] no activity class " + intent.getComponent().getClassName());
            // If the class is unknown, the old top stays in front and is resumed again.
            if (!stack.isEmpty()) stack.peek().controller.start().resume();
            return;
        }
        // setup runs create, start and resume and makes the window visible, so the new screen is
        // ready to print.
        stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
        System.out.println("[app] started " + cls.getName());
    }

    /** Lets the app run (main looper, pending network replies), follows started and finished activities, prints the screen. */
    private void step() throws Exception {
        // Repeats while anything changed, because an activity that has just resumed may at once
        // start or finish another.
        for (boolean changed = true; changed; ) {
            settle();
            changed = false;
            if (stack.isEmpty()) break;
            ShadowActivity shadow = shadowOf(top());
            // Robolectric records plain starts as well, with request code -1, so both kinds of
            // start are followed here.
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null) {
                changed = true;
                // Intents without a component are meant for other apps and are only printed.
                if (next.intent.getComponent() == null) {
                    System.out.println("[app] intent for the host: " + next.intent);
                } else {
                    push(next.intent, next.requestCode);
                }
                continue;
            }
            // Finished screens below the top are destroyed and removed without resuming anything,
            // and their results are dropped.
            for (java.util.Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
                Screen below = it.next();
                if (below != stack.peek() && below.controller.get().isFinishing()) {
                    it.remove();
                    below.controller.destroy();
                    System.out.println("[app] finished " + below.controller.get().getClass().getName());
                }
            }
            // A finished top is popped. Its result is read before destroy, the screen below is
            // resumed, and the result is passed to it only if it was requested.
            if (top().isFinishing()) {
                changed = true;
                Screen done = stack.pop();
                int resultCode = shadowOf(done.controller.get()).getResultCode();
                Intent data = shadowOf(done.controller.get()).getResultIntent();
                done.controller.pause().stop().destroy();
                System.out.println("[app] finished " + done.controller.get().getClass().getName());
                if (stack.isEmpty()) { System.out.println("[app] no activity left"); break; }
                stack.peek().controller.start().resume();
                if (done.requestCode >= 0) shadowOf(top()).receiveResult(done.intent, resultCode, data);
            }
        }
        // Nothing is printed once the last activity has gone.
        if (stack.isEmpty()) return;
        print();
        shot();
    }

    /**
     * Runs the main looper's due work until no network call is running and nothing was posted to it for a while
     * (network replies are posted to it); timers that fall due later (a countdown's tick) don't keep the step going.
     */
    private static void settle() throws InterruptedException {
        // Returns after 600 ms with nothing posted and no HTTP call running or queued, or at the
        // latest after launcher.wait.ms, which defaults to 8000 ms.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + Long.getLong("launcher.wait.ms", 8000L);
        while (System.currentTimeMillis() < end) {
            // Checked before catchUp runs the tasks, so work that was already pending counts as
            // activity.
            boolean posted = !shadowOf(Looper.getMainLooper()).isIdle();
            catchUp();
            // BaseRequest.client's dispatcher counts the app's HTTP calls, so a reply still in
            // flight keeps the step going.
            if (posted || BaseRequest.client.dispatcher().runningCallsCount() + BaseRequest.client.dispatcher().queuedCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Time passes for the app as on a device: its clock (and the main looper's tasks that fall due) runs up to the real clock plus what was slept. */
    private static void catchUp() {
        // How far the looper's clock lags behind the wall clock plus the sleeps. If the two were
        // level and then 300 ms pass along with a 5000 ms sleep, the lag is 5300 ms, and idleFor
        // runs every task that falls due in that span.
        long behind = System.currentTimeMillis() + slept - SystemClock.uptimeMillis();
        // A zero or negative lag does nothing, so the clock never runs backwards.
        if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
    }

    private View find(String key) {
        // Search order: an open popup first, then an open dialog, then the top activity's window.
        Dialog d = ShadowDialog.getLatestDialog();
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = null;
        if (w != null && w.isShowing()) v = find(w.getContentView(), key);
        if (v == null && d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), key);
        return v != null ? v : find(top().getWindow().getDecorView(), key);
    }

    private View find(View root, String key) {
        // The key is first tried as a view id name. 0 means no such id, and a view found by id
        // must also be shown.
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        // Otherwise the key is matched against visible text, depth-first, and the first exact
        // match is returned.
        return findText(root, key);
    }

    private View findText(View v, String text) {
        // A hidden view's whole subtree is skipped.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print() {
        System.out.println("[app] screen " + top().getClass().getName());
        dump(top().getWindow().getDecorView(), "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("[app] dialog");
            dump(d.getWindow().getDecorView(), "  ");
        }
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (w != null && w.isShowing()) {
            System.out.println("[app] popup");
            dump(w.getContentView(), "  ");
        }
        java.util.List<Toast> plain = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Prints only the toasts shown since the last print.
        for (; plainToasts < plain.size(); plainToasts++) {
            Toast toast = plain.get(plainToasts);
            // A toast with a custom view prints the joined text of its views; for a text-only
            // toast, the text is read from the shadow's field.
            Object text = toast.getView() != null ? texts(toast.getView()) : ReflectionHelpers.getField(shadowOf(toast), "text");
            System.out.println("[app] toast \"" + text + "\"");
        }
        for (String text : styledToasts) System.out.println("[app] toast \"" + text + "\"");
        // Cleared so that the next step prints only new styled toasts.
        styledToasts.clear();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        // Texts are joined with no separator, so children "A" and "B" give "AB".
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static void dump(View v, String indent) {
        // Hidden views and their children are left out. A shown view is printed only if it has an
        // id or text, but its children are always visited.
        if (!v.isShown()) return;
        String name = "";
        if (v.getId() > 0) {
            // Generated ids have no resource name and throw here; such views are printed without a
            // name.
            try { name = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!name.isEmpty() || !text.isEmpty()) System.out.println("[app]" + indent + v.getClass().getSimpleName() + name + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private void shot() throws Exception {
        View root = top().getWindow().getDecorView();
        // A window not yet laid out has zero size and cannot back a bitmap, so no file is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's window is drawn over the activity from the same top-left corner; popups are
        // not drawn.
        if (d != null && d.isShowing()) d.getWindow().getDecorView().draw(new Canvas(b));
        // launcher.out sets the folder, which defaults to target/screenshots.
        File f = new File(System.getProperty("launcher.out", "target/screenshots"), "screen-" + (shots++) + ".png");
        f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
        System.out.println("[app] screenshot " + f.getPath());
    }
}
