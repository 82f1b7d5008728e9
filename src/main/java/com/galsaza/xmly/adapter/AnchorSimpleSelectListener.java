/*
 * Callback receiving a selected row's position and the adapter's current item list.
 */
package com.galsaza.xmly.adapter;

import com.galsaza.action.xmly.XmlyItem;

import java.util.List;

public interface AnchorSimpleSelectListener {
	void onItemSelected(int position, List<XmlyItem> items);
}
