/*
 * Narrows LoadMoreAdapter to text rows: the base class drives row creation and binding through
 * createHolder and bindHolder, which are final here, so a subclass only supplies bindItem. Holders
 * come from ViewHolder.obtain with the adapter's layoutRes and the view type of the position.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of one-line text rows (R.layout.item_alarm_music_menu_text_new): a subclass writes each
 * entry's text into its row through bindItem.
 *
 * @param <T> the type of the entries
 */
public abstract class TextListAdapter<T> extends LoadMoreAdapter<T, ViewHolder> {

    public TextListAdapter(Context context) {
        super(context);
    }

    /** Shows the entry in its row. */
    protected abstract void bindItem(ViewHolder holder, T item);

    /** Shows these entries in place of the ones shown. */
    public final void setItems(List<T> entries) {
        // Clearing first means a null list leaves the adapter empty rather than keeping the old
        // rows.
        items.clear();
        if (entries != null) {
            items.addAll(entries);
        }
        notifyDataSetChanged();
    }

    @Override
    protected final ViewHolder createHolder(int position, View holder, ViewGroup parent) {
        // Passes the recycled view (named holder here) and the position's view type on to obtain.
        return ViewHolder.obtain(context, holder, parent, layoutRes, getItemViewType(position));
    }

    @Override
    protected final void bindHolder(ViewHolder holder, T item) {
        bindItem(holder, item);
    }
}
