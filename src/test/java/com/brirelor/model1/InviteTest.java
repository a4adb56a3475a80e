/*
 * Exercises the invite tab, team withdrawals, the prentice screen and the expert-apply QR dialog
 * under Robolectric. masterWithPrentice registers a prentice under a master and logs the master
 * back in, so the session belongs to the master. inviteTab builds the home screen on the team tab,
 * and decode reads a QR code from a bitmap with ZXing. The tests use the Ui helpers to tap,
 * confirm dialogs and read toasts. They check results both on screen and in the BackendServer's
 * stored user records, including which cached data a different user may see.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brirelor.model1.Ui.confirm;
import static com.brirelor.model1.Ui.styledToast;
import static com.brirelor.model1.Ui.tap;
import static com.brirelor.model1.Ui.toast;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.ApiConfig;
import app.util.ClickThrottle;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.brirelor.model1.activity.ExpertApplyActivity;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.PrenticeActivity;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Before
    public void clear() {
        // Only the cache is cleared here; tests that click the same control twice reset
        // ClickThrottle themselves.
        CacheDatabase.getInstance().clearAllTables();
    }

    /** Master and prentice accounts; the master stays logged in. */
    private static User masterWithPrentice(String masterPhone, String prenticePhone) {
        User master = TestLogin.login(masterPhone);
        TestLogin.login(prenticePhone, master.userId);
        // Logging the master in again last leaves the master, not the prentice, as the session
        // user.
        return TestLogin.login(masterPhone);
    }

    private static HomeActivity inviteTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.ll_tab_team));
        return home;
    }

    static String decode(Bitmap bm) throws Exception {
        // The pixels are copied into an ARGB int array of width times height; RGBLuminanceSource
        // reads the same array, and QRCodeReader throws if no code is found.
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
    }

    @Test
    public void inviteTabShowsLinkAndQrOfTheUsersCode() throws Exception {
        User me = masterWithPrentice("13900000901", "13900000902");
        // The expected invite link ends with the user's id.
        String link = "http://invite.example/invite.html?" + me.userId;
        HomeActivity home = inviteTab();
        tap(home.findViewById(R.id.teanm_lianjie));
        Dialog linkDialog = ShadowDialog.getLatestDialog();
        assertEquals(link, ((TextView) linkDialog.findViewById(R.id.invite_lianjie)).getText().toString());
        tap(linkDialog.findViewById(R.id.copay_code));
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping copy puts the link as the first item of the primary clip.
        assertEquals(link, cm.getPrimaryClip().getItemAt(0).getText().toString());
        tap(home.findViewById(R.id.teanm_haibao));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.invite_img);
        assertEquals(link, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // Storage write permission is granted right before the save, so the poster can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.save_code));
        // The poster is saved as daaren_<user id>.jpg in a folder named after the app under
        // external storage, and must not be empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_name) + "/daaren_" + me.userId + ".jpg").length() > 0);
    }

    @Test
    public void wechatInviteSharesTheLink() {
        User me = masterWithPrentice("13900000903", "13900000904");
        HomeActivity home = inviteTab();
        tap(home.findViewById(R.id.teanm_wchat));
        // OnekeyShare.lastShown holds the last share that was shown; its URL must be the same
        // invite link.
        assertEquals("http://invite.example/invite.html?" + me.userId, OnekeyShare.lastShown.url);
    }

    @Test
    public void teamWithdrawalRefusedBelowThresholdAndPaidAboveIt() {
        BackendServer server = TestServer.ensureStarted();
        User me = TestLogin.login("13900000905");
        // 2000 hundredths is 20, below the threshold, so the withdraw button only shows a toast.
        server.adjustBalance(me.userId, 2000, true);
        TestLogin.login("13900000905");
        HomeActivity home = inviteTab();
        tap(home.findViewById(R.id.teanm_withdraw));
        assertEquals("未到提现金额", toast());

        // Adding 5000 brings the total to 7000, shown as "70"; the refresh is forced so the tab
        // reads the new amount.
        server.adjustBalance(me.userId, 5000, true);
        ClickThrottle.lastClickTime = 0;
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        Wait.until(() -> "70".equals(((TextView) home.findViewById(R.id.teanm_withdraw_money)).getText().toString()));
        tap(home.findViewById(R.id.teanm_withdraw));
        Dialog withdraw = ShadowDialog.getLatestDialog();
        // With 70 available, the dialog offers 60.00.
        assertEquals("60.00元", ((TextView) withdraw.findViewById(R.id.withdrawa_money)).getText().toString());
        // With no payment account bound yet, choosing Alipay opens the binding dialog first.
        tap(withdraw.findViewById(R.id.alipay));
        Dialog bind = ShadowDialog.getLatestDialog();
        ((TextView) bind.findViewById(R.id.author_about)).setText("pay0905@example.com");
        ((TextView) bind.findViewById(R.id.about_name)).setText("张小明");
        tap(bind.findViewById(R.id.affle));
        // The binding is confirmed, and the server must then store the entered account.
        confirm();
        Wait.until(() -> "已成功绑定".equals(toast()));
        assertEquals("pay0905@example.com", server.user(me.userId).getString("aliAbout"));

        tap(home.findViewById(R.id.teanm_withdraw));
        tap(withdraw.findViewById(R.id.alipay));
        confirm();
        // After the payout, the server's withdrawMoney reaches 1000 and the tab shows 10, which is
        // 70 minus the 60 paid.
        Wait.until(() -> server.user(me.userId).getIntValue("withdrawMoney") == 1000);
        Wait.until(() -> "10".equals(((TextView) home.findViewById(R.id.teanm_withdraw_money)).getText().toString()));
    }

    @Test
    public void prenticeListSearchAndConfirm() {
        BackendServer server = TestServer.ensureStarted();
        User me = masterWithPrentice("13900000907", "13900000908");
        // The prentice's id is looked up on the server by phone number, given as a long.
        String prenticeId = server.userIdByPhone(13900000908L);
        PrenticeActivity act = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        Wait.until(() -> act.binding.recyclerView.getChildCount() == 1);
        // A master with no master of its own has the prompt layout hidden.
        assertEquals(View.GONE, act.binding.promptLayout.getVisibility());
        View row = act.binding.recyclerView.getChildAt(0);
        assertEquals("ID:" + prenticeId, ((TextView) row.findViewById(R.id.prentice_id)).getText().toString());

        // Searching for the prentice's own id opens a dialog that shows that id.
        act.binding.seqchEdit.setText(prenticeId);
        tap(act.binding.seqchText);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.find_prentice_id) != null);
        assertEquals("ID:" + prenticeId, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.find_prentice_id)).getText().toString());

        tap(row.findViewById(R.id.prentice_confirm));
        Wait.until(() -> "已确定".equals(((TextView) act.binding.recyclerView.getChildAt(0).findViewById(R.id.prentice_confirm)).getText().toString()));
        // Confirming a prentice pays 100 into the master's prenticeMoney.
        assertEquals(100, server.user(me.userId).getIntValue("prenticeMoney"));
    }

    /** A confirmed row's button, on a row that showed another prentice before, confirms no one. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aConfirmedRowConfirmsNoOtherPrentice() {
        BackendServer server = TestServer.ensureStarted();
        User me = TestLogin.login("13900000921");
        // Phones ending 22 to 28 give seven prentices under the same master.
        for (int i = 22; i < 29; i++) TestLogin.login("139000009" + i, me.userId);
        TestLogin.login("13900000921");
        PrenticeActivity act = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        RecyclerView list = act.binding.recyclerView;
        Wait.until(() -> list.getChildCount() == 7);
        tap(list.getChildAt(0).findViewById(R.id.prentice_confirm));
        Wait.until(() -> "已确定".equals(((TextView) list.getChildAt(0).findViewById(R.id.prentice_confirm)).getText().toString()));
        ClickThrottle.lastClickTime = 0;
        // performClick is used directly after the throttle reset. A confirmed row's button must
        // start no request: no progress dialog shows, and prenticeMoney stays at the single 100
        // payment.
        list.getChildAt(0).findViewById(R.id.prentice_confirm).performClick();
        assertFalse(act.adapter.progressDialog.isShowing());
        assertEquals(100, server.user(me.userId).getIntValue("prenticeMoney"));
    }

    @Test
    public void anotherUsersCachedPrenticeListIsNotShown() {
        User master = masterWithPrentice("13900000913", "13900000914");
        PrenticeActivity first = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        // Opening the list as the master fills the cache with that master's prentice.
        Wait.until(() -> first.binding.recyclerView.getChildCount() == 1);
        TestLogin.login("13900000915");
        PrenticeActivity act = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        // A different user with no prentices must get the empty state, not the master's cached
        // rows.
        Wait.until(() -> Ui.texts(act.binding.getRoot()).contains("暂无数据"));
        assertEquals(0, act.binding.recyclerView.getAdapter().getItemCount());

        User prentice = TestLogin.login("13900000914", master.userId);
        PrenticeActivity second = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        // A prentice's code text shows its master's id.
        Wait.until(() -> ("ID:" + master.userId).equals(second.binding.codeText.getText().toString()));
        TestLogin.login("13900000916", prentice.userId);
        // Offline, the user whose master is the prentice must not be shown the id of the
        // prentice's master from the cache.
        ApiConfig.baseUrl = "http://localhost:1";
        PrenticeActivity offline = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        Wait.until(() -> true);
        assertNotEquals("ID:" + master.userId, offline.binding.codeText.getText().toString());
    }

    @Test
    public void prenticeSeesItsMasterAndFindsNoStranger() {
        User master = TestLogin.login("13900000911");
        TestLogin.login("13900000912", master.userId);
        PrenticeActivity act = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        Wait.until(() -> ("ID:" + master.userId).equals(act.binding.codeText.getText().toString()));
        assertEquals(View.VISIBLE, act.binding.promptLayout.getVisibility());
        act.binding.seqchEdit.setText(master.userId);
        tap(act.binding.seqchText);
        // Searching for the master's id from the prentice's side finds no one, and the activity
        // shows a styled toast saying so.
        Wait.until(() -> "没有发现此人".equals(styledToast(act)));
    }

    @Test
    public void prenticeScreenWithNoSessionUserCloses() {
        // No login happens in this test after the cache tables are cleared, and the screen
        // finishes at once.
        PrenticeActivity act = Robolectric.buildActivity(PrenticeActivity.class).setup().get();
        assertTrue(act.isFinishing());
    }

    @Test
    public void expertApplyQrSaveThatCannotWriteSaysSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExpertApplyActivity act = Robolectric.buildActivity(ExpertApplyActivity.class).setup().get();
        // The public folder cannot be made: a file already has its name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), act.getString(R.string.app_name)).createNewFile());
        // Tapping the expert text opens the QR dialog; saving fails because the folder path is
        // taken by a file, and a failure toast is shown.
        tap(act.findViewById(R.id.expert_text));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.save_code));
        assertEquals("保存失败", toast());
    }

    @Test
    public void expertApplyQrDialogSavesTheImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExpertApplyActivity act = Robolectric.buildActivity(ExpertApplyActivity.class).setup().get();
        tap(act.findViewById(R.id.expert_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.save_code));
        File dir = new File(Environment.getExternalStorageDirectory(), act.getString(R.string.app_name));
        // The folder must hold exactly one daaren_ JPEG, which must not be empty.
        String[] saved = dir.list();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].startsWith("daaren_") && saved[0].endsWith(".jpg"));
        assertTrue(new File(dir, saved[0]).length() > 0);
    }
}
