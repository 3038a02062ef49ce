/*
 * Category page that fetches one list of channels by cateId and shows it in a two-column grid.
 * newInstance stores the id in the arguments, initView reads it back, and initData builds the
 * request URL from it. A non-empty response is handed to initAdapter on the UI thread, and tapping
 * an item opens DetailActivity.
 */
package com.weltemex.iptv.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.activity.DetailActivity;
import com.weltemex.iptv.adapter.ItemTvAdapter;
import com.weltemex.iptv.entity.MapSerializable;
import com.weltemex.iptv.entity.TvEntity;
import com.weltemex.iptv.listener.RecyclerViewClickListener;
import com.weltemex.iptv.util.HttpResponse;
import com.weltemex.iptv.util.HttpUtil;
import com.weltemex.iptv.util.IntentUtil;
import com.weltemex.iptv.util.JsonUtil;
import com.weltemex.iptv.util.MapUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ListFragment extends BaseFragment {
    private RecyclerView mRecyclerViewList;
    private int categoryId;

    /**
     * categoryId is kept in the arguments too, so a fragment the system recreates asks for the
     * same cateId.
     */
    public static ListFragment newInstance(int categoryId) {
        ListFragment mFragment = new ListFragment();
        mFragment.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView() {
        mRecyclerViewList = mRootView.findViewById(R.id.rv_list);
        // This overwrites the field with the saved argument; a fragment restored by the system was
        // built without newInstance, so only the argument still holds the id.
        categoryId = requireArguments().getInt("categoryId");
    }


    @Override
    protected void initData() {
        // Example: categoryId 9 appends ?cateId=9 to the list endpoint.
        String url = "http://api.tvapp.example/tv-app/list" + "?cateId=" + categoryId;
        httpUtil.getData(url, new HttpResponse<String>(String.class) {
            @Override
            public void onError(String errMsg) {}

            @Override
            public void onSuccess(String json) {
                JsonObject result = JsonUtil.parseJson(json, JsonObject.class);
                JsonArray data = result.getAsJsonArray("data");
                // An empty or missing "data" array leaves the grid as it was, and so does a fragment
                // that is no longer attached. Errors are ignored.
                if (data != null && data.size() > 0 && isAdded()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initAdapter(result);
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化各列表数据adapter
     */
    public void initAdapter(JsonObject json) {
        // The JsonObject is turned back into a string so JsonUtil can read its data array into
        // TvEntity items.
        ArrayList<TvEntity> list = JsonUtil.getJsonList(json.toString(), "data", TvEntity.class);
        // A new adapter and layout manager each time means a repeated load replaces the whole
        // grid.
        mRecyclerViewList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ItemTvAdapter mAdapter = new ItemTvAdapter(getActivity());
        mAdapter.setData(list);
        mRecyclerViewList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setRecyclerViewClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position, String title, String pic) {
                // The clicked position, title and pic go to DetailActivity as a MapSerializable
                // extra under the key detail, as in IndexFragment.
                MapSerializable mapSerializable = MapUtil.getMapSerializable(position, title, pic);
                intentUtils.startIntent(getActivity(), DetailActivity.class, "detail", mapSerializable);
            }
        });
    }

    /**
     * Field initializers run at construction, so both helpers exist before initData uses them.
     */
    HttpUtil httpUtil = HttpUtil.getInstance();
    IntentUtil intentUtils =new IntentUtil();

    @Override
    protected int initLayout() {
        return R.layout.fragment_list;
    }
}
