package com.galsaza.view.dlg;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.action.ticket.ListOptionItem;

/**
 * Item-click handler for the option list: hands the tapped option to selectListener and closes
 * the dialog.
 */
final class ListOptionItemClickListener implements
		AdapterView.OnItemClickListener {
final ListOptionDialog owner;

ListOptionItemClickListener(ListOptionDialog owner) {
	this.owner = owner;
}

@Override
public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
	if (owner.selectListener != null) {
		owner.selectListener.onOptionSelected((ListOptionItem) arg0.getItemAtPosition(pos));
	}
	owner.dismiss();
}
}
