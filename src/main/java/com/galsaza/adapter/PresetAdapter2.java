/*
 * Builds rows for a fixed set of presets, each showing a label from the preset_indexes string
 * array, a name and an icon chosen by whether the preset has content. setItems swaps in the list
 * of b entries and triggers a refresh. Each row reuses a PresetViewHolder2 kept in the view tag.
 * Empty presets show the dev_content_empty text and the icon at their position in iconsFirstSet.
 * Filled ones show TextFormatter's output for field a and the icon at the same position in
 * iconsSecondSet.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;

import com.swipemenulistview.a_2;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.b.b;

public final class PresetAdapter2 extends a_2 {
    Context context;
    /**
     * Indexed by row position, so it must hold at least as many labels as there are items.
     */
    final String[] indexLabels;
    /**
     * Ten entries indexed by row position, so the list may hold at most ten presets. Row i takes
     * entry i either from here or from iconsSecondSet.
     */
    private int[] iconsFirstSet = new int[]{R.drawable.devicemanage_devicecontents_001_w_an, R.drawable.devicemanage_devicecontents_002_w_an, R.drawable.devicemanage_devicecontents_003_w_an, R.drawable.devicemanage_devicecontents_004_w_an, R.drawable.devicemanage_devicecontents_005_w_an, R.drawable.devicemanage_devicecontents_006_w_an, R.drawable.devicemanage_devicecontents_013_w_an, R.drawable.devicemanage_devicecontents_015_w_an, R.drawable.devicemanage_devicecontents_017_w_an, R.drawable.devicemanage_devicecontents_019_w_an};
    /**
     * Icons for filled presets, index-aligned with iconsFirstSet.
     */
    private int[] iconsSecondSet = new int[]{R.drawable.devicemanage_devicecontents_007_w_an, R.drawable.devicemanage_devicecontents_008_w_an, R.drawable.devicemanage_devicecontents_009_w_an, R.drawable.devicemanage_devicecontents_010_w_an, R.drawable.devicemanage_devicecontents_011_w_an, R.drawable.devicemanage_devicecontents_012_w_an, R.drawable.devicemanage_devicecontents_014_w_an, R.drawable.devicemanage_devicecontents_016_w_an, R.drawable.devicemanage_devicecontents_018_w_an, R.drawable.devicemanage_devicecontents_020_w_an};
    /**
     * setItems may replace it with null, which getCount reports as zero rows.
     */
    List<b> items = new ArrayList();

    public PresetAdapter2(Context c) {
        this.context = c;
        this.indexLabels = c.getResources().getStringArray(R.array.preset_indexes);
    }

    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PresetViewHolder2 vHolder;
        if (convertView == null) {
            vHolder = new PresetViewHolder2(this);
            boolean configFlag = AppConfig.retryHandler;
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_key_preset_view_new, null);
            vHolder.icon = (ImageView) convertView.findViewById(R.id.vpreset_img);
            vHolder.secondIcon = (ImageView) convertView.findViewById(R.id.vpreset_img1);
            vHolder.indexText = (TextView) convertView.findViewById(R.id.vpreset_index);
            vHolder.nameText = (TextView) convertView.findViewById(R.id.vpreset_name);
            vHolder.rootView = convertView;
            convertView.setTag(vHolder);
        } else {
            vHolder = (PresetViewHolder2) convertView.getTag();
        }
        // Field a is trimmed without a null check, so it must be non-null; c may be null.
        b item = this.items.get(position);
        String indexSymbol = this.indexLabels[position];
        vHolder.indexText.setText(indexSymbol);
        String prestText = "";
        // A preset with neither a name nor a second value counts as empty.
        if (item.a.trim().length() == 0 && (item.c == null || item.c.trim().length() == 0)) {
            vHolder.nameText.setText(WAApplication.instance.getString(R.string.dev_content_empty));
            vHolder.icon.setImageResource(this.iconsFirstSet[position]);
        } else {
            // Only field a is formatted and shown. A preset whose a is blank but whose c holds
            // text still takes this branch, so it shows the formatted blank a with a second-set
            // icon.
            prestText = TextFormatter.format(item.a);
            vHolder.nameText.setText(prestText);
            boolean configFlag = AppConfig.retryHandler;
            vHolder.icon.setImageResource(this.iconsSecondSet[position]);
        }
        return convertView;
    }

    public final boolean a() {
        return false;
    }

    public final List<b> getItems() {
        return this.items;
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so attached list views redraw
     * from the new list.
     */
    public final void setItems(List<b> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
