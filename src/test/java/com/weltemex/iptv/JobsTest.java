package com.weltemex.iptv;

import static com.weltemex.iptv.FakeApi.bodies;
import static com.weltemex.iptv.FakeApi.texts;
import static com.weltemex.iptv.FakeApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.weltemex.iptv.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * One test a job, each through the app as HomeActivity joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static final String NAV = "{\"data\":[{\"id\":1,\"name\":\"Index\"},{\"id\":154,\"name\":\"Provinces\"},{\"id\":7,\"name\":\"Movies\"}]}";

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
    }

    @Test
    public void startShowsHomeAndMyPages() throws Exception {
        bodies.put("/tv-app/nav", NAV);
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Arrays.asList("首页", "我的"), texts(activity.findViewById(R.id.slidingTabLayout)));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Movies"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("观看记录"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
