/*
 * Reads the channel map that the caller put under the "detail" extra, shows its title, and adds
 * the channel's id, title and pic to the watch history through RecordDao when the page is created.
 */
package com.weltemex.iptv.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weltemex.iptv.R;
import com.weltemex.iptv.db.dao.RecordDao;
import com.weltemex.iptv.entity.MapSerializable;

import java.util.Map;

/**
 * A channel's page: shows its title and records the visit in the history.
 */
public class DetailActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Map<String, Object> detail = ((MapSerializable) getIntent().getSerializableExtra("detail")).getMap();
        String title = (String) detail.get("title");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The id is stored as text: String.valueOf turns the Integer that MapUtil put, e.g. 5,
        // into "5".
        new RecordDao(this).add(String.valueOf(detail.get("id")), title, (String) detail.get("pic"));
    }
}
