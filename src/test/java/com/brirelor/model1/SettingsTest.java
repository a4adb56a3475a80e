/*
 * Robolectric tests that drive the settings, nickname editor, feedback, help and system-message
 * screens end to end against the stub BackendServer, checking the views, the server's records and
 * the local Room cache. Each test first logs in through TestLogin where it needs a user, then
 * builds the screen and acts through taps and dialog confirmations. Server calls finish
 * asynchronously, so results are awaited with Wait.until before asserting. The private helpers
 * answer the image picker with generated PNG files, force RecyclerView layout so rows exist, and
 * fetch uploaded files back over HTTP.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brirelor.model1.Ui.confirm;
import static com.brirelor.model1.Ui.openProfile;
import static com.brirelor.model1.Ui.tap;
import static com.brirelor.model1.Ui.tapText;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.SystemMsgAdapter;
import app.databinding.SettingBinding;
import app.util.SpUtil;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.activity.FeedBackActivity;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.LoginActivity;
import com.brirelor.model1.activity.MysetingActivity;
import com.brirelor.model1.activity.NickSignActivity;
import com.brirelor.model1.activity.ProblemActivity;
import com.brirelor.model1.activity.SplashActivity;
import com.brirelor.model1.activity.SysytemMsgActivity;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stub.server.BackendServer;

/** Settings (payout account, avatar, nickname, logout), feedback, the help centre and system messages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // The server handle is fetched again before every test; the tests read its per-user
        // records and feedback list rather than the app's views alone.
        server = TestServer.ensureStarted();
        // PictureSelector takes a pick within 800 ms of real time after the last one for a double tap; tests pick faster than a user.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Clearing every table keeps cached users and unread counts from an earlier test out of
        // this one; each test also logs in with its own phone number, so the server-side users it
        // checks do not overlap.
        CacheDatabase.getInstance().clearAllTables();
        // Granting these permissions up front lets the screens' permission checks pass without any
        // request flow during a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    // ---- jobs ----

    @Test
    public void bindingAnAlipayAccountShowsItBound() {
        User u = TestLogin.login("13911110001");
        // Built directly rather than through the Profile tab, so nothing receives this screen's
        // result; the binding is reached through the static accessor.
        MysetingActivity s = Robolectric.buildActivity(MysetingActivity.class).setup().get();
        SettingBinding b = MysetingActivity.getBinding(s);
        // The placeholder text marks an unbound account; the wait below keys on it changing.
        assertEquals("点我绑定", b.aliTextView.getText().toString());
        tap(b.aliLayout);
        // Tapping the account row opens an input dialog, and its two fields are filled directly
        // before submitting.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.author_about)).setText("alice@example.com");
        ((TextView) d.findViewById(R.id.about_name)).setText("张小明");
        tap(d.findViewById(R.id.affle));
        // Submitting raises a second confirmation that must be accepted before the request is
        // sent.
        confirm();
        Wait.until(() -> !"点我绑定".equals(b.aliTextView.getText().toString()));
        // The shown account is masked: only its first and last characters remain with two stars
        // between, and the real name in brackets keeps its first and last characters with the
        // middle one starred.
        assertEquals("a**m(张*明)", b.aliTextView.getText().toString());
        assertEquals("alice@example.com", server.user(u.userId).getString("aliAbout"));
        // The account itself is checked on the server, while the real name is checked in the local
        // cache.
        assertEquals("张小明", CacheDatabase.getInstance().getUserDao().getUser(u.userId).realName);
    }

    @Test
    public void aPickedImageBecomesTheAvatarOnSettingsAndProfile() throws Exception {
        User u = TestLogin.login("13911110002");
        // Going through the Profile tab lets the test check that the fragment's user picks up the
        // new avatar.
        HomeActivity home = openProfile();
        MysetingActivity s = openSettings(home);
        // A 40 by 30 solid-colour PNG in the cache directory stands in for a photo from the
        // gallery.
        File image = image(0xFFCC2222, "avatar.png");
        tap(MysetingActivity.getBinding(s).avatarLayout);
        // The album entry of the avatar popup starts PictureSelector, whose pending launch pick
        // answers.
        tap(popup().getContentView().findViewById(R.id.tv_album));
        pick(s, image);
        confirm();
        // Both the upload and the profile refresh are asynchronous, so the wait covers both before
        // comparing names.
        Wait.until(() -> server.user(u.userId).getString("avatar") != null && home.profileFragment.user.avatar != null);
        String name = server.user(u.userId).getString("avatar");
        assertEquals(name, home.profileFragment.user.avatar);
        assertEquals(name, CacheDatabase.getInstance().getUserDao().getUser(u.userId).avatar);
        // The bytes served back under the head path match the original file byte for byte.
        assertArrayEquals(java.nio.file.Files.readAllBytes(image.toPath()), get("/head/" + name));
    }

    @Test
    public void aNewNicknameShowsOnProfileAndAnEmptyOneIsRefused() {
        User u = TestLogin.login("13911110003");
        HomeActivity home = openProfile();
        MysetingActivity s = openSettings(home);
        tap(MysetingActivity.getBinding(s).nicknameLayout);
        // The editor is started for a result; building it from the same intent gives it the extras
        // the settings screen sent.
        ShadowActivity.IntentForResult edit = shadowOf(s).getNextStartedActivityForResult();
        NickSignActivity nick = Robolectric.buildActivity(NickSignActivity.class, edit.intent).setup().get();
        // A whitespace-only nickname is refused: no confirmation dialog appears and the editor
        // stays open.
        nick.binding.signEditText.setText("   ");
        tap(nick.binding.submitButton);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(nick.isFinishing());
        nick.binding.signEditText.setText("小明同学");
        tap(nick.binding.submitButton);
        confirm();
        Wait.until(nick::isFinishing);
        // Robolectric does not pass results between separately built activities, so the editor's
        // result is handed back to settings by hand.
        shadowOf(s).receiveResult(edit.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小明同学", MysetingActivity.getBinding(s).nicknameView.getText().toString());
        Wait.until(() -> "小明同学".equals(home.profileFragment.binding.titleLabel.getText().toString()));
        assertEquals("小明同学", server.user(u.userId).getString("nickname"));
    }

    @Test
    public void theEditSpinnerClosesOnCancelAndOnTheSignature() {
        TestLogin.login("13911110009");
        // Built with no extras, this editor is on its nickname path; the second one below passes
        // type 2 for the signature path.
        NickSignActivity nick = Robolectric.buildActivity(NickSignActivity.class).setup().get();
        nick.binding.signEditText.setText("小红");
        tap(nick.binding.submitButton);
        // Cancelling the confirmation must also dismiss the progress spinner.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(nick.progressDialog.isShowing());
        NickSignActivity sign = Robolectric.buildActivity(NickSignActivity.class, new Intent().putExtra("type", 2)).setup().get();
        sign.binding.signEditText.setText("天天向上");
        tap(sign.binding.submitButton);
        confirm();
        // No wait is used here: the spinner must already be closed when confirm returns.
        assertFalse(sign.progressDialog.isShowing());
    }

    @Test
    public void feedbackTheServerRefusesClosesTheSpinner() {
        // No one is logged in, so the server answers 886 (log in again).
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        f.binding.inputEdit.setText("提现页面打不开");
        tap(f.binding.commitButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // The refusal surfaces as the no-login toast; once it appears the spinner must be gone.
        Wait.until(() -> f.getString(R.string.no_login).equals(Ui.toast()));
        assertFalse(f.progressDialog.isShowing());
    }

    @Test
    public void feedbackWithTwoImagesReachesTheServerAndEmptyTextIsRefused() throws Exception {
        User u = TestLogin.login("13911110004");
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The send button starts disabled and the counter shows zero of a 100-character limit.
        assertFalse(f.binding.commitButton.isEnabled());
        assertEquals("0/100", f.binding.countText.getText().toString());
        // onClick is called directly because a tap on a disabled view would not reach the
        // listener; with empty text no dialog may open.
        f.onClick(f.binding.commitButton);
        assertNull(ShadowDialog.getLatestDialog());
        f.binding.inputEdit.setText("提现页面打不开");
        // The first child of the image grid is the add tile.
        tap(f.binding.recycler.getChildAt(0).findViewById(R.id.add_img));
        tap(popup().getContentView().findViewById(R.id.tv_album));
        pick(f, image(0xFF2222CC, "one.png"), image(0xFF22CC22, "two.png"));
        // Layout has to be forced so the grid creates views for the new items: two images plus the
        // add tile make 3.
        layout(f.binding.recycler);
        assertEquals(3, f.binding.recycler.getChildCount());
        JSONObject got = send(f, u);
        assertEquals("提现页面打不开", got.getString("feedText"));
        assertEquals(2, got.getJSONArray("imgurl").size());
        // The server record carries the same two-entry list under both keys.
        assertEquals(got.getJSONArray("imgurl"), got.getJSONArray("images"));
    }

    /** One of two picked images removed before sending: the other one is sent, once. */
    @Test
    public void feedbackWithOneOfTwoImagesRemovedSendsTheOtherOnce() throws Exception {
        User u = TestLogin.login("13911110010");
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        f.binding.inputEdit.setText("图片选错了");
        tap(f.binding.recycler.getChildAt(0).findViewById(R.id.add_img));
        tap(popup().getContentView().findViewById(R.id.tv_album));
        pick(f, image(0xFF2222CC, "three.png"), image(0xFF22CC22, "four.png"));
        layout(f.binding.recycler);
        // Deleting through the first child's delete icon removes one picked image, leaving one
        // image and the add tile.
        tap(f.binding.recycler.getChildAt(0).findViewById(R.id.iv_del));
        layout(f.binding.recycler);
        assertEquals(2, f.binding.recycler.getChildCount());
        JSONObject got = send(f, u);
        // Exactly one URL arrives, so the removed image is not sent and the kept one is not sent
        // twice.
        assertEquals(1, got.getJSONArray("imgurl").size());
    }

    /** Sends the feedback with the dialog's OK and returns what the server got from this user. */
    private JSONObject send(FeedBackActivity f, User u) {
        tap(f.binding.commitButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // The feedback list on the server is not scoped to one test, so entries are matched by
        // this user's id both while waiting and when returning.
        Wait.until(() -> server.feedback().stream().anyMatch(j -> u.userId.equals(j.getString("userid"))));
        return server.feedback().stream().filter(j -> u.userId.equals(j.getString("userid"))).findFirst().get();
    }

    @Test
    public void theHelpCentreShowsAndHidesItsAnswers() {
        ProblemActivity p = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        // Each answer starts hidden; clicking its row shows it and a second click hides it again.
        assertEquals(View.GONE, p.binding.problemText3.getVisibility());
        p.binding.problemLayout3.performClick();
        assertEquals(View.VISIBLE, p.binding.problemText3.getVisibility());
        assertTrue(p.binding.problemText3.getText().toString().contains("0.8元"));
        p.binding.problemLayout3.performClick();
        assertEquals(View.GONE, p.binding.problemText3.getVisibility());
        p.binding.problemFeedBack.performClick();
        // The feedback link at the bottom starts the feedback screen.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesAreListedOpenedDeletedAndAllMarkedRead() {
        User u = TestLogin.login("13911110005");
        // A new user starts with two unread system messages on the server.
        assertEquals(2, server.user(u.userId).getIntValue("sytemmsgCount"));
        SysytemMsgActivity m = Robolectric.buildActivity(SysytemMsgActivity.class).setup().get();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        SystemMsgAdapter adapter = (SystemMsgAdapter) list.getAdapter();
        // The list loads asynchronously, so the wait covers both the list being set and its size.
        Wait.until(() -> adapter.getCurrentList() != null && adapter.getCurrentList().size() == 2);
        layout(list);
        assertEquals("安全提醒", adapter.getCurrentList().get(0).titel);
        View red = list.getChildAt(0).findViewById(R.id.sytem_red);
        // Tapping a red dot marks that message read: the server count drops from 2 to 1, the
        // item's see flag becomes 0 and the cached unread count is 1.
        tap(red);
        Wait.until(() -> server.user(u.userId).getIntValue("sytemmsgCount") == 1 && adapter.getCurrentList().get(0).see == 0);
        // Laying out again rebinds the row so the hidden dot can be seen.
        layout(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.sytem_red).getVisibility());
        assertEquals(1, CacheDatabase.getInstance().getUserDao().getUnreadCount(u.userId));

        tap(list.getChildAt(0).findViewById(R.id.sys_del));
        confirm();
        // After deletion the other message is the only one left.
        Wait.until(() -> adapter.getCurrentList().size() == 1);
        assertEquals("欢迎加入", adapter.getCurrentList().get(0).titel);

        View clearAll = m.findViewById(R.id.del_red_all);
        assertEquals(View.VISIBLE, clearAll.getVisibility());
        // Clearing all marks every message read locally and on the server and hides the button,
        // which stays hidden on a freshly opened screen.
        tap(clearAll);
        confirm();
        Wait.until(() -> clearAll.getVisibility() == View.GONE);
        assertEquals(0, CacheDatabase.getInstance().getUserDao().getUnreadCount(u.userId));
        assertEquals(0, server.user(u.userId).getIntValue("sytemmsgCount"));
        SysytemMsgActivity reopened = Robolectric.buildActivity(SysytemMsgActivity.class).setup().get();
        assertEquals(View.GONE, reopened.findViewById(R.id.del_red_all).getVisibility());
    }

    @Test
    public void logoutClearsTheLoginSoTheNextStartRoutesToLogin() {
        User u = TestLogin.login("13911110006");
        MysetingActivity s = Robolectric.buildActivity(MysetingActivity.class).setup().get();
        // Logging out after confirmation finishes settings with result 886, empties the stored
        // user id and removes the cached user.
        tap(MysetingActivity.getBinding(s).logoutView);
        confirm();
        assertTrue(s.isFinishing());
        assertEquals(886, shadowOf(s).getResultCode());
        assertEquals("", SpUtil.get("data", "userid", ""));
        assertNull(CacheDatabase.getInstance().getUserDao().getUser(u.userId));
        // Earlier started activities are cleared so the next started activity read below is the
        // one the splash screen launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- rules ----

    /** Messages are paged by the last message's id: past the first page (12), the older ones load too. */
    @Test
    public void messagesPastTheFirstPageLoad() {
        User master = TestLogin.login("13911110007");
        // Twelve logins with phones ending 10 to 21 name the master's id as second argument; with
        // the master's own two messages, 12 plus 2 gives the 14 awaited below, one more page than
        // the first 12.
        for (int i = 10; i < 22; i++) TestLogin.login("139111101" + i, master.userId);
        // Logging in as the master again makes the screen load that user's messages.
        TestLogin.login("13911110007");
        SysytemMsgActivity m = Robolectric.buildActivity(SysytemMsgActivity.class).setup().get();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        SystemMsgAdapter adapter = (SystemMsgAdapter) list.getAdapter();
        Wait.until(() -> adapter.getCurrentList() != null && adapter.getCurrentList().size() >= 12);
        layout(list);
        // Scrolling to position 11, the last row of the first page, triggers the next page keyed
        // by that row's id.
        list.scrollToPosition(11);
        layout(list);
        Wait.until(() -> adapter.getCurrentList().size() == 14);
        // The oldest message, the welcome one, ends up last at index 13.
        assertEquals("欢迎加入", adapter.getCurrentList().get(13).titel);
    }

    // ---- helpers ----

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** PictureSelector's screen, started for a result, returns the files as the user's choice. */
    private static void pick(Activity a, File... files) {
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The launch is checked to be PictureSelector's screen before it is answered.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.intent.getComponent().getClassName());
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setMimeType("image/png");
            // The size given matches the 40 by 30 bitmaps that image writes.
            m.setWidth(40);
            m.setHeight(30);
            media.add(m);
        }
        // putIntentResult packs the media list into the result intent, which is delivered as an OK
        // result to the pending launch.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    private static File image(int color, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // PNG is lossless, so the quality argument of 100 has no effect.
        try (FileOutputStream os = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
        return f;
    }

    private static void layout(ViewGroup v) {
        // An exact width of 480 and up to 4000 pixels of height let all rows of these short lists
        // be laid out as child views.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** 个人设置 on the Profile tab, started for its result as the tab starts it. */
    private static MysetingActivity openSettings(HomeActivity home) {
        // The settings entry is found by its label in the Profile tab's list.
        tapText(home.profileFragment.binding.recyclerCoupons, "个人设置");
        // Reusing the intent the tab started gives the settings screen the same extras as in the
        // app.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityController<MysetingActivity> c = Robolectric.buildActivity(MysetingActivity.class, intent).setup();
        return c.get();
    }

    private byte[] get(String path) throws Exception {
        // A plain GET against the stub server's base URL; try-with-resources closes the response
        // after its body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return r.body().bytes();
        }
    }
}
