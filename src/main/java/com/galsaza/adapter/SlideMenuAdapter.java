/*
 * Drives the slide-out menu list from ServiceItem entries of three kinds: plain items,
 * input-switch items and separators, each with its own layout. The type's ordinal is reported as
 * the view type, so recycled rows come back only to rows of the same kind. A SlideMenuViewHolder
 * in the view tag caches the icon, title and switch indicator. Plain items are highlighted when
 * their position equals selectedIndex, and switch items when their key maps to the state
 * MenuManager reports for the pending switch. Separators are drawn but disabled, and bindItem
 * writes the base icon and title before any highlight overrides them.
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
import com.galsaza.model.ServiceItem;
import com.galsaza.model.SlideMenuItemType;
import com.galsaza.model.menu.MenuManager;

import java.util.List;

public final class SlideMenuAdapter extends BaseAdapter {
    Context context;
    /**
     * Must be set through setItems before the list asks for a count, since getCount and getView
     * read it without a null check.
     */
    List<ServiceItem> items;
    /**
     * -1 matches no position, so no plain item is highlighted until setSelectedIndex is called.
     */
    int selectedIndex = -1;

    public SlideMenuAdapter(Context c) {
        this.context = c;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Only stores the index; rows show the new highlight on their next getView.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Stores the list by reference without notifying observers.
     */
    public final void setItems(List<ServiceItem> items) {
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

    /**
     * Together with getViewTypeCount, the ordinal keeps every view type within 0..count-1. The
     * list then hands back only a convertView inflated for the same type, so the tag casts and
     * view lookups below match.
     */
    public final int getItemViewType(int position) {
        return this.items.get(position).type.ordinal();
    }

    public final int getViewTypeCount() {
        return SlideMenuItemType.values().length;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ServiceItem item = this.items.get(position);
        View itemView = convertView;
        SlideMenuViewHolder vHolder;
        if (item.type == SlideMenuItemType.ITEM) {
            if (itemView == null) {
                vHolder = new SlideMenuViewHolder(this);
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_slide, null);
                vHolder.icon = (ImageView) itemView.findViewById(R.id.vicon);
                vHolder.titleText = (TextView) itemView.findViewById(R.id.vtitle);
                itemView.setTag(vHolder);
            } else {
                vHolder = (SlideMenuViewHolder) itemView.getTag();
            }
            // Sets the default icon and title first; the highlight branch below then overrides the
            // icon and the colour.
            bindItem(vHolder, item);
            // Highlight: the icon is swapped for a selected variant chosen by an exact,
            // case-sensitive key match, so "music" matches but "Music" does not. A key not listed
            // keeps bindItem's default icon but still gets the highlighted background and title
            // colour.
            if (this.selectedIndex == position) {
                itemView.setBackgroundResource(R.drawable.icon_menu_choosed);
                String itemKey = item.key;
                if (itemKey.equals("favorite")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_002_selected);
                } else if (itemKey.equals("music")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_003_selected);
                } else if (itemKey.equals("search")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_001_selected);
                } else if (itemKey.equals("douban")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_007_selected);
                } else if (itemKey.equals("pandora")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_005_selected);
                } else if (itemKey.equals("TTPod")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_004_selected);
                } else if (itemKey.equals("TuneIn")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_006_selected);
                } else if (itemKey.equals("Ximalaya")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_009_selected);
                } else if (itemKey.equals("spotify")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_010_selected);
                } else if (itemKey.equals("light_ctrl")) {
                    vHolder.icon.setImageResource(R.drawable.icon_menu_lightctrl_pressed);
                } else if (itemKey.equals("IHeartRadio")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_008_selected);
                } else if (itemKey.equals("Qingtingfm")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_011_selected);
                } else if (itemKey.equals("tfcard")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_home_004_selected);
                } else if (itemKey.equals("downloaded")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_home_005_selected);
                } else if (itemKey.equals("QQPlayer")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_012_selected);
                } else if (itemKey.equals("TiDal")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_013_selected);
                } else if (itemKey.equals("Rhapsody")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_016_selected);
                } else if (itemKey.equals("Amazon")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_023_selected);
                } else if (itemKey.equals("Qobuz")) {
                    vHolder.icon.setImageResource(R.drawable.sourcemanage_sourcehome_022_selected);
                }
                vHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.menu_choosed));
            } else {
                // Unselected rows get their normal icon and plain colour again, undoing any
                // highlight left on a recycled view.
                itemView.setBackgroundResource(R.drawable.select_icon_menu_choosed);
                vHolder.icon.setImageResource(item.icon);
                vHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.menu_choosed_none));
            }
        } else if (item.type == SlideMenuItemType.SWITCH) {
            if (itemView == null) {
                vHolder = new SlideMenuViewHolder(this);
                // The switch layout also holds the vswitchmode indicator, which is shown only for
                // the active input.
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_slide_switchmode, null);
                vHolder.icon = (ImageView) itemView.findViewById(R.id.vicon);
                vHolder.titleText = (TextView) itemView.findViewById(R.id.vtitle);
                vHolder.switchIcon = (ImageView) itemView.findViewById(R.id.vswitchmode);
                itemView.setTag(vHolder);
            } else {
                vHolder = (SlideMenuViewHolder) itemView.getTag();
            }
            bindItem(vHolder, item);
            // Read fresh from MenuManager on every bind; a state of -1 leaves every switch row
            // unhighlighted.
            final int currentSwitchState = MenuManager.getInstance().getPendingSwitch().getState();
            String key = item.key;
            // Map the item key to its switch state and highlighted icon.
            int switchState = -1;
            int drawable = 0;
            if (key.equals("plm_line-in")) {
                switchState = 1;
                drawable = R.drawable.icon_menu_interf_bp;
            } else if (key.equals("plm_bluetooth")) {
                switchState = 2;
                drawable = R.drawable.icon_menu_bt_p;
            } else if (key.equals("plm_udisk")) {
                switchState = 3;
                drawable = R.drawable.icon_menu_usb_p;
            } else if (key.equals("plm_tfcard")) {
                switchState = 5;
                drawable = R.drawable.icon_menu_tf_pressed;
            } else if (key.equals("plm_optical")) {
                switchState = 4;
                drawable = R.drawable.icon_menu_interf_ap;
            }
            // A row is highlighted only when the pending state equals its mapped state. For
            // example, pending state 2 highlights only the plm_bluetooth row. A row with an
            // unlisted key keeps switchState -1 and never matches, because a pending state of -1
            // is caught first.
            if (currentSwitchState == -1 || currentSwitchState != switchState) {
                itemView.setBackgroundResource(R.drawable.select_icon_menu_choosed_plm);
                vHolder.icon.setImageResource(item.icon);
                vHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.menu_choosed_none));
                // INVISIBLE rather than GONE, so the indicator keeps its space and the row layout
                // does not shift between states.
                vHolder.switchIcon.setVisibility(View.INVISIBLE);
            } else {
                itemView.setBackgroundResource(R.drawable.icon_menu_choosed_none);
                vHolder.icon.setImageResource(drawable);
                vHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.menu_choosed));
                vHolder.switchIcon.setVisibility(View.VISIBLE);
            }
        } else if (item.type == SlideMenuItemType.SEPARATOR) {
            if (itemView == null) {
                vHolder = new SlideMenuViewHolder(this);
                // The separator layout has no icon or title lookups, so the holder keeps them
                // null, which bindItem tolerates.
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_slide_sperator, null);
                itemView.setTag(vHolder);
            } else {
                vHolder = (SlideMenuViewHolder) itemView.getTag();
            }
            bindItem(vHolder, item);
        } else {
            itemView = null;
        }
        return itemView;
    }

    /**
     * The null checks let the same method serve separator holders, whose icon and title are never
     * looked up.
     */
    private static void bindItem(SlideMenuViewHolder vHolder, ServiceItem item) {
        if (vHolder.icon != null) {
            vHolder.icon.setImageResource(item.icon);
        }
        if (vHolder.titleText != null) {
            vHolder.titleText.setText(item.title);
        }
    }

    public final boolean isEnabled(int position) {
        // Separators report disabled so they cannot be clicked or selected. Other rows, and every
        // row while items is null, defer to BaseAdapter, which returns true.
        return (this.items == null || this.items.get(position).type != SlideMenuItemType.SEPARATOR) ? super.isEnabled(position) : false;
    }
}
