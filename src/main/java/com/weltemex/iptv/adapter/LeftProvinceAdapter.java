/*
 * Lists the province names for the left column, reusing recycled rows, and paints the row at
 * currentItem with the highlight color. setCurrentItem only stores the index, so the owner has to
 * make the list redraw for the highlight to move.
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

import java.util.ArrayList;

/**
 * Province names; the current one stands out. A row's id is its position.
 */
public class LeftProvinceAdapter extends BaseAdapter {
    private final ArrayList<ProvinceEntity> data;
    private final Context context;
    /**
     * Defaults to 0, so the first province is highlighted until another index is set.
     */
    private int currentItem;

    public LeftProvinceAdapter(ArrayList<ProvinceEntity> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_left_pronvince, parent, false);
        }
        TextView name = convertView.findViewById(R.id.item_left_province);
        name.setText(data.get(position).getName());
        // Both branches set the background, which clears a highlight left on a reused row: with
        // currentItem 0, a view reused for row 3 gets transparent.
        name.setBackgroundResource(position == currentItem ? R.color.left_province_color : android.R.color.transparent);
        return convertView;
    }
}
