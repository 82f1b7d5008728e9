package com.galsaza.view.dlg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.adapter.OnPresetChangeListener;
import com.galsaza.adapter.PresetAdapter;

import org.teleal.cling.support.c.a.b.b;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker's presets as a popup over a content page (to play a preset, or to store what the
 * page shows on one): a title and the preset list; a picked preset goes to the action listener.
 * Its static helpers prepare the texts of presets and alarms for a one-line label and cut preset
 * lists to the number of preset keys the speaker has.
 */
public final class TextFormatter extends PopupWindow {
    final TextView titleView;
    final PresetAdapter adapter;
    OnPresetChangeListener actionListener;

    public TextFormatter(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextColor(0xff000000);
        box.addView(titleView);
        adapter = new PresetAdapter(context);
        adapter.setItems(new ArrayList<b>());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PresetPopupItemListener(this));
        box.addView(listView);
        setContentView(box);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setTitle(String title) {
        titleView.setText(format(title));
    }

    public void setActionListener(OnPresetChangeListener listener) {
        this.actionListener = listener;
    }

    /** The presets to list, in key order. */
    public void setItems(List<b> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The text on one line: null gives "", line breaks and runs of blanks become one space, and
     * the ends are trimmed.
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\s+", " ").trim();
    }

    /** The question asked before a preset key that holds name is given another list. */
    public static String getOverwriteMessage(String name) {
        return com.galsaza.app.WAApplication.instance.getString(com.galsaza.OPURES.R.string.preset_overwrite, format(name));
    }

    /**
     * The first count entries of the list, in order (all of them when it is shorter); null gives
     * an empty list.
     */
    public static <T> List<T> truncate(List<T> items, int count) {
        List<T> result = new ArrayList<T>();
        if (items != null) {
            for (int i = 0; i < items.size() && i < count; i++) {
                result.add(items.get(i));
            }
        }
        return result;
    }
}
