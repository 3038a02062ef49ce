/*
 * Binds a list of TvEntity to rows inflated from item_tv_list, each showing the channel's title. A
 * row tap goes to the listener the owner set, with the row's current adapter position and the
 * bound channel's title and pic; the owner finds the id in its own copy of the list by that
 * position.
 */
package com.weltemex.iptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltemex.iptv.R;
import com.weltemex.iptv.entity.TvEntity;
import com.weltemex.iptv.listener.RecyclerViewClickListener;

import java.util.ArrayList;

/**
 * Channel rows showing their titles; a tap reports the row's position, title and pic.
 */
public class ItemTvAdapter extends RecyclerView.Adapter<ItemTvAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private ArrayList<TvEntity> data = new ArrayList<>();
    private RecyclerViewClickListener listener;

    public ItemTvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify; the shown callers set data
     * before attaching the adapter.
     */
    public void setData(ArrayList<TvEntity> data) {
        this.data = data;
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tv_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TvEntity tv = data.get(position);
        holder.title.setText(tv.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at click time, so it reflects the row's place then,
                    // while title and pic are those captured at bind.
                    listener.onItemClick(holder.getAdapterPosition(), tv.getTitle(), tv.getPic());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
