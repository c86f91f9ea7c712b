/*
 * Checks the home tab of MainActivity. setUp builds the activity and waits until the news list has
 * an adapter with two items, which every test relies on. The first test checks the stored news
 * rows, the first tile's title, the banner page count and the login greeting. The second deletes
 * the stored news and refreshes, expecting both the table and the list to be restored. The third
 * taps the second tile and expects WebActivity on a page the backend serves, with back finishing
 * only the web screen.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suining.bus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.WebActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.View.Custom.BannerViewPager;
import bus.suining.systech.com.gj.dao.NewsDao;

/** Banner and news tiles from the stand-in (news kept in the news table), the greeting, pull to refresh, a tile opens its page. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTabTest extends AppTestBase {
    private MainActivity main;
    private RecyclerView news;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        news = main.findViewById(R.id.list_news);
        // Both the adapter and its count are checked, because the adapter may be set before the
        // news arrives.
        await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bannerNewsAndGreeting() {
        // The two tiles are matched by two rows in the news table.
        assertEquals(2, new NewsDao(main).queryAll().size());
        assertEquals("T1线延长运营时间", ((TextView) news.getChildAt(0).findViewById(R.id.tt_title)).getText().toString());
        BannerViewPager banner = main.findViewById(R.id.viewpager_banner);
        // The expected banner page count is written as 2 × 300, that is 600.
        assertEquals(2 * 300, banner.getAdapter().getCount());
        TextView greet = main.findViewById(R.id.tt_greet);
        // With no user logged in, the greeting reads 登录 and opens the login screen.
        assertEquals("登录", greet.getText().toString());
        greet.performClick();
        assertEquals(LoginKTActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloads() {
        // Clearing the table first shows that the refresh refills it.
        new NewsDao(main).deleteAll();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // autoRefresh must report that it started a refresh; the wait then lasts until refreshing
        // stops.
        assertTrue(refresh.autoRefresh());
        await(() -> !refresh.isRefreshing());
        assertEquals(2, new NewsDao(main).queryAll().size());
        assertEquals(2, news.getAdapter().getItemCount());
    }

    @Test
    public void newsTileOpensItsPage() throws Exception {
        news.getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // Tile 1 links to news-2.html under the backend's base URL.
        assertEquals(backend.url() + "files/news-2.html", url);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("乘车码使用指南", ((TextView) web.findViewById(R.id.tt_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The page is fetched directly, which checks that the backend serves it with status 200
        // and HTML content.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
        // Back closes only the web screen, while the main activity stays open.
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
        assertFalse(main.isFinishing());
    }
}
