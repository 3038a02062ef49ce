/*
 * Front page that shows four two-column channel grids from one index response. initData takes the
 * cached response if there is one and otherwise fetches it. In both cases it hands the JSON string
 * to MyHandle as a message with what 1. MyHandle calls initAdapter, which splits the data object
 * into the cctvList, wsList, sportList and gtList lists and gives each its own ItemTvAdapter.
 * Tapping an item opens DetailActivity with that item's position, title and pic.
 */
package com.weltemex.iptv.fragment;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.activity.DetailActivity;
import com.weltemex.iptv.adapter.ItemTvAdapter;
import com.weltemex.iptv.entity.MapSerializable;
import com.weltemex.iptv.entity.TvEntity;
import com.weltemex.iptv.listener.RecyclerViewClickListener;
import com.weltemex.iptv.util.ACache;
import com.weltemex.iptv.util.HttpResponse;
import com.weltemex.iptv.util.HttpUtil;
import com.weltemex.iptv.util.IntentUtil;
import com.weltemex.iptv.util.JsonUtil;
import com.weltemex.iptv.util.MapUtil;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IndexFragment extends BaseFragment {
    private RecyclerView mRecyclerViewHot;
    private RecyclerView mRecyclerViewWs;
    private RecyclerView mRecyclerViewSport;
    private RecyclerView mRecyclerViewGT;
    private int categoryId;
    private MyHandle mHandler;
    public ACache mCache;

    public static IndexFragment newInstance(int categoryId) {
        IndexFragment mFragment = new IndexFragment();
        mFragment.categoryId = categoryId;
        return mFragment;
    }

    @Override
    protected void initView() {
        mRecyclerViewHot = mRootView.findViewById(R.id.rv_home_hot);
        mRecyclerViewWs = mRootView.findViewById(R.id.rv_ws);
        mRecyclerViewSport = mRootView.findViewById(R.id.rv_sport);
        mRecyclerViewGT = mRootView.findViewById(R.id.rv_gst);
        mCache =ACache.get(getActivity());
    }

    @Override
    protected void initData() {
        // This thread is never used, so it is quit as soon as it starts; the handler is built on the
        // calling thread's looper.
        HandlerThread thread = new HandlerThread("m");
        thread.start();
        thread.quit();
        // MyHandle uses the looper of the thread running initData, the main thread during
        // onViewCreated, so the message posted from the network callback is handled there and
        // initAdapter may touch views.
        mHandler=new MyHandle(IndexFragment.this);

        String cached = mCache.getAsString("http://api.tvapp.example/tv-app/index");
        // Even the cached path goes through the handler, so the grids fill on a later turn of the
        // main loop rather than inside initData; an empty cached string counts as absent.
        if(!TextUtils.isEmpty(cached)){
            Message msg=new Message();
            msg.what=1;
            msg.obj=cached;
            mHandler.sendMessage(msg);
            return;
        }

        httpUtil.getData("http://api.tvapp.example/tv-app/index", new HttpResponse<String>(String.class) {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(String json) {
                Message msg=new Message();
                msg.what=1;
                msg.obj=json;
                mHandler.sendMessage(msg);
                // The raw response is cached for 7200 seconds, two hours, only when it holds a "data"
                // object, so an error body is not shown in place of the network for two hours.
                if (JsonUtil.parseJson(json, JsonObject.class).get("data") != null) {
                    mCache.put("http://api.tvapp.example/tv-app/index", json, 7200);
                }
            }
        });
    }

    /**
     * 初始化各个栏目的adapter
     */
    public void initAdapter(Object json) {
        // msg.obj is cast to String, which holds because both senders in initData put the response
        // string there.
        JsonObject result = JsonUtil.parseJson((String) json, JsonObject.class);
        // A body without data leaves all four grids without an adapter.
        if (result.get("data") != null) {
            JsonObject data = JsonUtil.parseJson(result.get("data").toString(), JsonObject.class);
            ArrayList<TvEntity> hotList = JsonUtil.getJsonList(data.toString(), "cctvList", TvEntity.class);
            setItemView(mRecyclerViewHot, hotList);
            ArrayList<TvEntity> wsList = JsonUtil.getJsonList(data.toString(), "wsList", TvEntity.class);
            setItemView(mRecyclerViewWs, wsList);
            ArrayList<TvEntity> sportList = JsonUtil.getJsonList(data.toString(), "sportList", TvEntity.class);
            setItemView(mRecyclerViewSport, sportList);
            ArrayList<TvEntity> gstList = JsonUtil.getJsonList(data.toString(), "gtList", TvEntity.class);
            setItemView(mRecyclerViewGT, gstList);
        }
    }

    /**
     * 为item增加点击监听
     */
    public void setItemView(RecyclerView recyclerView, ArrayList<TvEntity> list) {
        // Each call creates a new layout manager and adapter, so showing fresh data replaces the
        // grid rather than appending to it.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ItemTvAdapter mAdapter = new ItemTvAdapter(getActivity());
        mAdapter.setData(list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setRecyclerViewClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position, String title, String pic) {
                MapSerializable mapSerializable = MapUtil.getMapSerializable(position, title, pic);
                // The item goes to DetailActivity as a MapSerializable extra under the key detail,
                // built from the clicked position, title and pic.
                intentUtils.startIntent(getActivity(), DetailActivity.class, "detail", mapSerializable);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    HttpUtil httpUtil = HttpUtil.getInstance();
    IntentUtil intentUtils = new IntentUtil();

    @Override
    protected int initLayout() {
        return R.layout.fragment_index;
    }

    /**
     * Static, with a WeakReference to the fragment, so a message still queued does not keep a
     * destroyed fragment alive; once the fragment has been collected, handleMessage drops the
     * message.
     */
    static class MyHandle extends Handler {
        WeakReference<IndexFragment> fragment;

        public MyHandle(IndexFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            IndexFragment fragment = this.fragment.get();
            if (fragment == null) {
                return;
            }
            fragment.initAdapter(msg.obj);
        }
    }

}
