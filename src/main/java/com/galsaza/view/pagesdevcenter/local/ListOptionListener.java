package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.ticket.ListOptionItem;

/**
 * Gets the option that the user picked in a ListOptionDialog.
 */
public interface ListOptionListener {
	void onOptionSelected(ListOptionItem item);
}
