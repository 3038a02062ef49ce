/*
 * Shows a two-pane province browser: a fetched province list fills the left ListView, and the
 * child entries of the selected province fill the right one. initData loads the JSON and hands it
 * to initLeftAdapter on the UI thread. That method selects the first province and calls
 * initRightAdapter, and each left click rebuilds the right adapter for the clicked index. Clicking
 * a right entry opens DetailActivity with that child's id, title and picture.
 */
package com.weltemex.iptv.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.activity.DetailActivity;
import com.weltemex.iptv.adapter.LeftProvinceAdapter;
import com.weltemex.iptv.adapter.RightProvinceAdapter;
import com.weltemex.iptv.entity.MapSerializable;
import com.weltemex.iptv.entity.ProvinceEntity;
import com.weltemex.iptv.util.HttpResponse;
import com.weltemex.iptv.util.HttpUtil;
import com.weltemex.iptv.util.IntentUtil;
import com.weltemex.iptv.util.JsonUtil;
import com.weltemex.iptv.util.MapUtil;

import java.util.ArrayList;

public class ProvinceFragment extends BaseFragment {

    private ListView leftListView;

    private ListView rightListView;

    public LeftProvinceAdapter leftProvinceAdapter;

    public RightProvinceAdapter rightProvinceAdapter;

    IntentUtil intentUtils = new IntentUtil();

    HttpUtil httpUtil = HttpUtil.getInstance();

    private int categoryId;

    public static ProvinceFragment newInstance(int categoryId) {
        ProvinceFragment fragment = new ProvinceFragment();
        fragment.categoryId = categoryId;
        return fragment;
    }

    @Override
    protected void initView() {
        leftListView = mRootView.findViewById(R.id.left_province_list);
        rightListView = mRootView.findViewById(R.id.right_province_list);
    }

    @Override
    protected void initData() {

        String url = "http://apps.tvsource.example/tv-app/province";
        httpUtil.getData(url, new HttpResponse<String>(String.class) {
            @Override
            public void onSuccess(String data) {
                // Parses the "data" array of the response into provinces; onError does nothing, so
                // on failure both lists stay empty.
                ArrayList<ProvinceEntity> mProvinceData = JsonUtil.getJsonList(data, "data", ProvinceEntity.class);
                // Stops on an empty list or a detached fragment, since requireActivity throws once
                // the fragment is no longer added.
                if (mProvinceData.size() <= 0 || !isAdded()) return;
                // Adapter work is posted to the UI thread because setAdapter touches views.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initLeftAdapter(mProvinceData);
                    }
                });
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    public void initLeftAdapter(ArrayList<ProvinceEntity> mProvinceData) {
        leftProvinceAdapter = new LeftProvinceAdapter(mProvinceData, getActivity());
        leftListView.setAdapter(leftProvinceAdapter);
        // Preselects the first province so the right pane is filled before any click; the list is
        // non-empty here by the check in initData.
        leftProvinceAdapter.setCurrentItem(0);
        initRightAdapter(mProvinceData, 0);
        leftProvinceAdapter.notifyDataSetChanged();

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                leftProvinceAdapter.setCurrentItem((int) l);
                // A new right adapter replaces the old one, and its click listener captures this
                // index.
                initRightAdapter(mProvinceData, index);
                leftProvinceAdapter.notifyDataSetChanged();
            }
        });

    }

    public void initRightAdapter(ArrayList<ProvinceEntity> mProvinceData, int index) {
        rightProvinceAdapter = new RightProvinceAdapter(mProvinceData, getActivity());
        // Tells the adapter which province's child list to show, using the left-pane position.
        rightProvinceAdapter.setDataId(index);
        rightListView.setAdapter(rightProvinceAdapter);
        rightProvinceAdapter.notifyDataSetChanged();

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int item, long l) {
                // The clicked position indexes the son list of the province captured at index, so
                // the right adapter must show that same list.
                Integer dataID = mProvinceData.get(index).getSonList().get(item).getId();
                String dataTitle = mProvinceData.get(index).getSonList().get(item).getTitle();
                String dataPic = mProvinceData.get(index).getSonList().get(item).getPic();
                MapSerializable mapSerializable = MapUtil.getMapSerializable(dataID, dataTitle, dataPic);
                // The map reaches DetailActivity under the extra key "detail".
                intentUtils.startIntent(getActivity(),DetailActivity.class,"detail", mapSerializable);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_province;
    }
}
