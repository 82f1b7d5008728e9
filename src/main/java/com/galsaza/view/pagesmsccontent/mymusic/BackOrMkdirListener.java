/*
 * Handles the left header button of the folder page; its role follows the fragment's edit flag. In
 * edit mode it opens the shared alias dialog to create a folder, otherwise it notifies menu
 * observers and pops the page.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.model.menu.MenuManager;

final class BackOrMkdirListener implements View.OnClickListener {
	BackOrMkdirListener(MyMusicFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.editMode) {
			fragment.dialog.setTitle(fragment.resources.getString(R.string.my_music_mkdir));
			fragment.dialog.setHint(fragment.resources.getString(R.string.my_music_mkdir_holder));
			// The dialog object is shared with renaming, so any alias left from an earlier rename
			// is cleared here.
			fragment.dialog.setAlias("");
			fragment.dialog.callback = new MkdirDialogListener(this);
			fragment.dialog.show();
		} else {
			MenuManager.getInstance().notifyLocMusicBars();
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	final MyMusicFolderFragment fragment;
}
