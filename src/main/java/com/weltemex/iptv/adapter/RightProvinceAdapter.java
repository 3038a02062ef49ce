/*
 * Shows, for the right column, the channel titles of the one province that dataId picks out of the
 * full province list. Every count and lookup goes through channels(), so changing dataId switches
 * the rows on the next redraw without copying any list.
 */
package com.weltemex.iptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.entity.ProvinceEntity;
import com.weltemex.iptv.entity.TvEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of the province at dataId.
 */
public class RightProvinceAdapter extends BaseAdapter {
    private final ArrayList<ProvinceEntity> data;
    private final Context context;
    /**
     * Index into data, 0 by default, so the first province's channels show first; it has to stay
     * below data.size().
     */
    private int dataId;

    public RightProvinceAdapter(ArrayList<ProvinceEntity> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    /**
     * Looks up the province's sonList on each call, so every count and row follows the current
     * dataId.
     */
    private List<TvEntity> channels() {
        return data.get(dataId).getSonList();
    }

    @Override
    public int getCount() {
        return channels().size();
    }

    @Override
    public Object getItem(int position) {
        return channels().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_right_pronvince, parent, false);
        }
        TextView title = convertView.findViewById(R.id.item_right_province);
        title.setText(channels().get(position).getTitle());
        return convertView;
    }
}
