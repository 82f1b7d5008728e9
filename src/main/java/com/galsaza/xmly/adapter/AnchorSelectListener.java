package com.galsaza.xmly.adapter;

import com.galsaza.action.xmly.XmlyItem;

import java.util.List;

/**
 * Gets the clicked position and the adapter's live list, not a copy.
 */
public interface AnchorSelectListener {
	void onItemClick(int tag, List<XmlyItem> items);
}
