/*
 * Applies a folder rename when the rename dialog is confirmed. Both the stored folder entry and
 * the songs' folder name move from the old name to the new one. The Playlist in the shared list is
 * then renamed in place, so the adapter shows the new name.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Dialog;
import android.view.View;

import com.galsaza.model.Playlist;
import com.galsaza.view.dlg.InputDialogListener;

import java.util.List;

final class RenameDialogListener implements InputDialogListener {

	final List folders;
	final String dirPath;
	final Playlist folder;

	RenameDialogListener(FolderItemCallback parent, String dirPath,
			Playlist folder, List folders) {
		super();
		this.parent = parent;
		this.dirPath = dirPath;
		this.folder = folder;
		this.folders = folders;
	}

	@Override
	public final void onConfirm(Dialog sender, String returnText) {
		// Unlike folder creation, an empty or already-used name just closes the dialog with no
		// message and keeps the old name.
		if (returnText.length() > 0 && !parent.fragment.folderService.hasFolder(returnText)) {
			parent.fragment.folderService.replaceFolder(dirPath, returnText);
			parent.fragment.actionService.renameFolder(dirPath, returnText);
			folder.name = returnText;
			parent.adapter.notifyDataSetChanged();
			sender.dismiss();
			parent.fragment.playlistLabel.setVisibility(folders.size() > 0 ? View.GONE : View.VISIBLE);
		} else {
			sender.dismiss();
		}
	}

	private final FolderItemCallback parent;
}
