package com.galsaza.view.dlg;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click handler for the option list. It does nothing, so selectListener is never called from
 * here.
 */
final class ListOptionItemClickListener implements
		AdapterView.OnItemClickListener {
final ListOptionDialog owner;

ListOptionItemClickListener(ListOptionDialog owner) {
	this.owner = owner;
}

@Override
public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
}
}
