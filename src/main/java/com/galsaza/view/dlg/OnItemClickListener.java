/*
 * pos is an index into list, so list.get(pos) gives the picked MenuItem.
 */
package com.galsaza.view.dlg;

import com.galsaza.model.MenuItem;

import java.util.List;

/**
 * A row picked in an OptionsDialog: its position in the rows set with setItems, and those rows.
 */
public interface OnItemClickListener {
    void onItemClick(int pos, List<MenuItem> list);
}
