package com.weltemex.iptv;

import static com.weltemex.iptv.Harness.idleUntil;
import static com.weltemex.iptv.Harness.texts;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltemex.iptv.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows once the
 * categories and the first page's channels have arrived. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager categories = activity.findViewById(R.id.fixedViewPager);
        // The fragment's view is null until it is created, so the wait also needs a page that
        // shows text.
        idleUntil(() -> categories.getAdapter() != null && firstPage(categories) != null
                && !texts(firstPage(categories)).isEmpty());
        System.out.println("pages: " + texts(activity.findViewById(R.id.slidingTabLayout)));
        // Searching from the pager's parent finds the tab strip beside this pager. The
        // activity-wide lookup returns the first view with this id.
        System.out.println("categories: " + texts(((View) categories.getParent()).findViewById(R.id.slidingTabLayout)));
        // This is guarded so the print does not throw if the adapter is still unset.
        System.out.println("first page: " + (categories.getAdapter() == null ? "[]" : texts(firstPage(categories))));
    }

    private static View firstPage(ViewPager categories) {
        return ((FragmentPagerAdapter) categories.getAdapter()).getItem(0).getView();
    }
}
