/*
 * Receives delete and rename actions from the editable folder adapter. A delete updates the shown
 * list and then the stored data. A rename fills in the shared alias dialog and gives it a
 * RenameDialogListener, which makes the change on confirm.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.PlaylistActionListener;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.model.Playlist;

import java.util.List;

final class FolderItemCallback implements PlaylistActionListener {
	FolderItemCallback(MyMusicFolderFragment fragment, PlaylistAdapter adapter) {
		super();
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onRemove(int position, List<Playlist> folders) {
		Playlist toRemove = folders.get(position);
		// The in-memory list changes first and the adapter is told, so the row disappears before
		// the album info and the folder are removed from storage by name.
		folders.remove(position);
		adapter.notifyDataSetChanged();
		fragment.folderService.removeAlbumInfo(toRemove.name);
		fragment.folderService.removeFolder(toRemove.name);

		fragment.playlistLabel.setVisibility(folders.size() > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void onRename(final int position, List<Playlist> folders) {
		final Playlist folder = folders.get(position);
		final String dirPath = folders.get(position).name;
		final List<Playlist> folders0 = folders;
		fragment.dialog.setTitle(fragment.getString(R.string.my_music_updir));
		// An empty name would give a blank alias, so the hint text is shown instead.
		if (dirPath.length() > 0) {
			fragment.dialog.setAlias(dirPath);
		} else {
			fragment.dialog.setHint(fragment.getString(R.string.my_music_mkdir_holder));
		}
		fragment.dialog.callback = new RenameDialogListener(this, dirPath, folder, folders0);
		fragment.dialog.show();
	}

	final MyMusicFolderFragment fragment;
	final PlaylistAdapter adapter;
}
