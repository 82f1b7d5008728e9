/*
 * Supplies list rows for music menu entries, each showing an icon, a name and a song count taken
 * from a MusicMenuItem. Rows are inflated once, their views are cached in a MusicMenuViewHolder
 * kept as the view tag, and getView rebinds those views on every call.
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
import com.galsaza.model.MusicMenuItem;

import java.util.List;

public final class MusicMenuAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, not copied; getCount and getView read it afresh on each call.
     */
    List<MusicMenuItem> items;

    public MusicMenuAdapter(Context c, List<MusicMenuItem> items) {
        this.context = c;
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MusicMenuViewHolder vHolder;
        if (convertView == null) {
            vHolder = new MusicMenuViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_music, null);
            vHolder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            vHolder.titleText = (TextView) convertView.findViewById(R.id.vtitle);
            vHolder.countText = (TextView) convertView.findViewById(R.id.vsongs);
            convertView.setTag(vHolder);
        } else {
            vHolder = (MusicMenuViewHolder) convertView.getTag();
        }
        vHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
        MusicMenuItem item = this.items.get(position);
        vHolder.icon.setImageResource(item.icon);
        vHolder.titleText.setText(item.name);
        // Counts of 1 or less use the singular format string and anything larger uses the plural
        // one. For example, 1 fills my_music_account_shou and 5 fills my_music_account_shous with
        // the number.
        if (item.songCount <= 1) {
            vHolder.countText.setText(String.format(this.context.getString(R.string.my_music_account_shou), new Object[]{Integer.valueOf(item.songCount)}));
        } else {
            vHolder.countText.setText(String.format(this.context.getString(R.string.my_music_account_shous), new Object[]{Integer.valueOf(item.songCount)}));
        }
        return convertView;
    }

    public final List<MusicMenuItem> getItems() {
        return this.items;
    }
}
