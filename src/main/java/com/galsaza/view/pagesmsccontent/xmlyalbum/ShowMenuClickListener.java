/*
 * Handles the choose button by opening a ChooseSetupPopup anchored to the clicked view with
 * offsets 0 and 10.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.view.View;

import com.galsaza.view.dlg.ChooseSetupPopup;

final class ShowMenuClickListener implements View.OnClickListener {

	final AlbumDetailFragment owner;

	ShowMenuClickListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onClick(View view) {
		ChooseSetupPopup popup = new ChooseSetupPopup(owner.getActivity());
		popup.showAsDropDown(view, 0, 10);
	}
}
