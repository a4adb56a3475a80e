/*
 * Checks the screens that show web pages and media, under Robolectric, with pages served by a
 * local BackendServer. Tests follow a click to the intent it starts, build the started activity
 * from that intent, and read what its WebView, ViewPager or VideoView received through Robolectric
 * shadows. Served pages are also fetched with OkHttp to confirm they exist and contain the title.
 * Before each test, setUp clears the cache database and points the app at the server.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.config.ApiConfig;
import app.home.ImagePreviewFragment;
import app.store.UserSession;
import app.util.MediaLauncher;
import com.aiyingli.ibxmodule.MyJavascript;
import com.brirelor.model1.activity.GameWebViewActivity;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.LoginActivity;
import com.brirelor.model1.activity.SeeBigImgAndVideo;
import com.brirelor.model1.activity.VideoPLayActivity;
import com.brirelor.model1.activity.WebViewActivity;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages, the games page and the media viewers. */
@RunWith(RobolectricTestRunner.class)
public class WebMediaTest {
    @Before
    public void setUp() {
        CacheDatabase.getInstance().clearAllTables();
        // Also resets ApiConfig's URLs to the server, so the paths built from baseUrl below match
        // what the app uses.
        TestServer.ensureStarted();
    }

    private static Intent next(Activity from) {
        // Runs queued main-looper work so that a start posted after the click is recorded. The
        // result is null if nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    private static android.webkit.WebView platformWebView(Activity page) {
        ViewGroup container = page.findViewById(R.id.webview_framentlayout);
        // The platform WebView is taken as the first child of the container's first child; the
        // cast fails if the layout nests differently.
        return (android.webkit.WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    /** The intent opens WebViewActivity on the stand-in server's page with the title. */
    private static void assertOpensServedPage(Intent intent, String title, String path) throws Exception {
        String url = ApiConfig.baseUrl + path;
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The page address travels in the "url" extra as the full server URL.
        assertEquals(url, intent.getStringExtra("url"));
        // The page is built from the very intent that the click produced.
        AppCompatActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, page.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf(platformWebView(page)).getLastLoadedUrl());
        // Fetches the same URL over HTTP to check it answers 200 and its body contains the title.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().string().contains(title));
        }
    }

