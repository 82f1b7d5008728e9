/*
 * Dismiss listener for a popup window on an AddFragment; its handler only reads the owner's
 * activity.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final AddFragment owner;

	PopupDismissListener(AddFragment addfragment) {
		owner = addfragment;
	}

	@Override
	public final void onDismiss() {
		owner.getActivity();
	}
}
