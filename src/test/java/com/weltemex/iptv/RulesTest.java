/*
 * Exercises the record store, the cache and the home and search screens against the Harness, which
 * answers each request path with the body and status put into its shared bodies and statuses maps
 * and logs every path it is asked for in requests. Each test fills those maps before it starts a
 * screen and then waits on view contents, since answers arrive asynchronously; asserting on
 * requests shows whether the network was reached at all.
 */
package com.weltemex.iptv;

import static com.weltemex.iptv.Harness.bodies;
import static com.weltemex.iptv.Harness.channels;
import static com.weltemex.iptv.Harness.detail;
import static com.weltemex.iptv.Harness.nav;
import static com.weltemex.iptv.Harness.requests;
import static com.weltemex.iptv.Harness.settle;
import static com.weltemex.iptv.Harness.startHome;
import static com.weltemex.iptv.Harness.statuses;
import static com.weltemex.iptv.Harness.texts;
import static com.weltemex.iptv.Harness.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.weltemex.iptv.activity.SearchActivity;
import com.weltemex.iptv.db.dao.RecordDao;
import com.weltemex.iptv.entity.TvEntity;
import com.weltemex.iptv.util.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any use of the shared static Harness state.
        Harness.reset();
    }

    @Test
    public void recordsKeepOneRowATitleNewestFirstAndAtMost30() {
        RecordDao dao = new RecordDao(app);
        dao.add("1", "A", "old");
        dao.add("2", "B", "b");
        // Re-adding title A with id 3 replaces its row: the list then holds two rows, with B first
        // and A second carrying id 3 and pic "new" instead of id 1 and "old".
        assertTrue(dao.add("3", "A", "new"));
        ArrayList<TvEntity> records = dao.queryList();
        assertEquals(2, records.size());
        assertEquals("B", records.get(0).getTitle());
        assertEquals(Integer.valueOf(3), records.get(1).getId());
        assertEquals("new", records.get(1).getPic());
        // T0 to T30 are 31 new titles on top of A and B, 33 in all, so the store must drop 3 and
        // keep the 30 newest, with T30, added last, at the head.
        for (int i = 0; i < 31; i++) {
            dao.add(String.valueOf(i), "T" + i, "p");
        }
        records = dao.queryList();
        assertEquals(30, records.size());
        assertEquals("T30", records.get(0).getTitle());
    }

    @Test
    public void cacheServesAValueUntilItExpires() throws Exception {
        ACache cache = ACache.get(app);
        // The lifetime is in seconds; the 1100 ms sleep below passes this 1 second mark, after
        // which the same key reads as null.
        cache.put("key", "value", 1);
        assertEquals("value", ACache.get(app).getAsString("key"));
        assertNull(cache.getAsString("other"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("key"));
    }

    @Test
    public void cachedNavAndIndexAreShownWithoutARequest() throws Exception {
        ACache cache = ACache.get(app);
        // Cache keys are the full request URLs, and 7200 seconds keeps both entries alive for the
        // whole test; an empty requests list then proves the screen was built from the cache
        // alone.
        cache.put("http://api.tvapp.example/tv-app/nav", nav(1, "Cached"), 7200);
        cache.put("http://api.tvapp.example/tv-app/index", "{\"data\":{\"cctvList\":" + channels("CCTV-1") + "}}", 7200);
        Activity activity = startHome();
        waitUntil(() -> texts(activity.findViewById(R.id.rv_home_hot)).contains("CCTV-1"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Cached"));
        assertEquals(asList(), requests);
    }

    @Test
    public void provinceTapSwitchesTheChannelsAndOpensTheOneInThatProvince() throws Exception {
        bodies.put("/tv-app/nav", nav(154, "Provinces"));
        bodies.put("/tv-app/province", "{\"data\":[{\"id\":11,\"name\":\"Beijing\",\"sonList\":" + channels("BTV 1")
                + "},{\"id\":43,\"name\":\"Hunan\",\"sonList\":[{\"id\":8,\"title\":\"Hunan TV\",\"pic\":\"h8\"},{\"id\":9,\"title\":\"Hunan ETV\",\"pic\":\"h9\"}]}]}");
        Activity activity = startHome();
        ListView left = activity.findViewById(R.id.left_province_list);
        ListView right = activity.findViewById(R.id.right_province_list);
        // At first the right list shows the first province, Beijing, with its single channel.
        waitUntil(() -> right.getChildCount() == 1);
        // Position 1 is Hunan; its two channels replace Beijing's, and only the tapped row gets
        // the marked background while row 0 turns transparent.
        shadowOf(left).performItemClick(1);
        waitUntil(() -> right.getChildCount() == 2);
        assertEquals(asList("Hunan TV", "Hunan ETV"), texts(right));
        int marked = app.getColor(R.color.left_province_color);
        assertEquals(marked, ((ColorDrawable) left.getChildAt(1).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) left.getChildAt(0).getBackground()).getColor());
        // The detail intent carries the id, title and pic of the tapped channel, here the second
        // Hunan entry.
        shadowOf(right).performItemClick(1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("Hunan ETV", detail(intent, "title"));
        assertEquals(9, detail(intent, "id"));
        assertEquals("h9", detail(intent, "pic"));
    }

    @Test
    public void failedAnswersLeaveThePagesEmptyAndTheAppRunning() throws Exception {
        bodies.put("/tv-app/nav", JobsTest.NAV);
        for (String page : asList("/tv-app/index", "/tv-app/province", "/tv-app/list")) {
            // The bodies are well formed, so only the 500 status can keep these channels off the
            // screen.
            bodies.put(page, "{\"data\":" + channels("Broken") + "}");
            statuses.put(page, 500);
        }
        Activity activity = startHome();
        // Four requests are nav plus the three failing pages, so every request has been answered
        // before the screen is checked.
        waitUntil(() -> requests.size() == 4);
        settle();
        assertEquals(asList(), texts(activity.findViewById(R.id.fixedViewPager)));
        assertFalse(activity.isFinishing());

        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves it unbound, so the second
        // start meets refused connections instead of error statuses.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Harness.proxyTo(closed);
        Activity refused = startHome();
        settle();
        assertEquals(asList(), texts(refused.findViewById(R.id.fixedViewPager)));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void anEmptyKeywordSendsNoSearch() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        // A keyword of spaces alone, sent with the search action, must produce no request.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(asList(), requests);
    }
}
