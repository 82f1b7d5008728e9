/*
 * Adapts DoubanChannelAdapter for the menu. setData replaces the groups through setGroups, and
 * entrySelectListener reaches the base class only when a row is built.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The Douban menu's channel list: DoubanChannelAdapter under the names the menu uses (setData, and
 * entrySelectListener for the save listener).
 */
public final class DoubanListAdapter extends DoubanChannelAdapter {
    public DoubanEntryListener entrySelectListener;

    public DoubanListAdapter(Context context) {
        super(context);
    }

    public void setData(List<org.teleal.cling.support.c.a.a.d.e> list) {
        setGroups(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Copied before every row is built, so a listener set after construction is in place;
        // GroupPresetHandler reads headerClickListener only at click time.
        headerClickListener = entrySelectListener;
        return super.getView(position, convertView, parent);
    }
}
