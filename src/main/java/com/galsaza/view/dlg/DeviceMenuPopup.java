/*
 * The rows are built in code inside a ScrollView, so a long menu scrolls instead of running off
 * the screen. setItems rebuilds every row from the list it is given and keeps that list. Each
 * enabled row gets a DeviceMenuRowListener holding the item's index in that list. The listener
 * from setOnItemClickListener is read at click time, so it can be set before or after setItems.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galsaza.model.DeviceMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The device menu as a popup at the bottom of the screen: one row (icon and title) per visible
 * item; a disabled item is greyed and can't be picked.
 */
public final class DeviceMenuPopup extends PopupWindow {
    final Context context;
    final LinearLayout rows;
    /**
     * Replaced, not copied, by setItems; the index given to the click listener refers to this
     * list.
     */
    List<DeviceMenuItem> items = new ArrayList<DeviceMenuItem>();
    ItemClickListener listener;

    public DeviceMenuPopup(Context context) {
        super(context);
        this.context = context;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Mostly opaque white background (alpha 0xf0) behind the rows.
        setBackgroundDrawable(new ColorDrawable(0xf0ffffff));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Builds the rows for these items (in their order). */
    public void setItems(List<DeviceMenuItem> items) {
        this.items = items;
        // Clearing first makes a second call replace the rows instead of appending to them.
        rows.removeAllViews();
        // 14 dp in pixels; for example, density 2.0 gives 28 px on each side and between icon and
        // text.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            DeviceMenuItem item = items.get(i);
            // Hidden items get no row but still use up their index, so indices match the full
            // list: with items A (hidden) and B, B's row reports index 1.
            if (!item.visible) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            // An iconRes of 0 means the row has no icon.
            if (item.iconRes != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            }
            row.setEnabled(item.enabled);
            row.setTextColor(item.enabled ? 0xff000000 : 0xff999999);
            // Disabled rows get no listener, so a tap on them does nothing.
            if (item.enabled) {
                row.setOnClickListener(new DeviceMenuRowListener(this, i));
            }
            rows.addView(row);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
