/*
 * Callback for list item clicks, passing position, title and picture.
 */
package com.weltemex.iptv.listener;

public interface RecyclerViewClickListener {
    void onItemClick(int position, String title, String pic);

}
