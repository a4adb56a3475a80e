/*
 * Drives HomeActivity's sign-in tab under Robolectric against a local BackendServer, checking
 * punches, egg hits, the claim threshold and what shows from the cache when offline. The device
 * uptime clock and the server's clock move together. setUp moves Robolectric's clock to a stored
 * start time, and sync hands the server the same change, so pass() can run ten minutes on both
 * without real waiting. keepClock stores the end time so each test starts later than the last.
 * Helpers find rows in the tab's RecyclerViews, tap with a gap longer than the app's tap throttle,
 * and run the main looper with Wait.until until the server's reply shows.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brirelor.model1.Ui.toast;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.ApiConfig;
import app.store.CacheStore;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.room.CacheDatabase;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import stub.server.BackendServer;

/**
 * The Sign-in tab (HomeActivity's third tab) against the backend stand-in. The tab's own clock is Robolectric's
 * (its package is instrumented), set with the server's to today's noon, so ten minutes can pass on both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.home", "app.util.ClickThrottle"})
public class SignInTest {
    // serverShift is the total device-minus-host clock offset already handed to the server. clock
    // is the uptime the next test starts at. Both are static so that setUp can read what keepClock
    // wrote.
    private static long serverShift, clock;
    private BackendServer server;

    @Before
    public void setUp() {
        // Empties the Room cache so that data cached in one test does not show in the next.
        CacheDatabase.getInstance().clearAllTables();
        // Besides returning the shared server, this resets ApiConfig.baseUrl to it, which undoes
        // the unreachable address set by the offline tests.
        server = TestServer.ensureStarted();
        // Set only on the first run: today at 12:00 local time, as epoch milliseconds. Later tests
        // start from the value keepClock stored instead.
        if (clock == 0) clock = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Moves Robolectric's uptime onto that wall time, so uptimeMillis reads like an epoch
        // timestamp. keepClock keeps clock ahead of the current uptime, so the step is forward.
        ShadowSystemClock.advanceBy(Duration.ofMillis(clock - SystemClock.uptimeMillis()));
        // Brings the server onto the new device time before the activity makes any request.
        sync();
    }

    /** The device clock never runs back between tests (the app keeps its last tap time in a static). */
    @After
    public void keepClock() {
        // One second past the test's end, so the next setUp moves the clock forward by at least a
        // second and its first tap comes well after the app's stored last tap time.
        clock = SystemClock.uptimeMillis() + 1000;
    }

    /** Puts the server's clock on the device's. */
    private void sync() {
        // Offset of the device clock from the host's wall clock. For example, a device at noon
        // plus 5 s while the host reads 09:00 gives 3 h 5 s.
        long shift = SystemClock.uptimeMillis() - System.currentTimeMillis();
        // Hands the server only the change since the last call. After a 1100 ms tap the shift
        // grows by about 1100 ms, and that is what the server gets.
        server.advanceClock(shift - serverShift);
        serverShift = shift;
    }

    /** Time passes for the device and the server alike. */
    private void pass(long millis) {
        // idleFor advances Robolectric's clock and runs the main-looper tasks that fall due in
        // that span, such as countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        sync();
    }

    /** A user's tap, a second after the last one (the app ignores faster taps). */
    private void tap(View v) {
        // 1100 ms keeps each tap more than a second after the previous one. The server's clock
        // moves by the same amount.
        pass(1100);
        v.performClick();
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root; a missing id throws a NullPointerException here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(HomeActivity home, int id) {
        // Searches the whole window, so dialogs are not included but every tab's views are.
        return text(home.getWindow().getDecorView(), id);
    }

    /** Row i of a list as it shows, with no scrolling. */
    private static View row(HomeActivity home, int list, int i) {
        RecyclerView r = home.findViewById(list);
        // Running the looper first lets pending adapter updates lay out.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row i
        // must be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int cents(String yuan) {
        // Drops the yuan sign and shifts two places: "0.65元" becomes 65. intValueExact throws if
        // the text has more than two decimals.
        return new BigDecimal(yuan.replace("元", "")).movePointRight(2).intValueExact();
    }

    private HomeActivity openSignIn(String phone) {
        // The session is stored before the activity is built, so HomeActivity starts signed in.
        TestLogin.login(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicked directly rather than through tap, so no time passes and the throttle is not
        // involved.
        home.findViewById(R.id.ll_tab_redpage).performClick();
        // A visible data layout is taken as the day's reply having arrived.
        Wait.until(() -> home.findViewById(R.id.sign_in_data_layout) != null
                && home.findViewById(R.id.sign_in_data_layout).getVisibility() == View.VISIBLE);
        return home;
    }

    private void punch(HomeActivity home, int slot) {
        // Taps the slot's button, then waits until that same row shows the punched text from the
        // server's reply.
        tap(row(home, R.id.sign_in_daka_recylcer, slot).findViewById(R.id.daka_bg));
        Wait.until(() -> text(row(home, R.id.sign_in_daka_recylcer, slot), R.id.daka_text).equals("已打卡"));
    }

    private void hitEgg(HomeActivity home, int i, String doneText) {
        tap(row(home, R.id.sign_in_see_recylcer, i));
        // An empty doneText means an egg with several hits a day: the wait is for "1/5" in its
        // title. Otherwise the wait is for doneText in the egg's own text.
        Wait.until(() -> text(row(home, R.id.sign_in_see_recylcer, i), doneText.isEmpty() ? R.id.see_titel : R.id.see_egg_text)
                .contains(doneText.isEmpty() ? "1/5" : doneText));
    }

    /** A punch and the two once-a-day eggs (each at least 0.1 yuan) take today's 0.5 past the 0.8 threshold. */
    private void reachThreshold(HomeActivity home) {
        punch(home, 0);
        hitEgg(home, 2, "已完成");
        hitEgg(home, 3, "已完成");
        TextView claim = home.findViewById(R.id.sign_in_get_money);
        // After the three gains, the claim button is enabled and shows its claim prompt.
        assertTrue(claim.isEnabled());
        assertEquals("立即领取签到奖励", claim.getText().toString());
    }

    /** The day as cached from a getSignIn reply that held no SignIn record yet; the server out of reach. */
    private ActivityController<HomeActivity> openOfflineWithoutSignIn(String phone) {
        // The key is "signInvo" plus the user id returned by login. The cached JSON has empty
        // eggTags, zero amounts and no sign-in record.
        CacheStore.save("signInvo" + TestLogin.login(phone).userId, "{\"eggTags\":[],\"highMoney\":0,\"money\":0}");
        // Points requests at port 1 on localhost instead of the test server, so the tab has only
        // the cache to show.
        ApiConfig.baseUrl = "http://localhost:1";
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.ll_tab_redpage).performClick();
        // The condition is already true, so this only runs the main looper once, including the
        // failed request's callbacks.
        Wait.until(() -> true);
        return controller;
    }

    @Test
    public void cachedDayWithoutSignInRecordShowsTheStripAndSurvivesAResume() {
        ActivityController<HomeActivity> controller = openOfflineWithoutSignIn("13900000708");
        HomeActivity home = controller.get();
        // Row 0 of the red list holds the first-time entry, built from the cache alone.
        assertTrue(Ui.textList(row(home, R.id.red_recylcerview, 0)).contains("第一次"));
        // 2.5 s of due work runs first. The pause and resume then send the tab through its resume
        // path with the cached day in place.
        pass(2500);
        controller.pause().resume();
        assertEquals("领取", text(home, R.id.sign_in_get_money));
    }

    @Test
    public void claimWithoutSignInRecordFetchesTheDayFirst() {
        HomeActivity home = openOfflineWithoutSignIn("13900000709").get();
        pass(3000);
        tap(home.findViewById(R.id.sign_in_get_money));
        // The claim needs the day first, and that fetch cannot reach the server, so the in-screen
        // toast shows the app's no-network string.
        Wait.until(() -> home.getString(R.string.no_net).equals(Ui.styledToast(home)));
    }

    @Test
    public void anotherUsersCachedDayIsNotShownOffline() {
        // Loads and caches the first user's day while online.
        openSignIn("13900000710");
        // The second user signs in on the same storage, then goes offline.
        TestLogin.login("13900000711");
        ApiConfig.baseUrl = "http://localhost:1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_redpage).performClick();
        Wait.until(() -> true);
        // The layout stays GONE because the first user's cache is kept under that user's id, not
        // this one's.
        assertEquals(View.GONE, home.findViewById(R.id.sign_in_data_layout).getVisibility());
    }

    @Test
    public void firstPunchOfTheDayShowsPunchedState() {
        HomeActivity home = openSignIn("13900000701");
        // A new user's first visit opens a first-sign-in dialog; its title is checked here.
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得第一次签到奖励", text(first.getWindow().getDecorView(), R.id.get_titel));
        // After the dialog's button is tapped, the counter reads zero of four punches.
        tap(first.findViewById(R.id.updadown));
        assertEquals("打卡有钱拿!(0/4次)", text(home, R.id.sign_in_today_money));
        // The fourth slot's right edge is inside the list's width, so all four slots fit without
        // scrolling.
        assertTrue(row(home, R.id.sign_in_daka_recylcer, 3).getRight() <= home.findViewById(R.id.sign_in_daka_recylcer).getWidth());

        punch(home, 0);
        assertEquals("打卡有钱拿!(1/4次)", text(home, R.id.sign_in_today_money));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.save_code));
        // The first reward plus one punch puts today's total between 0.60 and 0.80 yuan, which is
        // 60 to 80 cents.
        int today = cents(text(home, R.id.sign_in_today_money3));
        assertTrue(today >= 60 && today <= 80);
    }

    @Test
    public void secondPunchWaitsTenMinutesAfterTheFirst() {
        HomeActivity home = openSignIn("13900000702");
        punch(home, 0);
        View second = row(home, R.id.sign_in_daka_recylcer, 1);
        // After the first punch, slot 1 hides its button while the countdown runs.
        assertEquals(View.GONE, second.findViewById(R.id.daka_bg).getVisibility());
        // The pattern is 9 or 10 minutes and some seconds.
        String left = text(second, R.id.daka_time_text); // the server stamps the punch a moment after the tap
        assertTrue(left, left.matches("(9|10)分\\d+秒"));

        // After nine minutes the gap has not ended, so the button is still hidden.
        pass(9 * 60_000);
        second = row(home, R.id.sign_in_daka_recylcer, 1);
        assertEquals(View.GONE, second.findViewById(R.id.daka_bg).getVisibility());
        // Another 90 s makes 10.5 minutes in all, past the ten-minute gap. The row shows its punch
        // label again and can be punched.
        pass(90_000);
        second = row(home, R.id.sign_in_daka_recylcer, 1);
        assertEquals("点我打卡", text(second, R.id.daka_text));
        punch(home, 1);
        assertEquals("打卡有钱拿!(2/4次)", text(home, R.id.sign_in_today_money));
    }

    @Test
    public void eggHitAddsItsMoneyToToday() {
        HomeActivity home = openSignIn("13900000703");
        // Today's total before the hit, for example 65 cents.
        int before = cents(text(home, R.id.sign_in_today_money3));
        // The empty text makes the wait look for "1/5" in the egg's title.
        hitEgg(home, 0, "");
        Dialog egg = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您砸得金蛋", text(egg.getWindow().getDecorView(), R.id.get_titel));
        // The dialog's today_money shows this hit's prize.
        int won = cents(text(egg.getWindow().getDecorView(), R.id.today_money));
        assertTrue(won > 0);
        // The tab's total grows by exactly the prize: 65 + 12 = 77. The dialog's second amount
        // shows the same new total.
        assertEquals(before + won, cents(text(home, R.id.sign_in_today_money3)));
        assertEquals(before + won, cents(text(egg.getWindow().getDecorView(), R.id.today_money2)));
    }

    @Test
    public void onceADayEggIsDoneAfterOneHitAndRefusedByServerOnAStaleScreen() {
        HomeActivity first = openSignIn("13900000706");
        // Both screens load the day before any hit, so the second one shows stale state afterward.
        HomeActivity second = openSignIn("13900000706");
        hitEgg(first, 2, "已完成");
        int today = cents(text(first, R.id.sign_in_today_money3));
        // A second tap on the finished egg on the up-to-date screen changes nothing; the total is
        // checked half a second later.
        tap(row(first, R.id.sign_in_see_recylcer, 2));
        pass(500);
        assertEquals(today, cents(text(first, R.id.sign_in_today_money3)));

        tap(row(second, R.id.sign_in_see_recylcer, 2));
        // The stale screen still offers the hit, but the server refuses it and the app shows the
        // server's message in a toast.
        Wait.until(() -> "今天本类型砸金蛋次数满了".equals(toast()));
        // After the refusal, the egg's label stays in its unhit form.
        assertEquals("砸金蛋", text(row(second, R.id.sign_in_see_recylcer, 2), R.id.see_egg_text));
    }

    @Test
    public void claimOpensAtThresholdAndRaisesBalanceOnProfileAndHome() {
        HomeActivity home = openSignIn("13900000704");
        // Opens the Profile tab once so its balance view exists when the claim lands, then goes
        // back.
        home.findViewById(R.id.ll_tab_my).performClick();
        Wait.until(() -> home.findViewById(R.id.my_surplus_money) != null);
        home.findViewById(R.id.ll_tab_redpage).performClick();
        TextView claim = home.findViewById(R.id.sign_in_get_money);
        assertFalse(claim.isEnabled());
        // A new account's first reward of 0.5 is 0.3 short of the 0.8 threshold, so the button is
        // disabled and states the gap.
        assertEquals("还差0.3元才能领取签到奖励", claim.getText().toString());

        reachThreshold(home);
        int pot = cents(text(home, R.id.sign_in_today_money3));
        tap(claim);
        Wait.until(() -> "今天已经成功领取了".equals(claim.getText().toString()));
        assertFalse(claim.isEnabled());
        // The server's stored balance for the account equals the claimed pot, in cents.
        assertEquals(pot, server.user(server.userIdByPhone(13900000704L)).getIntValue("money"));
        // Converts cents to the shown yuan text: 95 gives "0.95", 100 gives "1".
        String balance = new BigDecimal(pot).movePointLeft(2).stripTrailingZeros().toPlainString();
        assertEquals(balance, text(home, R.id.my_surplus_money));
        home.findViewById(R.id.ll_tab_home).performClick();
        // The Home tab shows the same balance as Profile.
        assertEquals(balance, text(home, R.id.home_surplus_money));
    }

    @Test
    public void secondClaimSameDayIsRefusedWithServerCode() {
        HomeActivity first = openSignIn("13900000705");
        reachThreshold(first);
        // Opened after the threshold was reached, so its claim button is enabled. It goes stale
        // once the first screen claims.
        HomeActivity second = openSignIn("13900000705");
        TextView stale = second.findViewById(R.id.sign_in_get_money);
        assertTrue(stale.isEnabled());

        TextView claim = first.findViewById(R.id.sign_in_get_money);
        tap(claim);
        Wait.until(() -> "今天已经成功领取了".equals(claim.getText().toString()));
        // The stale claim reaches the server, which refuses it, and its message appears as a
        // toast.
        tap(stale);
        Wait.until(() -> "今天已经领取签到奖励了".equals(toast()));
    }
}
