/*
 * Callback for a tap on a RecyclerView row, passing the row's holder and its position.
 */
package com.cytetra.vehiclenetstore.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 列表条目点击
 */
public interface OnItemViewClickListener {
    void onItemViewClick(RecyclerView.ViewHolder holder, int position);
}