    @Test
    public void loginAgreementLinksOpenServedPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.login_tongyi);
        // Spans in the agreement text, in order. Index 0 is checked against the user agreement
        // page and index 1 against the privacy page.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // Calls the span's onClick directly, as a tap on that part of the text would.
        links[0].onClick(agreement);
        assertOpensServedPage(next(login), "用户协议", "/user-protocol.html");
        links[1].onClick(agreement);
        assertOpensServedPage(next(login), "隐私协议", "/privacy.html");
    }

    private HomeActivity profileTab(String phone, String avatar) {
        User user = TestLogin.login(phone);
        // Sets the avatar on the saved user before Profile opens; null means the user has no
        // avatar.
        user.avatar = avatar;
        UserSession.getInstance().saveUser(user);
        HomeActivity home = Ui.openProfile();
        // Drains any activities started while opening, so next() later returns the one the click
        // starts.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        return home;
    }

    @Test
    public void profileAgreementLinksOpenServedPages() throws Exception {
        HomeActivity home = profileTab("13800008802", null);
        home.findViewById(R.id.myframent_userxieyi).performClick();
        assertOpensServedPage(next(home), "用户协议", "/user-protocol.html");
        home.findViewById(R.id.myframent_yinsi).performClick();
        assertOpensServedPage(next(home), "隐私协议", "/privacy.html");
    }

    @Test
    public void urlThatIsNoWebAddressIsShownAsText() {
        // The url extra is plain text, not a web address.
        Activity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("titel", "说明").putExtra("url", "请升级后查看")).setup().get();
        TextView text = page.findViewById(R.id.webview_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("请升级后查看", text.getText().toString());
        // The container has no children, so no WebView was made for it.
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.webview_framentlayout)).getChildCount());
    }

    @Test
    public void gamePageShowsTitleAndUrlWithItsBridge() {
        String url = ApiConfig.baseUrl + "/ad.html";
        GameWebViewActivity game = Robolectric.buildActivity(GameWebViewActivity.class,
                new Intent().putExtra("titel", "H5游戏").putExtra("url", url)).setup().get();
        assertEquals("H5游戏", game.getSupportActionBar().getTitle().toString());
        android.webkit.WebView web = platformWebView(game);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page's script bridge is registered under "aibianxian" as a MyJavascript.
        assertTrue(shadowOf(web).getJavascriptInterface("aibianxian") instanceof MyJavascript);
        // Back goes to the page's previous screen instead of closing the activity.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is turned into a script call in the page.
        assertEquals("javascript:backPre()", shadowOf(web).getLastLoadedUrl());
        assertFalse(game.isFinishing());
    }

    @Test
    public void gamePageBridgeStaysWithTheServersPages() {
        String url = ApiConfig.baseUrl + "/ad.html";
        GameWebViewActivity game = Robolectric.buildActivity(GameWebViewActivity.class,
                new Intent().putExtra("titel", "H5游戏").putExtra("url", url)).setup().get();
        android.webkit.WebView web = platformWebView(game);
        // A link to another site opens outside, not in the view that holds the bridge.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/other.html");
        // The last loaded URL is unchanged, so the link did not load in this view.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Instead, an ACTION_VIEW intent for that link is started.
        Intent out = next(game);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://example.com/other.html", out.getDataString());
        // A page on the server's own base loads in the same view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiConfig.baseUrl + "/sdk.html");
        assertEquals(ApiConfig.baseUrl + "/sdk.html", shadowOf(web).getLastLoadedUrl());
        // Another site's page given as the url gets no bridge.
        GameWebViewActivity other = Robolectric.buildActivity(GameWebViewActivity.class,
                new Intent().putExtra("titel", "H5游戏").putExtra("url", "http://example.com/game.html")).setup().get();
        // A page from another host gets no bridge at all.
        assertNull(shadowOf(platformWebView(other)).getJavascriptInterface("aibianxian"));
    }

    @Test
    public void viewerWithoutCounterOpensOnTheRequestedItem() {
        String first = ApiConfig.baseUrl + "/images/art1.png", second = ApiConfig.baseUrl + "/images/ad1.png";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SeeBigImgAndVideo.class)
                .putExtra("MEDIA_INFO", new ArrayList<>(Arrays.asList(first, second))).putExtra("CURRENT_ITEM", 1)
                .putExtra("nonum", true);
        SeeBigImgAndVideo viewer = Robolectric.buildActivity(SeeBigImgAndVideo.class, open).setup().get();
        assertEquals(View.GONE, viewer.binding.pagerText.getVisibility());
        // The pager opens on CURRENT_ITEM, index 1.
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
    }

    @Test
    public void profileAvatarOpensTheBigImageViewer() {
        HomeActivity home = profileTab("13800008803", "head/a8.png");
        // Tapping the avatar opens the big-image viewer.
        home.findViewById(R.id.my_avatar).performClick();
        Intent intent = next(home);
        assertEquals(SeeBigImgAndVideo.class.getName(), intent.getComponent().getClassName());
        SeeBigImgAndVideo viewer = Robolectric.buildActivity(SeeBigImgAndVideo.class, intent).setup().get();
        // The avatar is the only item.
        assertEquals(1, viewer.binding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, viewer.binding.pagerText.getVisibility());
        ImagePreviewFragment page = (ImagePreviewFragment) viewer.fragments.get(0);
        // The fragment keeps the relative avatar path as given.
        assertEquals("head/a8.png", page.imageUrl);
        // An image item keeps the video control hidden.
        assertEquals(View.GONE, page.getView().findViewById(R.id.videoplayer).getVisibility());
    }

    @Test
    public void videoInTheViewerPlaysWithItsCoverAndUrl() {
        String image = ApiConfig.baseUrl + "/images/art1.png", video = ApiConfig.baseUrl + "/download/clip.mp4";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SeeBigImgAndVideo.class)
                .putExtra("MEDIA_INFO", new ArrayList<>(Arrays.asList(image, video))).putExtra("CURRENT_ITEM", 1);
        SeeBigImgAndVideo viewer = Robolectric.buildActivity(SeeBigImgAndVideo.class, open).setup().get();
        // The counter shows the current item, counted from 1, over the total: index 1 of 2 items
        // shows "2/2".
        assertEquals("2/2", viewer.binding.pagerText.getText().toString());
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        // The second item, the .mp4 URL, shows the video control.
        View play = ((ImagePreviewFragment) viewer.fragments.get(1)).getView().findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent intent = next(viewer);
        assertEquals(VideoPLayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video, intent.getStringExtra("url"));

        // Calls the launcher directly with a cover image and a video.
        MediaLauncher.startVideoPlayer(RuntimeEnvironment.getApplication(), image, video);
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The cover travels in the "conver" extra.
        assertEquals(image, intent.getStringExtra("conver"));
        Activity player = Robolectric.buildActivity(VideoPLayActivity.class, intent).setup().get();
        android.widget.VideoView videoView = player.findViewById(R.id.video);
        // The VideoView is given the video URL as its path.
        assertEquals(video, shadowOf(videoView).getVideoPath());
        // The img view is visible once the player is set up.
        assertEquals(View.VISIBLE, player.findViewById(R.id.img).getVisibility());
    }
}
