/*
 * Switches the folder page between its read view and its editable view by swapping the list
 * adapter, the left button's icon and the right button's label, then flips the fragment's edit
 * flag.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.OPURES.R;

final class EditToggleListener implements View.OnClickListener {
	EditToggleListener(MyMusicFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (!fragment.editMode) {
			fragment.loadEditableFolders();
			fragment.backButton.setBackgroundResource(R.drawable.select_icon_mymusic_edit_add);
			fragment.editButton.setText(R.string.my_music_done);
		} else {
			fragment.loadFolders();
			fragment.backButton.setBackgroundResource(0);
			fragment.editButton.setText(R.string.my_music_edit);
			fragment.backButton.setBackgroundResource(R.drawable.select_icon_menu_back);
		}
		// The flag is flipped last, so the branch above tests the mode being left, not the one
		// being entered.
		fragment.editMode = !fragment.editMode;
	}

	private final MyMusicFolderFragment fragment;
}
