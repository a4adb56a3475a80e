/*
 * Exercises the articles tab of HomeActivity under Robolectric, against the test server. Each test
 * starts with the cache tables cleared, a fresh login and the click throttle reset. openTab builds
 * the home screen and switches to the tab. page selects a pager index and waits for that list's
 * adapter. row and title scroll to a position and read its view holder. The tests cover the three
 * paged lists and their load-more, pull-to-refresh, failed first loads with and without cached
 * rows, and the detail screen for full and bare articles.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.paging.PagedList;
import app.adapter.ArticlesAdapter;
import app.base.ListFragment;
import app.config.ApiConfig;
import app.home.TabbedEarnFragment;
import app.util.ClickThrottle;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.NewDetailsActivity;
import com.brirelor.model1.bean.ArticlesNews;
import com.brirelor.model1.room.CacheDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Articles tab: three paged lists from /news/getArticle, refresh, cache and empty state, and the detail page. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * Set by openTab so rowOpensDetailsWithTitleAndContent can read the intent that this activity
     * started.
     */
    private HomeActivity home;

    @Before
    public void login() {
        // Clearing the cache matters most for the offline test, which expects no cached rows until
        // it loads page 1 itself.
        CacheDatabase.getInstance().clearAllTables();
        TestServer.ensureStarted();
        TestLogin.login("13800008801");
        // Reset so the first click in a test is not measured against a click time left by an
        // earlier test.
        ClickThrottle.lastClickTime = 0;
    }

    private TabbedEarnFragment openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_community).performClick();
        // Idling the main looper lets the tab switch finish before the fragment list is read;
        // index 1 is the fragment behind the community button.
        shadowOf(Looper.getMainLooper()).idle();
        return (TabbedEarnFragment) home.tabSwitcher.fragments.get(1);
    }

    @SuppressWarnings("unchecked")
    private static ListFragment<ArticlesNews, ?> page(TabbedEarnFragment tab, int index, boolean waitRows) {
        // Passing false switches pages at once, so the fragment at that index is the one shown.
        tab.binding.viewPager.setCurrentItem(index, false);
        ListFragment<ArticlesNews, ?> list = (ListFragment<ArticlesNews, ?>) tab.fragments.get(index);
        // With waitRows false only the adapter is awaited, because an offline page never gets rows
        // and the wait would never end.
        Wait.until(() -> list.adapter != null && (!waitRows || list.adapter.getItemCount() > 0));
        return list;
    }

    private static ArticlesAdapter.ArticlesViewHolder row(ListFragment<?, ?> list, int pos) {
        // The RecyclerView only has holders for positions it has laid out, so it is scrolled first
        // and then polled until the holder appears.
        list.recyclerView.scrollToPosition(pos);
        Wait.until(() -> list.recyclerView.findViewHolderForAdapterPosition(pos) != null);
        return (ArticlesAdapter.ArticlesViewHolder) list.recyclerView.findViewHolderForAdapterPosition(pos);
    }

    private static String title(ListFragment<?, ?> list, int pos) {
        return row(list, pos).binding.newsText.getText().toString();
    }

    @Test
    public void eachListShowsItsOwnArticlesAndLoadsMoreOnScroll() {
        TabbedEarnFragment tab = openTab();
        // Row i holds the titles expected for list i at positions 0 and 12.
        String[][] expected = {{"新人签到翻倍", "月末冲刺活动"}, {"如何快速完成打卡", "版本更新说明"}, {"第一天该做什么", "常见问题三"}};
        for (int i = 0; i < 3; i++) {
            ListFragment<ArticlesNews, ?> list = page(tab, i, true);
            assertEquals(expected[i][0], title(list, 0));
            // 13 articles: the first load asks for 12, the 13th arrives as the list scrolls.
            list.recyclerView.scrollToPosition(11);
            Wait.until(() -> list.adapter.getItemCount() == 13);
            assertEquals(expected[i][1], title(list, 12));
        }
        // Page 0 is checked again after visiting the other two, so its first row must still be
        // bound when the test returns to it.
        assertEquals("热度值1", row(page(tab, 0, true), 0).binding.newsDetailsHotText.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        ListFragment<ArticlesNews, ?> list = page(openTab(), 0, true);
        // The reference is kept so the wait below can tell when the adapter has a different
        // PagedList instance.
        PagedList<ArticlesNews> before = list.adapter.getCurrentList();
        list.refreshLayout.autoRefresh();
        // Both conditions are needed: a new list that is still empty would make the title read
        // below fail.
        Wait.until(() -> list.adapter.getCurrentList() != before && list.adapter.getItemCount() > 0);
        assertNotSame(before, list.adapter.getCurrentList());
        assertEquals("新人签到翻倍", title(list, 0));
        // Lets the refresh header leave its opening state before the test ends.
        Wait.until(() -> !list.refreshLayout.getState().isOpening);
    }

    @Test
    public void firstPageWithoutReplyShowsCacheElseEmptyState() {
        // The real base URL is saved so the finally block can restore it whatever fails, keeping
        // later tests on the server.
        String base = ApiConfig.baseUrl;
        try {
            // A port on localhost where the request is expected to fail, so the first page gets no
            // reply.
            ApiConfig.baseUrl = "http://localhost:1";
            ListFragment<ArticlesNews, ?> empty = page(openTab(), 1, false);
            // The test takes the removal of noda_view from the fragment root as the sign that the
            // empty-state view is in place; it is then read as the second child of the refresh
            // layout's parent.
            Wait.until(() -> empty.binding.getRoot().findViewById(R.id.noda_view) == null);
            assertEquals(0, empty.adapter.getItemCount());
            View shown = ((ViewGroup) empty.binding.refreshLayout.getParent()).getChildAt(1);
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals("暂无数据", ((android.widget.TextView) ((ViewGroup) shown).getChildAt(0)).getText().toString());
            assertEquals(View.GONE, empty.binding.loadingView.getVisibility());

            // The page is loaded once with the real URL so its rows reach the cache; a new home
            // screen opened offline must then show them.
            ApiConfig.baseUrl = base;
            page(openTab(), 1, true);
            ApiConfig.baseUrl = "http://localhost:1";
            ListFragment<ArticlesNews, ?> cached = page(openTab(), 1, true);
            assertEquals("如何快速完成打卡", title(cached, 0));
            // With cached rows, noda_view is present again but hidden.
            assertEquals(View.GONE, cached.binding.getRoot().findViewById(R.id.noda_view).getVisibility());
        } finally {
            ApiConfig.baseUrl = base;
        }
    }

    @Test
    public void rowOpensDetailsWithTitleAndContent() {
        ListFragment<ArticlesNews, ?> list = page(openTab(), 0, true);
        // Row 1's article is the one whose title and content the detail checks below expect.
        row(list, 1).binding.itemLayout.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The detail activity is built from the captured intent so it gets the same extras the row
        // click put in.
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class, next).setup().get();
        assertEquals("热门活动", details.binding.titleBar.titleText.getText().toString());
        assertEquals("周末砸金蛋加码", details.binding.titleText.getText().toString());
        assertEquals("热度值1", details.binding.hotText.getText().toString());
        // The WebView is the first child of details.webView; its shadow records the HTML of the
        // last loadDataWithBaseURL call.
        String html = shadowOf((android.webkit.WebView) details.webView.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>周末砸金蛋加码</h3>") && html.contains("width=\"100%\""));
    }

    @Test
    public void detailsWithoutTitlesOrContentShowPlaceholders() {
        // An article with no fields set by the test, passed under the "data" extra that the detail
        // screen reads.
        ArticlesNews bare = new ArticlesNews();
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class,
                new Intent().putExtra("data", bare)).setup().get();
        assertEquals("内容详情", details.binding.titleBar.titleText.getText().toString());
        assertEquals("暂无标题", details.binding.titleText.getText().toString());
        assertEquals(View.GONE, details.binding.webContainer.getVisibility());
        // With no content, no WebView is created at all and its container stays hidden.
        assertNull(details.webView);
    }
}
