/*
 * Drives the app end to end under Robolectric against the Harness server: each test stubs API
 * bodies by path, starts HomeActivity or a screen it leads to, runs the main looper until the
 * answers are shown, then checks the texts, the recorded requests, the cache and the history
 * database. setUp replaces the server before each test, so one test's bodies, requests and crashes
 * never mix into the next. Screens are opened from the Intent a tap started, and open first checks
 * that the intent names the expected activity.
 */
package com.weltemex.iptv;

import static com.weltemex.iptv.Harness.bodies;
import static com.weltemex.iptv.Harness.channels;
import static com.weltemex.iptv.Harness.crashesAfterClosing;
import static com.weltemex.iptv.Harness.detail;
import static com.weltemex.iptv.Harness.nav;
import static com.weltemex.iptv.Harness.requests;
import static com.weltemex.iptv.Harness.settle;
import static com.weltemex.iptv.Harness.startHome;
import static com.weltemex.iptv.Harness.tap;
import static com.weltemex.iptv.Harness.texts;
import static com.weltemex.iptv.Harness.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltemex.iptv.activity.DetailActivity;
import com.weltemex.iptv.activity.HistoryActivity;
import com.weltemex.iptv.activity.HomeActivity;
import com.weltemex.iptv.activity.SearchActivity;
import com.weltemex.iptv.activity.WebViewActivity;
import com.weltemex.iptv.db.dao.RecordDao;
import com.weltemex.iptv.fragment.IndexFragment;
import com.weltemex.iptv.fragment.ListFragment;
import com.weltemex.iptv.fragment.ProvinceFragment;
import com.weltemex.iptv.util.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job, each through the app as HomeActivity joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Three categories, so the category pager gets one tab each; the page-kind test expects them
     * as an index page, a province page and a list page, in this order.
     */
    static final String NAV = "{\"data\":[{\"id\":1,\"name\":\"Index\"},{\"id\":154,\"name\":\"Provinces\"},{\"id\":7,\"name\":\"Movies\"}]}";

    /**
     * Runs before every test, so counts such as requests.size() start at zero.
     */
    @Before
    public void setUp() throws Exception {
        Harness.reset();
    }

    /**
     * Fails when the intent targets another activity, then creates, starts and resumes that
     * activity with it.
     */
    static <T extends Activity> T open(Class<T> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void startShowsHomeAndMyPages() throws Exception {
        Activity activity = startHome();
        assertEquals(asList("首页", "我的"), texts(activity.findViewById(R.id.slidingTabLayout)));
        // Searches the whole window, not only the tab strip, so a label from a page is found as
        // well.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("观看记录"));
        // Starting the app must not open another screen by itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoriesBecomeTabsOfTheirKindOfPage() throws Exception {
        bodies.put("/tv-app/nav", NAV);
        bodies.put("/tv-app/list", "{\"data\":" + channels("Movie 1") + "}");
        // The app is closed once its first request is out, then that answer is released; handling
        // it on the closed screen must not crash.
        assertEquals(asList(), crashesAfterClosing(1));
        Activity activity = startHome();
        ViewPager pager = activity.findViewById(R.id.fixedViewPager);
        waitUntil(() -> pager.getAdapter() != null);
        // The category strip is looked up from the pager's parent, so it is not taken for the
        // launcher's strip with the same id.
        View tabs = ((View) pager.getParent()).findViewById(R.id.slidingTabLayout);
        assertEquals(asList("Index", "Provinces", "Movies"), texts(tabs));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof IndexFragment);
        assertTrue(pages.getItem(1) instanceof ProvinceFragment);
        assertTrue(pages.getItem(2) instanceof ListFragment);
        // The nav answer is cached under the request's full address, unchanged.
        assertEquals(NAV, ACache.get(activity).getAsString("http://api.tvapp.example/tv-app/nav"));
        // The pager of pages detaches the home page, and its category pages go with it, then
        // attaches it again: its view and theirs are made again.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this
        // finds the home page at position 0.
        Fragment home = manager.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        manager.beginTransaction().detach(home).commitNow();
        // Detaching takes the home page out of the added fragments, so only the My page is left.
        assertEquals(1, manager.getFragments().size());
        manager.beginTransaction().attach(home).commitNow();
        // Gives the reattached page time to rebuild its views and finish any requests it makes.
        settle();
        // The rebuilt pager again has three pages and three tabs.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(asList("Index", "Provinces", "Movies"), texts(tabs));
    }

    @Test
    public void indexPageFillsItsFourGrids() throws Exception {
        // Four lists in one answer; each has to land in its own grid, in order.
        String index = "{\"data\":{\"cctvList\":" + channels("CCTV-1", "CCTV-2") + ",\"wsList\":" + channels("Hunan TV")
                + ",\"sportList\":" + channels("CCTV-5") + ",\"gtList\":" + channels("Phoenix") + "}}";
        bodies.put("/tv-app/nav", nav(1, "Index"));
        bodies.put("/tv-app/index", index);
        Activity activity = startHome();
        // Waits on the last grid's text before checking the others.
        waitUntil(() -> texts(activity.findViewById(R.id.rv_gst)).contains("Phoenix"));
        assertEquals(asList("CCTV-1", "CCTV-2"), texts(activity.findViewById(R.id.rv_home_hot)));
        assertEquals(asList("Hunan TV"), texts(activity.findViewById(R.id.rv_ws)));
        assertEquals(asList("CCTV-5"), texts(activity.findViewById(R.id.rv_sport)));
        // The index answer is cached as received.
        assertEquals(index, ACache.get(activity).getAsString("http://api.tvapp.example/tv-app/index"));
        // Tapping the only rv_ws row must start a detail page for that channel.
        Intent intent = tap(((RecyclerView) activity.findViewById(R.id.rv_ws)).getChildAt(0));
        assertEquals("Hunan TV", detail(open(DetailActivity.class, intent).getIntent(), "title"));
    }

    @Test
    public void categoryListShowsTheChannelsOfItsCategory() throws Exception {
        bodies.put("/tv-app/nav", nav(7, "Movies"));
        bodies.put("/tv-app/list", "{\"data\":" + channels("Movie 1", "Movie 2") + "}");
        Activity activity = startHome();
        waitUntil(() -> texts(activity.findViewById(R.id.rv_list)).size() == 2);
        assertEquals(asList("Movie 1", "Movie 2"), texts(activity.findViewById(R.id.rv_list)));
        // The list request carries the category id from nav as cateId.
        assertTrue(requests.contains("api.tvapp.example/tv-app/list?cateId=7"));
        // The start above made two requests, so the third is the new start's first; its answer
        // arrives after that screen is closed and must not crash.
        assertEquals(asList(), crashesAfterClosing(3));
        // Turned, the app is made again, and the list made again asks for the same category.
        Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        waitUntil(() -> requests.size() == 5);
        // Only category 7 is in the nav answer, so a request with cateId 0 must not appear.
        assertFalse(requests.contains("api.tvapp.example/tv-app/list?cateId=0"));
    }

    @Test
    public void provincesShowTheFirstProvincesChannels() throws Exception {
        bodies.put("/tv-app/nav", nav(154, "Provinces"));
        bodies.put("/tv-app/province", "{\"data\":[{\"id\":11,\"name\":\"Beijing\",\"sonList\":" + channels("BTV 1", "BTV 2")
                + "},{\"id\":43,\"name\":\"Hunan\",\"sonList\":" + channels("Hunan TV") + "}]}");
        Activity activity = startHome();
        // Waits for the first province's two channels, which the right column shows before any
        // province is picked.
        waitUntil(() -> texts(activity.findViewById(R.id.right_province_list)).size() == 2);
        // Province names appear in answer order in the left column.
        assertEquals(asList("Beijing", "Hunan"), texts(activity.findViewById(R.id.left_province_list)));
        assertEquals(asList("BTV 1", "BTV 2"), texts(activity.findViewById(R.id.right_province_list)));
        // The province list is fetched from a host of its own, not the one the other lists use.
        assertTrue(requests.contains("apps.tvsource.example/tv-app/province"));
    }

    @Test
    public void detailShowsTheTappedChannelAndRecordsIt() throws Exception {
        bodies.put("/tv-app/nav", nav(7, "Movies"));
        bodies.put("/tv-app/list", "{\"data\":" + channels("Movie 1", "Movie 2") + "}");
        Activity activity = startHome();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits until both rows are laid out, so the second child exists to tap.
        waitUntil(() -> list.getChildCount() == 2);
        // Taps the second row; its id, title and pic travel in the intent.
        DetailActivity detail = open(DetailActivity.class, tap(list.getChildAt(1)));
        assertEquals("Movie 2", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // queryList puts the newest record first, so the channel just opened is at index 0.
        assertEquals("Movie 2", new RecordDao(detail).queryList().get(0).getTitle());
        // "p2" is the second channel's pic as channels() builds it.
        assertEquals("p2", new RecordDao(detail).queryList().get(0).getPic());
    }

    @Test
    public void historyShowsTheRecordsNewestFirstAndReopensThem() throws Exception {
        RecordDao dao = new RecordDao(RuntimeEnvironment.getApplication());
        // CCTV-2 is added last, so the history must list it first.
        dao.add("1", "CCTV-1", "p1");
        dao.add("2", "CCTV-2", "p2");
        Activity activity = startHome();
        // Both the home page's history icon and the My page's record entry lead to the history
        // screen.
        open(HistoryActivity.class, tap(activity.findViewById(R.id.iv_home_history)));
        HistoryActivity history = open(HistoryActivity.class, tap(activity.findViewById(R.id.tv_record)));
        RecyclerView rows = history.findViewById(R.id.rv_history);
        assertEquals(asList("CCTV-2", "CCTV-1"), texts(rows));
        // The second row is CCTV-1; tapping it must reopen that channel, its id taken from the
        // history records.
        Intent intent = tap(rows.getChildAt(1));
        assertEquals("CCTV-1", detail(open(DetailActivity.class, intent).getIntent(), "title"));
    }

    @Test
    public void searchSendsTheEncodedKeywordAndShowsTheResults() throws Exception {
        bodies.put("/tv-app/search", "{\"data\":" + channels("CCTV-5", "CCTV-5+") + "}");
        Activity activity = startHome();
        // Focusing the home search box starts the search screen, so its intent is taken right
        // after.
        activity.findViewById(R.id.et_search).requestFocus();
        SearchActivity search = open(SearchActivity.class, shadowOf(activity).getNextStartedActivity());
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("cctv 5+");
        // Fires the search action as the keyboard would; the space and the plus must reach the
        // server escaped.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.lv_search);
        waitUntil(() -> results.getChildCount() == 2);
        // Requests are recorded with their raw query, so the escapes are checked exactly as sent.
        assertTrue(requests.contains("api.tvapp.example/tv-app/search?keyword=cctv%205%2B"));
        assertEquals(asList("CCTV-5", "CCTV-5+"), texts(results));
        assertEquals("CCTV-5+", detail(open(DetailActivity.class, tap(results.getChildAt(1))).getIntent(), "title"));
        // A second search with a new answer must replace the grid, not add to it: only CCTV-1 is
        // left.
        bodies.put("/tv-app/search", "{\"data\":" + channels("CCTV-1") + "}");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(results).equals(asList("CCTV-1")));
    }

    @Test
    public void websiteOpensTheAddressTheMyPageShows() throws Exception {
        Activity activity = startHome();
        TextView website = activity.findViewById(R.id.tv_website);
        // The address shown on the My page must be the one the web screen loads.
        assertEquals("官方网站: http://api.tvapp.example/app", website.getText().toString());
        WebView webView = open(WebViewActivity.class, tap(website)).findViewById(R.id.web_view);
        assertEquals("http://api.tvapp.example/app", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void versionToastShowsTheManifestsVersion() throws Exception {
        startHome().findViewById(R.id.tv_version).performClick();
        // Robolectric reads the app's manifest, so the toast shows its versionName.
        assertEquals("当前版本是 2.0.1", ShadowToast.getTextOfLatestToast());
    }
}
