/*
 * Receives a tapped history row's position together with the adapter's full item list.
 */
package com.galsaza.adapter;

import com.galsaza.model.HistoryItem;

import java.util.List;

public interface OnHistoryItemClickListener {
    void onHistoryItemClick(int i, List<HistoryItem> list);
}
