/*
 * Answers the fragment's two-button confirm dialog. Cancel just closes the dialog. The option
 * button opens IHeartLoginFragment through replaceFragment and then closes the dialog.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import com.galsaza.view.dlg.MessageDialogCallback;
import com.galsaza.view.pagesmsccontent.iheart.IHeartLoginFragment;

final class ConfirmDialogListener implements MessageDialogCallback {
	final IHeartFragment fragment;

	ConfirmDialogListener(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel() {
		fragment.dialog.dismiss();
	}

	@Override
	public final void onOption() {
		IHeartLoginFragment fragment2 = new IHeartLoginFragment();
		IHeartFragment.replaceFragment(fragment.getActivity(), fragment2);
		fragment.dialog.dismiss();
	}
}
