/*
 * Shows device preset slots as rows with an icon and a title, taking each row's data from a list
 * of b entries. A slot whose a and c fields are both blank is drawn as empty, with an icon from
 * iconResIds. Any other slot shows its a text, passed through TextFormatter.format, with the
 * matching icon from altIconResIds.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.TextFormatter;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

public final class PresetAdapter extends ImageBaseAdapter {
    private Context context;
    /**
     * This list is null until setItems is called. getCount reads its size, so setItems must come
     * before the list is shown.
     */
    private List<b> items;
    public static int selectedIndex = -1;
    /**
     * Both icon tables hold ten entries indexed by row position, so at most ten presets can be
     * drawn.
     */
    private int[] iconResIds;
    private int[] altIconResIds;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PresetViewHolder holder;
        if (convertView == null) {
            holder = new PresetViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dev_content, null);
            holder.numberView = (ImageView) convertView.findViewById(R.id.vimg_num);
            holder.iconView = (ImageView) convertView.findViewById(R.id.vpreset_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.vpreset_title);
            holder.currentView = (ImageView) convertView.findViewById(R.id.vpreset_currently);
            convertView.setTag(holder);
        } else {
            holder = (PresetViewHolder) convertView.getTag();
        }

        b preset = items.get(position);
        // The icon view's tag keeps the preset's c value on each bind.
        holder.iconView.setTag(preset.c);

        // a must be non-null since it is trimmed, while c may be null. Example: an a of only
        // spaces and a null c at position 2 select iconResIds[2], devicecontents_003_an, and the
        // empty-slot text.
        if (preset.a.trim().length() == 0
                && (preset.c == null || preset.c.trim().length() == 0)) {
            WAApplication.instance.getString(R.string.dev_content_empty);
            holder.iconView.setImageResource(iconResIds[position]);
            holder.titleView.setText(context.getString(R.string.dev_content_empty));
        } else {
            String title = TextFormatter.format(preset.a);
            holder.titleView.setText(title);
            holder.iconView.setImageResource(altIconResIds[position]);
        }

        // The title colour is reset on each bind because rows are recycled.
        holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
        return convertView;
    }

    public PresetAdapter(Context context) {
        this.iconResIds = new int[] {
                R.drawable.devicemanage_devicecontents_001_an,
                R.drawable.devicemanage_devicecontents_002_an,
                R.drawable.devicemanage_devicecontents_003_an,
                R.drawable.devicemanage_devicecontents_004_an,
                R.drawable.devicemanage_devicecontents_005_an,
                R.drawable.devicemanage_devicecontents_006_an,
                R.drawable.devicemanage_devicecontents_013_an,
                R.drawable.devicemanage_devicecontents_015_an,
                R.drawable.devicemanage_devicecontents_017_an,
                R.drawable.devicemanage_devicecontents_019_an
        };
        this.altIconResIds = new int[] {
                R.drawable.devicemanage_devicecontents_007_an,
                R.drawable.devicemanage_devicecontents_008_an,
                R.drawable.devicemanage_devicecontents_009_an,
                R.drawable.devicemanage_devicecontents_010_an,
                R.drawable.devicemanage_devicecontents_011_an,
                R.drawable.devicemanage_devicecontents_012_an,
                R.drawable.devicemanage_devicecontents_014_an,
                R.drawable.devicemanage_devicecontents_016_an,
                R.drawable.devicemanage_devicecontents_018_an,
                R.drawable.devicemanage_devicecontents_020_an
        };
        this.context = context;
    }

    public final List<b> getItems() {
        return items;
    }

    /**
     * The old list is cleared in place before it is replaced, so other references to it see it
     * emptied. Passing the same list back in empties it before it is stored.
     */
    public final void setItems(List<b> presets) {
        if (items != null && items.size() > 0) {
            items.clear();
        }
        items = presets;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position boxed rather than the preset.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
}
