/*
 * Exercises HomeActivity under Robolectric: tab switching, the Home tab's balance and today's
 * earnings, the version check and ban handling, the game ad list and task list,
 * PhoneMoneyActivity, push messages, and screen recreation. Each test logs in through TestLogin
 * and changes server-side state through the shared BackendServer, for example balances or limit
 * types. The stub's latest version, APK file and push client id are steered by system properties,
 * which tearDown clears after every test. setUp grants phone-state and storage permissions, clears
 * the cache tables and resets the click throttle. Helpers build the home screen, read TextViews,
 * wait for the version dialog, open the game list and collect row texts.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.config.ApiConfig;
import app.core.VersionHelper;
import app.home.AdListFragment;
import app.home.HomeFragment;
import app.home.MokuTaskFragment;
import app.home.TaskListFragment;
import app.util.ClickThrottle;
import app.util.SpUtil;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.PhoneMoneyActivity;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;
import com.brirelor.model1.service.IntentService;
import com.igexin.sdk.PushManager;
import com.jalnolio.workwall.AdListDetailActivity;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stub.server.BackendServer;

/** HomeActivity's tabs, the Home tab (balance, version check, ban), the game ad list, PhoneMoneyActivity and push. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept so tests can change the logged-in user's balance and limit type on the server side.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
        // Granted before any activity is built, so screens that check these permissions at start
        // see them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CacheDatabase.getInstance().clearAllTables();
        ClickThrottle.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        // These properties are process-wide; clearing them keeps one test's version, APK or client
        // id from reaching the next.
        System.clearProperty("server.latest.version");
        System.clearProperty("server.apk.file");
        System.clearProperty("getui.clientid");
    }

    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Wait.until(() -> true);
        return home;
    }

    private static String text(Fragment f, int id) {
        // Assumes the fragment's view exists and that the id names a TextView.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Waits past the Home tab's delayed version check and returns the dialog it opened, if any. */
    private static Dialog afterVersionCheck(HomeActivity home) {
        // The 4-second deadline covers the delayed check; if no dialog shows by then, the wait
        // ends and the method returns null.
        long end = System.currentTimeMillis() + 4000;
        Wait.until(() -> ShadowDialog.getLatestDialog() != null || System.currentTimeMillis() > end);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeTabShowsTheServersBalanceAndRefreshReadsItAgain() {
        User first = TestLogin.login("13900060001");
        // Amounts are in hundredths: 1234 is shown as "12.34". The second login fetches the user
        // again with the new balance.
        server.adjustBalance(first.userId, 1234, false);
        TestLogin.login("13900060001");
        HomeActivity home = startHome();
        Fragment homeTab = home.fragments.get(0);
        assertTrue(homeTab.isVisible());
        assertEquals("12.34", text(homeTab, R.id.home_surplus_money));
        assertEquals("0元", text(homeTab, R.id.home_today_money));

        // Adds 100 to the balance on the server, so the refresh should read 1334, shown as
        // "13.34".
        server.adjustBalance(first.userId, 100, false);
        ((HomeFragment) homeTab).onRefresh(null);
        Wait.until(() -> "13.34".equals(text(homeTab, R.id.home_surplus_money)));
        assertEquals("13.34", text(homeTab, R.id.home_zong_money));
    }

    @Test
    public void todaysEarningsShowOnTheSameDayAndResetOnANewOne() {
        User user = TestLogin.login("13900060009");
        // todayMoney 250 is saved to the session with lastTime set to now, so the same day applies
        // and it shows as "2.5元".
        user.todayMoney = 250;
        app.store.UserSession.getInstance().saveUser(user);
        SpUtil.put("data", "lastTime", System.currentTimeMillis());
        assertEquals("2.5元", text(startHome().fragments.get(0), R.id.home_today_money));

        // Moving lastTime back 86,400,000 ms, one full day, makes it a new day. The shown value
        // and the stored user's todayMoney both reset, and lastTime is rewritten to within the
        // last minute.
        SpUtil.put("data", "lastTime", System.currentTimeMillis() - 86_400_000L);
        assertEquals("0元", text(startHome().fragments.get(0), R.id.home_today_money));
        assertEquals(0, CacheDatabase.getInstance().getUserDao().getUser(user.userId).todayMoney);
        assertTrue((Long) SpUtil.get("data", "lastTime", 0L) > System.currentTimeMillis() - 60_000L);
    }

    @Test
    public void eachTabButtonShowsItsFragment() {
        TestLogin.login("13900060002");
        HomeActivity home = startHome();
        // The buttons are listed in the same order as home.fragments, so button i must show
        // fragment i.
        int[] buttons = {R.id.ll_tab_home, R.id.ll_tab_community, R.id.ll_tab_redpage, R.id.ll_tab_team, R.id.ll_tab_my};
        // Visiting 1, 2, 3, 4 and then 0 switches away from a different tab each time and ends
        // back on Home.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            home.findViewById(buttons[i]).performClick();
            Wait.until(() -> true);
            for (int j = 0; j < buttons.length; j++) {
                // Exactly one fragment may be visible: the one whose index matches the clicked
                // button.
                assertEquals("tab " + i + " fragment " + j, i == j, home.fragments.get(j).isVisible());
            }
        }
    }

    @Test
    public void newerServerVersionBringsTheUpdatePromptAndItsDownloadEndsInTheInstaller() throws Exception {
        TestLogin.login("13900060003");
        File apk = File.createTempFile("latest", ".apk");
        // 300,000 zero bytes stand in as the APK body the server hands out; version 99.0.0 is
        // higher than the app's own, so an update is offered.
        Files.write(apk.toPath(), new byte[300_000]);
        System.setProperty("server.apk.file", apk.getPath());
        System.setProperty("server.latest.version", "99.0.0");
        HomeActivity home = startHome();
        Dialog prompt = afterVersionCheck(home);
        assertNotNull(prompt);
        assertEquals(home.getString(R.string.new_version, "99.0.0"), ((TextView) prompt.findViewById(R.id.updaversion_no)).getText().toString());

        prompt.findViewById(R.id.updadown).performClick();
        // The download runs asynchronously, so the test waits until the activity records a started
        // intent.
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is reached through an ACTION_VIEW intent with the Android package archive
        // MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void equalServerVersionBringsNoPrompt() {
        TestLogin.login("13900060004");
        // The server reports the app's own version name, so afterVersionCheck should time out and
        // return null.
        System.setProperty("server.latest.version", VersionHelper.getVersionName(RuntimeEnvironment.getApplication()));
        HomeActivity home = startHome();
        assertNull(afterVersionCheck(home));
    }

    @Test
    public void bannedAccountIsLoggedOutAndTheHomeScreenCloses() {
        User user = TestLogin.login("13900060005");
        // Limit type 1 marks the account as banned. The version is set to match so that the only
        // dialog expected is the ban dialog.
        server.setLimitType(user.userId, 1);
        System.setProperty("server.latest.version", VersionHelper.getVersionName(RuntimeEnvironment.getApplication()));
        HomeActivity home = startHome();
        Dialog ban = afterVersionCheck(home);
        assertNotNull(ban);
        // The stored user id and the cached user row are already gone before the dialog is
        // dismissed.
        assertEquals("", SpUtil.get("data", "userid", ""));
        assertNull(CacheDatabase.getInstance().getUserDao().getUser(user.userId));
        ban.dismiss();
        Wait.until(() -> true);
        assertTrue(home.isFinishing());
    }

    @Test
    public void gameAdListShowsTheStandInsAdsAndAClickOpensTheAdDetail() {
        TestLogin.login("13900060006");
        HomeActivity home = startHome();
        HomeFragment homeTab = (HomeFragment) home.fragments.get(0);
        RecyclerView tiles = homeTab.getView().findViewById(R.id.home_recycler);
        // Tile 2 of the Home grid opens the game list as a child fragment of the Home tab.
        tiles.getChildAt(2).performClick();
        Wait.until(() -> homeTab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskListFragment && f.isVisible()));
        TaskListFragment games = (TaskListFragment) homeTab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskListFragment).findFirst().get();
        AdListFragment first = (AdListFragment) games.fragments.get(0);
        // Two rows are expected from the stub server's ad list; the wait ends once both are laid
        // out.
        Wait.until(() -> first.binding != null && first.binding.resultRecycler.getChildCount() == 2);
        List<String> names = texts(first.binding.resultRecycler, R.id.text);
        assertEquals(2, names.size());
        assertTrue(names.contains("方块消除"));
        assertTrue(names.contains("星际射击"));

        first.binding.resultRecycler.getChildAt(0).findViewById(R.id.zong).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(AdListDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The ad id passed to the detail screen is a URL ending in the first ad's page.
        assertTrue(detail.getStringExtra("adId").endsWith("/ad.html?id=1"));
    }

    @Test
    public void phoneMoneyFromTheArticlesTabListsTheSdksOfItsType() {
        TestLogin.login("13900060007");
        HomeActivity home = startHome();
        home.findViewById(R.id.ll_tab_community).performClick();
        // phone_qian_frame only exists once the articles tab's view has been created.
        Wait.until(() -> home.findViewById(R.id.phone_qian_frame) != null);
        home.findViewById(R.id.phone_qian_frame).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneMoneyActivity.class.getName(), open.getComponent().getClassName());
        PhoneMoneyActivity page = Robolectric.buildActivity(PhoneMoneyActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        // Ui.textList gathers every text inside a row, so a name is found wherever it sits in the
        // row layout.
        for (int i = 0; i < list.getChildCount(); i++) shown.addAll(Ui.textList(list.getChildAt(i)));
        assertTrue(shown.toString(), shown.contains("示例应用1"));
        // The list must hold the entry for the opened type and must not hold one of a different
        // type.
        assertFalse(shown.toString(), shown.contains("示例应用0"));
        PhoneMoneyActivity none = Robolectric.buildActivity(PhoneMoneyActivity.class,
                new Intent(home, PhoneMoneyActivity.class).putExtra("type", 3)).setup().get();
        Wait.until(() -> none.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void pushedMessage106ReachesTheProfileTabThroughHomeActivity() {
        // The client id property is set before registration, and the assertion shows IntentService
        // then reports that id.
        System.setProperty("getui.clientid", "cid-home-test");
        PushManager.getInstance().registerPushIntentService(RuntimeEnvironment.getApplication(), IntentService.class);
        assertEquals("cid-home-test", IntentService.getClientId());
        TestLogin.login("13900060008");
        HomeActivity home = startHome();
        home.findViewById(R.id.ll_tab_my).performClick();
        Wait.until(() -> home.profileFragment.user != null);
        // Message id 106 carries a count of 3, which must reach the profile tab's user as
        // sytemmsgCount and show in my_sytem_count.
        assertTrue(PushManager.getInstance().receive("{\"id\":106,\"count\":3}".getBytes(StandardCharsets.UTF_8)));
        Wait.until(() -> home.profileFragment.user.sytemmsgCount == 3);
        TextView count = home.profileFragment.getView().findViewById(R.id.my_sytem_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void homeTabPagesAreRestoredWhenTheScreenIsRecreated() {
        TestLogin.login("13900060010");
        // The controller is kept so the activity can be recreated later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Wait.until(() -> true);
        RecyclerView tiles = controller.get().fragments.get(0).getView().findViewById(R.id.home_recycler);
        // Tiles 2, 3 and 5 each open a page. After recreate, the screen must hold a single
        // HomeFragment and still show the opened pages' titles.
        tiles.getChildAt(2).performClick();
        tiles.getChildAt(3).performClick();
        tiles.getChildAt(5).performClick();
        Wait.until(() -> true);

        controller.recreate();
        Wait.until(() -> true);
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
        List<String> shown = Ui.textList(controller.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("享玩大厅") && shown.contains("应用打榜大厅"));
    }

    @Test
    public void refreshAnsweredAfterTheHomeScreenIsGoneStillSavesTheUser() {
        User user = TestLogin.login("13900060011");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Visiting the team and my tabs creates their fragments, so all three refresh listeners
        // below have views and the profile has a user.
        home.findViewById(R.id.ll_tab_team).performClick();
        home.findViewById(R.id.ll_tab_my).performClick();
        Wait.until(() -> home.profileFragment.user != null);
        server.adjustBalance(user.userId, 300, false);
        // Tabs 0, 3 and 4 implement OnRefreshListener. The throttle is reset before each call so
        // no refresh is skipped as a repeat click.
        for (int tab : new int[]{0, 3, 4}) {
            ClickThrottle.lastClickTime = 0;
            ((OnRefreshListener) home.fragments.get(tab)).onRefresh(null);
        }
        // The activity is destroyed before the replies arrive; after 1.5 s, the session user's
        // money must still reflect the +300 from the server.
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1500;
        Wait.until(() -> System.currentTimeMillis() > end);
        assertEquals(Integer.valueOf(user.money + 300), app.store.UserSession.getInstance().getUser().money);
    }

    /** The Home tab's game tile opens the game ad list; its first page is returned. */
    private static AdListFragment openGames(HomeActivity home) {
        HomeFragment homeTab = (HomeFragment) home.fragments.get(0);
        ((RecyclerView) homeTab.getView().findViewById(R.id.home_recycler)).getChildAt(2).performClick();
        Wait.until(() -> homeTab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskListFragment && f.isVisible()));
        TaskListFragment games = (TaskListFragment) homeTab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskListFragment).findFirst().get();
        return (AdListFragment) games.fragments.get(0);
    }

    @Test
    public void gameAdListAnsweredWithAnEmptyErrorPageShowsTheNoDataText() {
        TestLogin.login("13900060014");
        // The ad list URL now points at a stub path that answers 404 with an empty body.
        ApiConfig.adListUrl = server.baseUrl() + "/no-ad-list"; // 404 with an empty body
        AdListFragment first = openGames(startHome());
        // A hidden rootLayout with searchText visible is the no-data state this test expects.
        Wait.until(() -> first.binding != null && first.binding.rootLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, first.binding.searchText.getVisibility());
        assertEquals(0, first.binding.resultRecycler.getChildCount());
    }

    @Test
    public void gameAdListRefreshAnsweredWithAnEmptyErrorPageKeepsTheList() {
        TestLogin.login("13900060015");
        HomeActivity home = startHome();
        AdListFragment first = openGames(home);
        Wait.until(() -> first.binding != null && first.binding.resultRecycler.getChildCount() == 2);
        // The URL is switched only after the first page has loaded, so the failed refresh must
        // leave both rows and keep the no-data text hidden.
        ApiConfig.adListUrl = server.baseUrl() + "/no-ad-list";
        ((HomeFragment) home.fragments.get(0)).onRefresh(null);
        long end = System.currentTimeMillis() + 1500;
        Wait.until(() -> System.currentTimeMillis() > end);
        assertEquals(2, first.binding.resultRecycler.getChildCount());
        assertEquals(View.GONE, first.binding.searchText.getVisibility());
    }

    @Test
    public void taskListShowsItsHeaderAndEveryTaskAndARefreshKeepsTheDescriptions() {
        TestLogin.login("13900060012");
        HomeActivity home = startHome();
        HomeFragment homeTab = (HomeFragment) home.fragments.get(0);
        ((RecyclerView) homeTab.getView().findViewById(R.id.home_recycler)).getChildAt(1).performClick();
        MokuTaskFragment tasks = (MokuTaskFragment) homeTab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MokuTaskFragment).findFirst().get();
        RecyclerView list = tasks.binding.resultRecycler;
        // the first layout after the tasks load already shows them all
        for (int i = 0; i < 10_000 && list.getChildCount() < 2; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(list.getChildAt(0).findViewById(R.id.data_header_img));
        List<String> names = new ArrayList<>();
        // Starting at child 1 skips the header row.
        for (int i = 1; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        assertEquals(List.of("试玩小游戏3分钟", "注册并登录"), names);

        homeTab.onRefresh(null);
        Wait.until(() -> true);
        // After a refresh, the first task's description must still be visible with its text.
        TextView desc = list.getChildAt(1).findViewById(R.id.text_sublist);
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertEquals("下载后试玩3分钟", desc.getText().toString());
    }

    /**
     * Reads the TextView with the given id from each laid-out child only, so rows outside the
     * viewport are not included.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }
}
