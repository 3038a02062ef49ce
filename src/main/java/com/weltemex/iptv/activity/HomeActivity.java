/*
 * Builds the launcher's two pages, HomeFragment then MyFragment, gives them to a HomeAdapter on
 * the ViewPager, and binds the SlidingTabLayout to that pager so the strip shows one tab per page.
 * The strip reads its titles from the pager's adapter, so the adapter is set first.
 */
package com.weltemex.iptv.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.weltemex.iptv.R;
import com.weltemex.iptv.adapter.HomeAdapter;
import com.weltemex.iptv.fragment.HomeFragment;
import com.weltemex.iptv.fragment.MyFragment;

import java.util.ArrayList;

/**
 * The launcher: the home and my pages under a tab strip.
 */
public class HomeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Titles pair with fragments by index, titles[0] naming the first page; HomeAdapter counts
        // pages from fragments but reads titles by position, so both keep the same length.
        viewPager.setAdapter(new HomeAdapter(getSupportFragmentManager(), new String[]{"首页", "我的"}, fragments));
        SlidingTabLayout tabLayout = findViewById(R.id.slidingTabLayout);
        tabLayout.setViewPager(viewPager);
    }
}
