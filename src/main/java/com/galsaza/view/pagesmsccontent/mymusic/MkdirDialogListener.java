/*
 * Creates a folder when the create dialog is confirmed. It depends on edit mode: the fragment's
 * folders list and PlaylistAdapter exist only after loadEditableFolders has run.
 * BackOrMkdirListener opens this dialog only while editMode is set.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Dialog;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.Playlist;
import com.galsaza.view.dlg.InputDialogListener;

final class MkdirDialogListener implements InputDialogListener {

	MkdirDialogListener(BackOrMkdirListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onConfirm(Dialog sender, String returnText) {

		// An empty name, or one already stored, is refused with the same message, and the dialog
		// stays open for another try.
		if (returnText.length() > 0 && !parent.fragment.folderService.hasFolder(returnText)) {
			parent.fragment.folderService.addFolder(returnText);
			// A new folder starts with a song count of zero.
			parent.fragment.folders.add(new Playlist(returnText, 0));
			((PlaylistAdapter) parent.fragment.listView.getAdapter()).notifyDataSetChanged();
			sender.dismiss();
			parent.fragment.playlistLabel.setVisibility(parent.fragment.folders.size() > 0 ? View.GONE : View.VISIBLE);
		} else {
			WAApplication.instance.showMessage(parent.fragment.getActivity(), parent.fragment.getString(R.string.my_music_existsdir));
		}
	}

	private final BackOrMkdirListener parent;
}
