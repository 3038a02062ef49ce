/*
 * Sends the typed keyword to the search API through HttpUtil when the keyboard's search action
 * fires. The JSON answer's "data" array is parsed into channels on OkHttp's thread, then handed to
 * the UI thread, where a new ItemTvAdapter replaces the grid's previous one. A tapped result opens
 * DetailActivity with its id, title and pic.
 */
package com.weltemex.iptv.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.adapter.ItemTvAdapter;
import com.weltemex.iptv.entity.TvEntity;
import com.weltemex.iptv.util.HttpResponse;
import com.weltemex.iptv.util.HttpUtil;
import com.weltemex.iptv.util.IntentUtil;
import com.weltemex.iptv.util.JsonUtil;
import com.weltemex.iptv.util.MapUtil;

import java.util.ArrayList;

/**
 * Searches the channels by keyword when the keyboard's search action is pressed.
 */
public class SearchActivity extends FragmentActivity {
    /**
     * Kept as a field because the search callback sets its adapter later, after onCreate has
     * returned.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.lv_search);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Other editor actions, such as done or next, are left to the default handling by
            // returning false.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(etSearch.getText().toString().trim());
            return true;
        });
    }

    private void search(String keyword) {
        // Blank input, including only spaces since the caller trims, sends no request.
        if (keyword.isEmpty()) {
            return;
        }
        // Uri.encode escapes spaces and plus signs, e.g. "cctv 5+" becomes "cctv%205%2B", so the
        // keyword stays one query value.
        String url = "http://api.tvapp.example/tv-app/search?keyword=" + Uri.encode(keyword);
        HttpUtil.getInstance().getData(url, new HttpResponse<String>(String.class) {
            @Override
            public void onSuccess(String json) {
                ArrayList<TvEntity> list = JsonUtil.getJsonList(json, "data", TvEntity.class);
                // Views may only be touched on the UI thread, so the parsed list is posted there.
                runOnUiThread(() -> showResults(list));
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    private void showResults(ArrayList<TvEntity> list) {
        ItemTvAdapter adapter = new ItemTvAdapter(this);
        adapter.setData(list);
        adapter.setRecyclerViewClickListener((position, title, pic) -> new IntentUtil().startIntent(this,
                DetailActivity.class, "detail", MapUtil.getMapSerializable(list.get(position).getId(), title, pic)));
        recyclerView.setAdapter(adapter);
    }
}
