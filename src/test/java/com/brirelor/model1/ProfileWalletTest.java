/*
 * Tests the profile tab of HomeActivity, the invite-code dialog, WithdrawalActivity and
 * MoneyHistroyActivity's four list pages against the local backend server. Each test prepares
 * server state directly through api, secure, earnBySignIn and server.adjustBalance. It then runs
 * TestLogin.login again before opening a screen and reads the result from views, toasts and
 * dialogs. Amounts are whole cents on the server; yuan converts them to the text the screens show.
 * setUp clears the Room cache and the click throttle before every test, and the helpers at the end
 * share the tab, row and dialog plumbing.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brirelor.model1.Ui.confirm;
import static com.brirelor.model1.Ui.openProfile;
import static com.brirelor.model1.Ui.styledToast;
import static com.brirelor.model1.Ui.tap;
import static com.brirelor.model1.Ui.tapText;
import static com.brirelor.model1.Ui.texts;
import static com.brirelor.model1.Ui.toast;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.base.ListFragment;
import app.base.SocketBus;
import app.config.AppConfig;
import app.home.ProfileFragment;
import app.util.ClickThrottle;
import app.util.CryptoUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.activity.FeedBackActivity;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.MoneyHistroyActivity;
import com.brirelor.model1.activity.MysetingActivity;
import com.brirelor.model1.activity.PrenticeActivity;
import com.brirelor.model1.activity.ProblemActivity;
import com.brirelor.model1.activity.VipActivity;
import com.brirelor.model1.activity.WithdrawalActivity;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;
import java.util.function.BooleanSupplier;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileWalletTest {
    /**
     * The shared local backend server, used to read users and change balances directly.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
        // The Room cache may hold history from an earlier test; clearing it keeps each test's
        // lists its own.
        CacheDatabase.getInstance().clearAllTables();
        ClickThrottle.lastClickTime = 0;
    }

    // ---- jobs ----

    @Test
    public void profileTabShowsTheSignedInUsersNicknameIdAndBalance() {
        User u = TestLogin.login("13910100001");
        // Nicknames are set through the server API, before the login whose user the profile screen
        // shows.
        api("/user/updaNickName", "userid", u.userId, "nickname", "小明");
        // earned is in cents and is later shown in yuan, for example 30 cents as "0.3".
        int earned = earnBySignIn(u.userId);
        TestLogin.login("13910100001");
        HomeActivity home = openProfile();
        ProfileFragment profile = home.profileFragment;
        assertEquals("小明", profile.binding.titleLabel.getText().toString());
        assertEquals("ID:" + u.userId, profile.binding.codeText.getText().toString());
        assertEquals(yuan(earned), profile.binding.surplusMoneyText.getText().toString());

        // Raises the balance behind the open screen; only the pull-to-refresh below brings it onto
        // the profile.
        server.adjustBalance(u.userId, 500, false);
        ClickThrottle.lastClickTime = 0;
        profile.onRefresh(profile.binding.refreshLayout);
        // With earned at 30 cents, both the balance and the total would read "5.3", while today's
        // money stays "0.3".
        Wait.until(() -> yuan(earned + 500).equals(profile.binding.surplusMoneyText.getText().toString()));
        assertEquals(yuan(earned + 500), profile.binding.totalMoneyText.getText().toString());
        assertEquals(yuan(earned), profile.binding.todayMoneyText.getText().toString());
    }

    @Test
    public void inviterCodeUnknownIsRefusedAndARealOneBinds() {
        User master = TestLogin.login("13910100011");
        User me = TestLogin.login("13910100012");
        HomeActivity home = openProfile();
        tapText(home.profileFragment.binding.recyclerFriends, "邀请码");
        // The code 999999 is taken to belong to no user; the server refuses it and no master is
        // stored.
        typeAndBind(home, "999999");
        Wait.until(() -> "没有发现此人".equals(toast()));
        assertNull(server.user(me.userId).getString("masterUserid"));

        typeAndBind(home, master.userId);
        // A real user id brings up a dialog showing the inviter's nickname, which must be
        // confirmed before anything binds.
        Wait.until(() -> dialogView(R.id.inviter_nickname) != null);
        tap(dialogView(R.id.invite_affat));
        Wait.until(() -> "恭喜您有师傅了".equals(styledToast(home)));
        assertEquals(master.userId, server.user(me.userId).getString("masterUserid"));
        // The binding is stored on both sides: the apprentice's masterUserid and the master's
        // apprentice list.
        assertTrue(api("/prentice/getAll", "userid", master.userId).toString().contains("\"prenticeUserid\":\"" + me.userId + "\""));
        tapText(home.profileFragment.binding.recyclerFriends, "邀请码");
        // Once bound, the invite-code row no longer opens the dialog; it toasts the master's id
        // instead.
        assertEquals("已于" + master.userId + "绑定师徒关系", toast());
    }

    @Test
    public void withdrawalAsksForAnAccountThenLowersTheBalanceAndRefusesMoreThanIt() {
        User u = TestLogin.login("13910100021");
        // 1500 cents, which the withdrawal screen shows as "¥ 15".
        server.adjustBalance(u.userId, 1500, false);
        TestLogin.login("13910100021");
        HomeActivity home = openProfile();
        home.findViewById(R.id.my_withdrawal).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        assertEquals("¥ 15", w.binding.balanceText.getText().toString());

        // Picking an amount before any account is bound is allowed, but withdrawing is refused.
        pickAmount(w, 0);
        w.binding.withdrawButton.performClick();
        assertEquals("请先绑定支付宝", styledToast(w));

        w.binding.aliLayout.performClick();
        ((TextView) dialogView(R.id.author_about)).setText("pay@example.com");
        ((TextView) dialogView(R.id.about_name)).setText("张小明");
        // Submitting the account dialog asks for a confirmation before the binding is sent.
        dialogView(R.id.affle).performClick();
        confirm();
        Wait.until(() -> "已成功绑定".equals(styledToast(w)));
        assertEquals("pay@example.com", server.user(u.userId).getString("aliAbout"));

        // Position 1 shows a toast yet still selects 1000 cents, as the next assertion checks.
        pickAmount(w, 1);
        assertEquals("所选余额不足", styledToast(w));
        assertEquals(1000, w.selectedMoney);
        w.binding.withdrawButton.performClick();
        confirm();
        // 1500 − 1000 leaves 500 cents, shown as "¥ 5", and the server's money field matches.
        Wait.until(() -> "¥ 5".equals(w.binding.balanceText.getText().toString()));
        assertEquals(500, server.user(u.userId).getIntValue("money"));

        pickAmount(w, 0);
        // With 500 cents left, the amount at position 0 is refused as soon as it is picked.
        assertEquals("余额不足", styledToast(w));
    }

    @Test
    public void moneyHistoryTabsListTheSignInEarningAndTheWithdrawal() {
        User u = TestLogin.login("13910100031");
        int earned = earnBySignIn(u.userId);
        server.adjustBalance(u.userId, 1000, false);
        // secure sends the encrypted, signed form that the account and withdrawal paths require.
        secure("/user/bindingAbout", u.userId, "paytype", 1, "about", "a@example.com", "name", "李四");
        secure("/money/withdrawal", u.userId, "paytype", 1, "about", "a@example.com", "withdrawType", 2, "money", 1000);
        TestLogin.login("13910100031");
        HomeActivity home = openProfile();
        tapText(home.profileFragment.binding.recyclerCoupons, "账单明细");
        Intent next = shadowOf(home).getNextStartedActivity();
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class, next).setup().get();

        // The first page lists all records, newest first: the withdrawal at -10, the balance
        // change at +10, then the sign-in reward.
        String all = rows(h, 0, 3);
        // The earned amount goes through Pattern.quote because its yuan text may hold a '.', which
        // a regex would read as any character.
        assertTrue(all, all.matches("未设置昵称我的余额提现 \\(待审核\\)订单号:\\d+[-\\d :]+-10\\|未设置昵称余额发生了变化.*\\+10\\|"
                + "未设置昵称我签到领取红包奖励.*\\+" + java.util.regex.Pattern.quote(yuan(earned)) + "\\|"));
        // Page 3 lists withdrawals only.
        String withdrawals = rows(h, 3, 1);
        assertTrue(withdrawals, withdrawals.matches("未设置昵称我的余额提现 \\(待审核\\).*-10\\|"));
        tab(h, 1);
        ListFragment<?, ?> tasks = (ListFragment<?, ?>) h.fragments.get(1);
        // Page 1 shows its empty-state text and its adapter holds no rows.
        Wait.until(() -> texts(tasks.binding.getRoot()).contains("暂无数据"));
        assertEquals(0, tasks.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void vipActivityOpensByClassNameAndShowsItsBenefits() {
        // The intent names the class by string, so the check covers the name resolving as well as
        // the screen's content.
        Intent intent = new Intent().setClassName(RuntimeEnvironment(), "com.brirelor.model1.activity.VipActivity");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        String shown = texts(vip.findViewById(R.id.vip_recylcer));
        assertTrue(shown, shown.startsWith("时光加成卡所有任务奖励+10%VIP独有标识"));
        assertTrue(shown, shown.endsWith("提现优先VIP提现专属通过"));
    }

    // ---- rules and branches ----

    @Test
    public void menuRowsOpenTheirScreensAndSettingsResult886ClosesHome() {
        TestLogin.login("13910100041");
        HomeActivity home = openProfile();
        ProfileFragment p = home.profileFragment;
        // assertStarts resets the throttle before each tap, so the four taps in a row are all
        // handled.
        assertStarts(home, PrenticeActivity.class, () -> tapText(p.binding.recyclerCoupons, "推广后台"));
        assertStarts(home, ProblemActivity.class, () -> tapText(p.binding.recyclerCoupons, "帮助中心"));
        assertStarts(home, FeedBackActivity.class, () -> tapText(p.binding.recyclerFriends, "意见反馈"));
        assertStarts(home, MoneyHistroyActivity.class, () -> p.binding.historyText.performClick());

        tapText(p.binding.recyclerFriends, "在线客服");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogView(R.id.code_img) != null);
        // The service dialog is closed so the settings tap below is not blocked by it.
        p.kefuDialog.dismiss();

        tapText(p.binding.recyclerCoupons, "个人设置");
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MysetingActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings is started for a result; its result code is what closes Home.
        assertTrue(settings.requestCode != 0);
        // Result code 886 from settings finishes HomeActivity.
        shadowOf(home).receiveResult(settings.intent, 886, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void balanceSocketMessageRedrawsTheMoneyAndAStaleBalanceIsRefusedByTheServer() {
        User u = TestLogin.login("13910100051");
        secure("/user/bindingAbout", u.userId, "paytype", 1, "about", "b@example.com", "name", "王五");
        server.adjustBalance(u.userId, 1000, false);
        TestLogin.login("13910100051");
        HomeActivity home = openProfile();
        MessageSocket m = new MessageSocket();
        // The message goes to the bus channel named after ProfileFragment. Its amounts are cents:
        // 2550 becomes "25.5", 4000 becomes "40" and 120 becomes "1.2".
        m.id = 101;
        m.user = new User();
        m.user.money = 2550;
        m.user.myTotalMoney = 4000;
        m.user.todayMoney = 120;
        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(), m);
        Wait.until(() -> "25.5".equals(home.profileFragment.binding.surplusMoneyText.getText().toString()));
        assertEquals("40", home.profileFragment.binding.totalMoneyText.getText().toString());
        assertEquals("1.2", home.profileFragment.binding.todayMoneyText.getText().toString());

        TestLogin.login("13910100051");
        // The app logged in with 1000 cents, then the server drops to 400. The screen still offers
        // ¥ 10, but the server refuses the withdrawal, so money stays 400 and the label stays "¥
        // 10".
        server.adjustBalance(u.userId, -600, false);
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        pickAmount(w, 0);
        w.binding.withdrawButton.performClick();
        confirm();
        Wait.until(() -> "余额不足".equals(toast()));
        assertEquals(400, server.user(u.userId).getIntValue("money"));
        assertEquals("¥ 10", w.binding.balanceText.getText().toString());
    }

    @Test
    public void contributionTabListsAnApprenticesRewardAndFindsTheApprenticeById() {
        User master = TestLogin.login("13910100061");
        User apprentice = TestLogin.login("13910100062");
        // Links the apprentice to the master, so the apprentice's sign-in shows up on the master's
        // third page.
        api("/prentice/addPrentice", "myuserid", apprentice.userId, "userid", master.userId);
        earnBySignIn(apprentice.userId);
        TestLogin.login("13910100061");
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        String team = rows(h, 2, 1);
        assertTrue(team, team.contains("ID:" + apprentice.userId + "完成第1次任务"));
        app.home.PrenticeFragment f = (app.home.PrenticeFragment) h.fragments.get(2);
        // The search box takes an apprentice id; a match opens findDialog showing that id.
        f.binding.prenticeSeqchEdit.setText(apprentice.userId);
        tap(f.binding.searchLayout);
        Wait.until(() -> f.findDialog != null && f.findDialog.isShowing());
        assertEquals("ID:" + apprentice.userId, f.idView.getText().toString());
    }

    @Test
    public void anotherUsersCachedHistoryIsNotShownToTheNextUserOnTheDevice() {
        User master = TestLogin.login("13910100081");
        api("/prentice/addPrentice", "myuserid", TestLogin.login("13910100082").userId, "userid", master.userId);
        earnBySignIn(server.userIdByPhone(13910100082L));
        server.adjustBalance(master.userId, 5, false);
        TestLogin.login("13910100081");
        // Loading pages 0 and 2 here fills the cache with this user's records before the next user
        // logs in.
        MoneyHistroyActivity first = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        rows(first, 0, 1);
        rows(first, 2, 1);
        // A third user with no records logs in on the same device and cache.
        TestLogin.login("13910100083");
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        for (int index : new int[] {0, 2}) {
            tab(h, index);
            ListFragment<?, ?> f = (ListFragment<?, ?>) h.fragments.get(index);
            // Both pages must show the empty-state text rather than the cached rows of the earlier
            // user.
            Wait.until(() -> texts(f.binding.getRoot()).contains("暂无数据"));
            assertEquals(0, f.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void allTabPagesOnPastTheFirstPage() {
        User u = TestLogin.login("13910100071");
        // Fifteen records of 1 to 15 cents, so the smallest shows as "+0.01" and the largest as
        // "+0.15".
        for (int i = 1; i <= 15; i++) server.adjustBalance(u.userId, i, false);
        TestLogin.login("13910100071");
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        ListFragment<?, ?> all = (ListFragment<?, ?>) h.fragments.get(0);
        // The first load brings at least 12 rows, short of the 15 records.
        Wait.until(() -> all.recyclerView.getAdapter().getItemCount() >= 12);
        RecyclerView list = all.recyclerView;
        // The list is laid out 20000 px tall so every loaded row is on screen. The wait then
        // requires the count to reach all 15, which takes a further page.
        list.getLayoutParams().height = 20000;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        Wait.until(() -> list.getAdapter().getItemCount() == 15);
        String shown = texts(list);
        assertTrue(shown, shown.contains("+0.01") && shown.contains("+0.15"));
    }

    @Test
    public void moneyHistoryPagesComeBackForTheSameUserWhenTheScreenIsRecreated() {
        User u = TestLogin.login("13910100091");
        server.adjustBalance(u.userId, 100, false);
        TestLogin.login("13910100091");
        ActivityController<MoneyHistroyActivity> controller = Robolectric.buildActivity(MoneyHistroyActivity.class).setup();
        // Visiting every page before recreating means the activity saves state for all four
        // fragments.
        for (int i : new int[]{1, 2, 3, 0}) tab(controller.get(), i);

        controller.recreate();
        // After recreation the restored fragment is looked up in the fragment manager by type, and
        // its rows must come back with the 100-cent record as "+1".
        ListFragment<?, ?> all = (ListFragment<?, ?>) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.home.AllMoneyFragment).findFirst().get();
        Wait.until(() -> all.recyclerView != null && all.recyclerView.getChildCount() > 0);
        assertTrue(texts(all.recyclerView), texts(all.recyclerView).contains("+1"));
    }

    /** A page whose view is made again (its fragment detached and attached again) lists its records again. */
    @Test
    public void aHistoryPageMadeAgainListsItsRecords() {
        User u = TestLogin.login("13910100092");
        server.adjustBalance(u.userId, 7, false);
        TestLogin.login("13910100092");
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        String shown = rows(h, 0, 1);
        ListFragment<?, ?> all = (ListFragment<?, ?>) h.fragments.get(0);
        // commitNow runs each transaction at once, so the view is destroyed and made again before
        // rows() reads it.
        h.getSupportFragmentManager().beginTransaction().detach(all).commitNow();
        h.getSupportFragmentManager().beginTransaction().attach(all).commitNow();
        assertEquals(shown, rows(h, 0, 1));
    }

    /** A zero record scrolled into a row that showed another record shows nothing of that record. */
    @Test
    public void aZeroRecordInARecycledRowShowsNoOtherRecord() {
        User u = TestLogin.login("13910100093");
        // The zero record is made first, so it is the oldest and sits at position 10 once the ten
        // newer ones are listed above it.
        server.adjustBalance(u.userId, 0, false);
        for (int i = 1; i <= 10; i++) server.adjustBalance(u.userId, i, false);
        TestLogin.login("13910100093");
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        rows(h, 0, 1);
        RecyclerView list = ((ListFragment<?, ?>) h.fragments.get(0)).recyclerView;
        Wait.until(() -> list.getAdapter().getItemCount() == 11);
        // Scrolls 100 px at a time, at most 40 times, until position 10 is bound; this puts a zero
        // record into a row used for another record.
        for (int i = 0; i < 40 && list.findViewHolderForAdapterPosition(10) == null; i++) list.scrollBy(0, 100);
        // The zero record's row must show no text at all, including none left over from the record
        // the row showed before.
        assertEquals("", texts(list.findViewHolderForAdapterPosition(10).itemView));
    }

    /** Own records scrolled into rows that showed a team member's avatar no longer show that avatar. */
    @Test
    public void ownRecordsInRecycledRowsShowNoTeamMembersAvatar() {
        User me = TestLogin.login("13910100094");
        // The member is registered with this user as inviter, and is confirmed below so the
        // member's record appears in this user's list.
        User member = TestLogin.login("13910100095", me.userId);
        api("/user/updaAvatar", "userid", member.userId, "imgName", "art1.png");
        for (int i = 1; i <= 10; i++) server.adjustBalance(me.userId, i, false);
        api("/prentice/updaConfirm", "prenticeid", member.userId, "myuserid", me.userId);
        TestLogin.login("13910100094");
        MoneyHistroyActivity h = Robolectric.buildActivity(MoneyHistroyActivity.class).setup().get();
        rows(h, 0, 1);
        RecyclerView list = ((ListFragment<?, ?>) h.fragments.get(0)).recyclerView;
        Wait.until(() -> list.getAdapter().getItemCount() == 11);
        ImageView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_avtar);
        // The newest row belongs to the team member and must first load that avatar, so the later
        // check is not passing by default.
        Wait.until(() -> showsArt1(first));
        for (int i = 0; i < 40 && list.findViewHolderForAdapterPosition(10) == null; i++) list.scrollBy(0, 100);
        // After scrolling, rows showing this user's own records must not keep the member's
        // picture.
        for (int i = 0; i < list.getChildCount(); i++) assertFalse(showsArt1(list.getChildAt(i).findViewById(R.id.history_avtar)));
    }

    // ---- helpers ----

    /** The stand-in's art1.png (solid #e4572e) is the picture shown. */
    private static boolean showsArt1(ImageView v) {
        // Only a bitmap drawable can be checked; any other drawable counts as not showing the
        // picture.
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Compares the centre pixel with the solid opaque colour of art1.png.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == 0xFFE4572E;
    }

    /**
     * Returns the application as a Context. The method shares its name with Robolectric's class,
     * so the class is fully qualified inside it.
     */
    private static android.app.Application RuntimeEnvironment() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static Intent assertStarts(HomeActivity home, Class<?> cls, Runnable action) {
        // Resets the throttle so each call's tap is handled, even straight after the previous one.
        ClickThrottle.lastClickTime = 0;
        action.run();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void typeAndBind(HomeActivity home, String code) {
        // Uses the fragment's own invite dialog rather than the latest dialog, so other dialogs
        // shown on top do not get the typed code.
        Dialog invite = home.profileFragment.inviteDialog;
        ((TextView) invite.findViewById(R.id.invite_input)).setText(code);
        tap(invite.findViewById(R.id.invite_affat));
    }

    private static void pickAmount(WithdrawalActivity w, int position) {
        // A RecyclerView makes no view holders until it is measured and laid out. Without this the
        // holder lookup below returns null.
        w.binding.amountList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        w.binding.amountList.layout(0, 0, 480, 800);
        ((WithdrawalActivity.MoneyAdapter.MoneyViewHolder) w.binding.amountList.findViewHolderForAdapterPosition(position)).binding.checkFrame.performClick();
    }

    private static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog is showing, so Wait.until can keep polling instead of
        // failing on a closed dialog.
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    private static void tab(MoneyHistroyActivity h, int index) {
        h.binding.viewPager.setCurrentItem(index);
        // A page's fragment makes its list only once the page is selected; the wait covers that
        // delay.
        Wait.until(() -> ((ListFragment<?, ?>) h.fragments.get(index)).recyclerView != null);
    }

    /** Opens a money-history tab and waits for at least n rows; returns their texts. */
    private static String rows(MoneyHistroyActivity h, int index, int n) {
        tab(h, index);
        ListFragment<?, ?> f = (ListFragment<?, ?>) h.fragments.get(index);
        // Waits for at least n attached rows. Only attached rows are read, so rows scrolled off
        // screen are left out, each row's text followed by '|'.
        BooleanSupplier loaded = () -> f.recyclerView.getChildCount() >= n;
        Wait.until(loaded);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < f.recyclerView.getChildCount(); i++) b.append(texts(f.recyclerView.getChildAt(i))).append('|');
        return b.toString();
    }

    private static String yuan(int cents) {
        // The division by 100 is always exact, so no scale or rounding is needed: 1500 gives "15",
        // 2550 gives "25.5", 1 gives "0.01" and 0 gives "0".
        return java.math.BigDecimal.valueOf(cents).divide(new java.math.BigDecimal(100)).toString();
    }

    /** Earns the day's sign-in pot on the server as the Sign-in tab does: the first punch, both eggs of the day, the claim. */
    private int earnBySignIn(String userid) {
        // The punch and egg calls are signed with the MD5 of SIGN_SALT plus the user id; the claim
        // call below also puts its time before the id.
        String sign = DigestUtils.md5Hex(AppConfig.SIGN_SALT + userid);
        api("/hittime/signin", "userid", userid, "timeCount", "0", "sign", sign);
        api("/hittime/hitCard", "userid", userid, "type", "3", "sign", sign);
        api("/hittime/hitCard", "userid", userid, "type", "4", "sign", sign);
        long time = System.currentTimeMillis();
        JSONObject r = api("/user/hitCardMoney", "userid", userid, "time", String.valueOf(time),
                "sign", DigestUtils.md5Hex(AppConfig.SIGN_SALT + time + userid));
        // The claim must succeed; its nested data.data.money is the amount earned, in cents.
        assertEquals(r.toString(), "200", r.getString("status"));
        return r.getJSONObject("data").getJSONObject("data").getIntValue("money");
    }

    /** The encrypted json + sign the account and withdrawal paths take. */
    private JSONObject secure(String path, String userid, Object... kv) {
        // The payload holds userid, time and a sign built from the same time, so all three must
        // come from one timestamp.
        JSONObject j = new JSONObject();
        long time = System.currentTimeMillis();
        j.put("userid", userid);
        j.put("time", time);
        j.put("sign", DigestUtils.md5Hex(AppConfig.SIGN_SALT + time + userid));
        // kv alternates key and value; an odd count reads past the end and throws.
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        // The JSON text is encrypted with AppConfig.key and sent as the single "json" parameter.
        JSONObject r = api(path, "json", CryptoUtil.getInstance().encrypt(j.toJSONString(), AppConfig.key));
        assertEquals(r.toString(), "200", r.getString("status"));
        return r;
    }

    /**
     * A plain GET with the pairs as query parameters. The reply body is parsed as JSON whatever
     * its status, so callers check "status" themselves.
     */
    private JSONObject api(String path, String... kv) {
        HttpUrl.Builder url = HttpUrl.parse(server.baseUrl() + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        // try-with-resources closes the response once the body has been read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (java.io.IOException e) {
            // An I/O failure fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
