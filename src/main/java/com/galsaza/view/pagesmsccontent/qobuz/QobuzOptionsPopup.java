/*
 * Shows a focusable PopupWindow whose content is a plain ListView of strings, as wide as the
 * screen and as tall as its rows, on an opaque background. setItems copies only the titles of the
 * given MenuItem list into the adapter, in order. Because of that, the position handed to a click
 * listener indexes the list the page passed in. The other setters only forward to setItems, to the
 * ListView's item listener or to PopupWindow's dismiss listener.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The options menu of a Qobuz page: the titles of its menu items in a list at the bottom of the
 * screen. The pages hand it the items and the click and dismiss listeners under several names
 * (setItems or setMenuItems, setOnItemClickListener, setOnItemClickCallback or
 * setOnMenuItemClickListener, setOnDismissListener or setOnMenuDismissListener); a click gives the
 * item's position.
 */
public final class QobuzOptionsPopup extends PopupWindow
{
    private final ListView list;
    private final ArrayAdapter<String> titles;

    public QobuzOptionsPopup(Context context)
    {
        super(context);
        list = new ListView(context);
        titles = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(titles);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the list gets focus and key input while the popup is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xff202020));
    }

    /**
     * Replaces all rows, keeping the order of items: a click at position 2 refers to items.get(2).
     * An empty list leaves the popup with no rows.
     */
    public void setItems(List<MenuItem> items)
    {
        titles.clear();
        for (MenuItem item : items)
        {
            titles.add(item.title);
        }
        titles.notifyDataSetChanged();
    }

    public void setMenuItems(List<MenuItem> items)
    {
        setItems(items);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        list.setOnItemClickListener(listener);
    }

    public void setOnItemClickCallback(AdapterView.OnItemClickListener listener)
    {
        setOnItemClickListener(listener);
    }

    public void setOnMenuItemClickListener(AdapterView.OnItemClickListener listener)
    {
        setOnItemClickListener(listener);
    }

    public void setOnMenuDismissListener(PopupWindow.OnDismissListener listener)
    {
        setOnDismissListener(listener);
    }

    /** The list of titles, as the user sees it. */
    public ListView getList()
    {
        return list;
    }
}
