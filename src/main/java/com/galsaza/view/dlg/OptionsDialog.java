package com.galsaza.view.dlg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * The options menu of a track: a popup at the bottom of the screen with one row per visible
 * MenuItem (its icon and title; a disabled row can't be picked), for the track at selectedIndex
 * of tracks.
 */
public final class OptionsDialog extends PopupWindow {
    public List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    public int selectedIndex = 0;
    List<MenuItem> items = new ArrayList<MenuItem>();
    OnItemClickListener itemClickListener = null;
    final LinearLayout rows;

    public OptionsDialog(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        setContentView(rows);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xf0ffffff));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public final void setTracks(List<MusicTrack2> list, int pos) {
        tracks = list;
        selectedIndex = pos;
    }

    /**
     * Builds a row for each visible item; a row's click reports its position in the list.
     */
    public final void setItems(List<MenuItem> list) {
        items = list;
        rows.removeAllViews();
        Context context = rows.getContext();
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            MenuItem item = list.get(i);
            if (!item.visible) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            row.setTextColor(item.enabled ? 0xff333333 : 0xffaaaaaa);
            row.setEnabled(item.enabled);
            row.setOnClickListener(new OptionsRowListener(this, i));
            rows.addView(row);
        }
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void setOnDismissListener(com.galsaza.view.dlg.OnDismissListener listener) {
        super.setOnDismissListener(new OptionsDismissForwarder(listener));
    }
}
