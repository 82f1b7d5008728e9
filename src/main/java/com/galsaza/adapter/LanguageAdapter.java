/*
 * Lists language names and marks the one equal to selected with white text and a check icon; the
 * rest are drawn in gray with the icon removed. Neither setter calls notifyDataSetChanged, so the
 * list must be refreshed after changing items or selected.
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

import java.util.ArrayList;

public final class LanguageAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private Context context;
    private LayoutInflater inflater;
    private String selected;

    public LanguageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final String getSelected() {
        return selected;
    }

    public final void setSelected(String selected) {
        this.selected = selected;
    }

    public final void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public final ArrayList<String> getItems() {
        return items;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list asks getView for no rows before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_languase_item, null);

            holder = new LanguageViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.vimg);
            convertView.setTag(holder);
        } else {
            holder = (LanguageViewHolder) convertView.getTag();
        }

        // Both branches below set colour and icon state, because recycled rows keep the look of
        // their last item.
        String name = items.get(position);
        holder.nameText.setText(name);

        // The match is by equals on the name, and a null selected marks no row. Example: with
        // selected "English" and items "English" and "Deutsch", row 0 turns white with the check
        // icon, while row 1 stays gray without it.
        if (selected != null && selected.equals(name)) {
            holder.nameText.setTextColor(context.getResources().getColor(
                    R.color.white));
            holder.checkIcon
                    .setImageResource(R.drawable.devicemanage_devicerename_003);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE is used rather than INVISIBLE, so unselected rows reserve no space for the
            // icon.
            holder.checkIcon.setVisibility(View.GONE);
            holder.nameText.setTextColor(context.getResources().getColor(
                    R.color.gray));
        }

        return convertView;
    }
}
