/*
 * Feeds a list view with one row per HistoryItem, each showing the item's search key beside an
 * icon. getView inflates a row once, caches its icon and title in a HistoryViewHolder stored as
 * the view tag, and rebinds those views when the row is reused. On each bind a fresh
 * HistoryClickListener holding the row position is attached to the icon, and it forwards taps to
 * the listener given through setListener.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.HistoryItem;

import java.util.List;

public final class HistoryAdapter extends BaseAdapter {
    /**
     * Package-visible so HistoryClickListener can read it when a tap happens. It may stay null,
     * and then taps are ignored.
     */
    OnHistoryItemClickListener listener;
    Context context;
    private boolean deletable;

    public final void setListener(OnHistoryItemClickListener listener) {
        this.listener = listener;
    }

    public final boolean isDeletable() {
        return this.deletable;
    }

    /**
     * Held by reference, not copied. Positions index straight into it, and the whole list is
     * passed to the click callback.
     */
    List<HistoryItem> items;

    public HistoryAdapter(Context c, List<HistoryItem> items, boolean deletable) {
        this.context = c;
        this.items = items;
        this.deletable = deletable;
    }

    public final List<HistoryItem> getItems() {
        return this.items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        // Returns the boxed position, not the HistoryItem; callers that need the item go through
        // getItems().
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder vHolder;
        if (convertView == null) {
            vHolder = new HistoryViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_history, null);
            vHolder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            vHolder.titleText = (TextView) convertView.findViewById(R.id.vtitle);
            convertView.setTag(vHolder);
        } else {
            vHolder = (HistoryViewHolder) convertView.getTag();
        }
        HistoryItem item = this.items.get(position);
        // With deletable false the delete-history icon is shown. With true the image is cleared,
        // though the click listener below is still attached.
        if (!this.deletable) {
            vHolder.icon.setImageResource(R.drawable.select_icon_search_del_history);
        } else {
            vHolder.icon.setImageDrawable(null);
        }
        vHolder.titleText.setText(item.searchKey);
        vHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
        // A new listener is created on every bind, so a recycled view reports its current position
        // rather than the one it was first inflated for.
        vHolder.icon.setOnClickListener(new HistoryClickListener(this, position));
        return convertView;
    }
}
