/*
 * Button handlers for the play bar's message dialog: cancel only dismisses the dialog. The option
 * button swaps a new FavoritesFragment into the vfrag container through FragmentNavigator and then
 * dismisses the dialog.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.view.dlg.MessageDialogCallback;
import com.galsaza.view.pagesmsccontent.favorites.FavoritesFragment;
import com.galsaza.view.pagesmsccontent.favorites.dialog.DialogHelper;

final class PlaylistDialogCallback implements
		MessageDialogCallback {
	final BasePlayFragment fragment;

	PlaylistDialogCallback(BasePlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel() {
		DialogHelper.dismissDialog();
	}

	@Override
	public final void onOption() {
		// This local name hides the field, so the host activity is reached through this.fragment.
		FavoritesFragment fragment = new FavoritesFragment();
		FragmentNavigator.replaceFragment(
				this.fragment.getActivity(),
				R.id.vfrag, fragment, true);

		DialogHelper.dismissDialog();
	}
}
