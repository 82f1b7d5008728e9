package com.galsaza.xmly.adapter;

import com.galsaza.action.xmly.FolderItem;

import java.util.List;

/**
 * Gets the tapped position and the adapter's folder list.
 */
public interface FolderSelectListener {
	void onItemSelected(int position, List<FolderItem> items);
}
