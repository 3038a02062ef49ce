/*
 * Loads the stored watch history once, in onCreate, into a two-column grid of ItemTvAdapter rows;
 * a tap rebuilds the channel's detail map and starts DetailActivity with it. The list is read only
 * at creation, so records added while this page is open appear only when it is created again.
 */
package com.weltemex.iptv.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.adapter.ItemTvAdapter;
import com.weltemex.iptv.db.dao.RecordDao;
import com.weltemex.iptv.entity.TvEntity;
import com.weltemex.iptv.util.IntentUtil;
import com.weltemex.iptv.util.MapUtil;

import java.util.ArrayList;

/**
 * The channels watched last, newest first; a tap opens the channel again.
 */
public class HistoryActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ArrayList<TvEntity> records = new RecordDao(this).queryList();
        ItemTvAdapter adapter = new ItemTvAdapter(this);
        adapter.setData(records);
        // The id comes from the same records list the adapter shows, so position indexes both
        // alike; title and pic come from the tapped row.
        adapter.setRecyclerViewClickListener((position, title, pic) -> new IntentUtil().startIntent(this,
                DetailActivity.class, "detail", MapUtil.getMapSerializable(records.get(position).getId(), title, pic)));
        RecyclerView recyclerView = findViewById(R.id.rv_history);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }
}
