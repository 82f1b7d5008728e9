package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.ticket.ListOptionItem;

/**
 * A choice picked in the ticket form's list: it becomes the issue type (code 1) or the retailer
 * (code 2), and its row shows it.
 */
final class SelectionListener implements ListOptionListener {
	final SubmitRequestFragment owner;
	final int fieldCode;

	SelectionListener(SubmitRequestFragment owner, int fieldCode) {
		this.owner = owner;
		this.fieldCode = fieldCode;
	}

	@Override
	public final void onOptionSelected(ListOptionItem item) {
		if (fieldCode == 1) {
			owner.issueTypeField = item;
			owner.issueTypeView.setText(item.getName());
		} else if (fieldCode == 2) {
			owner.retailerField = item;
			owner.retailerView.setText(item.getName());
		}
	}
}
