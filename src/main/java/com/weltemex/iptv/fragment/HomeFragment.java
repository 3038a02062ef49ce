/*
 * Home screen that builds one tab per category from the nav endpoint and gives each tab its own
 * page fragment. getNavList first tries the cached response and calls the network only when that
 * copy is absent, unparseable or empty. Either path ends in updateUi, which fills the titles and
 * pages and binds them to the ViewPager and the sliding tab bar. Focusing the search box opens
 * SearchActivity, and the history icon opens HistoryActivity.
 */
package com.weltemex.iptv.fragment;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.weltemex.iptv.R;
import com.weltemex.iptv.activity.HistoryActivity;
import com.weltemex.iptv.activity.SearchActivity;
import com.weltemex.iptv.adapter.HomeAdapter;
import com.weltemex.iptv.util.ACache;
import com.weltemex.iptv.util.HttpResponse;
import com.weltemex.iptv.util.HttpUtil;
import com.weltemex.iptv.util.IntentUtil;
import com.weltemex.iptv.util.JsonUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    private SlidingTabLayout slidingTabLayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPager viewPager;
    private String[] mTitles;
    private EditText mEtSearch;
    private ImageView ivHistoryBtn;
    public ACache mCache;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initView() {
        slidingTabLayout = mRootView.findViewById(R.id.slidingTabLayout);
        viewPager = mRootView.findViewById(R.id.fixedViewPager);
        mEtSearch =mRootView.findViewById(R.id.et_search);
        ivHistoryBtn =mRootView.findViewById(R.id.iv_home_history);
        //缓存对象
        mCache =ACache.get(getActivity());
    }

    @Override
    protected void initData() {
        getNavList();
    }

    @Override
    public void initEvent() {
        // Search opens on focus rather than on click, so the field must lose focus again before
        // the next tap can reopen it; onResume clears the focus for that reason.
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Log.d("620", "此处为得到焦点时的处理内容");
                    intentUtils.startIntent(getActivity(), SearchActivity.class);
                } else {
                    Log.d("620", "此处为失去焦点时的处理内容");
                }
            }
        });
        ivHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentUtils.startIntent(getActivity(), HistoryActivity.class );
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //取消search搜索的焦点
        mEtSearch.clearFocus();
    }

    /**
     * These field initializers run when the fragment is constructed, before any lifecycle
     * callback, even though they sit below the methods that use them.
     */
    HttpUtil httpUtil  = HttpUtil.getInstance();
    IntentUtil intentUtils =new IntentUtil();
    /**
     * 获取nav数据
     */
    public void getNavList() {
        String cached = mCache.getAsString("http://api.tvapp.example/tv-app/nav");
        // A parse failure or an empty data array falls through to the network request instead of
        // showing nothing.
        if(cached != null) {
            try {
                JsonObject result = JsonUtil.parseJson(cached, JsonObject.class);
                JsonArray data = result.getAsJsonArray("data");
                if(data!=null&&data.size()>0){
                    updateUi(data);
                    return;
                }
            } catch (Exception e) {
            }
        }
        httpUtil.getData("http://api.tvapp.example/tv-app/nav", new HttpResponse<String>(String.class) {
            @Override
            public void onError(String errMsg) {

            }
            @Override
            public void onSuccess(String json) {
                JsonObject result = JsonUtil.parseJson(json, JsonObject.class);
                JsonArray data = result.getAsJsonArray("data");
                // A fragment that is detached when the response arrives drops it, as requireActivity
                // would throw.
                if(data!=null&&data.size()>0&&isAdded()){
                    // updateUi touches views, so it is posted to the UI thread.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUi(data);
                            // The response is cached only after a non-empty data array was shown,
                            // and for 7200 seconds, so calls to getNavList within the next two
                            // hours skip the network.
                            mCache.put("http://api.tvapp.example/tv-app/nav", json, 7200);
                        }
                    });
                }
            }
        });
    }

    /**
     * 更新ui
     */
    public void updateUi(JsonArray data) {
        // mFragments is cleared first, so a second call keeps one page a title.
        mFragments.clear();
        mTitles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            try {
                JSONObject cateItem = new JSONObject(String.valueOf(data.get(i)));
                int id = cateItem.getInt("id");
                String name = cateItem.getString("name");
                mTitles[i]= name;
                // Example: a data array [{id:1,name:A},{id:154,name:B},{id:9,name:C}] gives titles
                // A, B, C and pages IndexFragment(1), ProvinceFragment(154), ListFragment(9);
                // every other id gets a ListFragment.
                if(id==1){
                    mFragments.add(IndexFragment.newInstance(id));
                }else if(id==154){
                    mFragments.add(ProvinceFragment.newInstance(id));
                }else{
                    mFragments.add(ListFragment.newInstance(id));
                }
            } catch (JSONException e) {
            }
        }
        // The offscreen limit equals the page count, so every tab's fragment stays alive once
        // created and is not rebuilt when swiping away and back.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles
                , mFragments));
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }
}
