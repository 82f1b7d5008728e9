/*
 * Handles a tap on a folder row. The folder name is read from whichever adapter is installed, the
 * read-view MusicMenuAdapter or the editable PlaylistAdapter. In add-song mode the selected track
 * is inserted into that folder unless it is already there, a message is shown and the page is
 * popped. In normal mode the folder's song list is opened, and in edit mode a tap does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.MusicMenuAdapter;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicMenuItem;
import com.galsaza.model.Playlist;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class FolderItemClickListener implements AdapterView.OnItemClickListener {
	FolderItemClickListener(MyMusicFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListAdapter adapter = fragment.listView.getAdapter();
		// Stays null if the adapter is of neither type.
		String folderName = null;
		if (adapter instanceof MusicMenuAdapter) {
			MusicMenuAdapter mma = (MusicMenuAdapter) adapter;
			folderName = mma.getItems().get(position).name;
		} else if (adapter instanceof PlaylistAdapter) {
			PlaylistAdapter pla = (PlaylistAdapter) adapter;
			folderName = pla.getPlaylists().get(position).name;
		}
		if (fragment.addSongMode) {
			// With no selected track, add-song mode ignores the tap and the page stays open.
			if (fragment.selectedTrack != null) {
				if (!fragment.actionService.existsInFolder(fragment.selectedTrack, folderName)) {
					fragment.actionService.insertSong(fragment.selectedTrack, folderName);
					WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.my_music_addsong));
					// Menu observers are told that local music changed, so folder song counts can
					// refresh, before the page is left.
					MenuManager.getInstance().notifyLocMusicBars();
					fragment.getActivity().getSupportFragmentManager().popBackStack();
				} else {
					WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.my_music_existssong));
					fragment.getActivity().getSupportFragmentManager().popBackStack();
				}
			}
		} else {
			if (!fragment.editMode) {
				if (folderName != null && folderName != null) {
					MusicFolderDetailFragment songsFragment = new MusicFolderDetailFragment();
					// getActivity() is null once the fragment is detached, so nothing is pushed
					// then.
					if (fragment.getActivity() != null) {
						// The folder name serves as the detail page's title, its queue name and
						// its playlist name alike.
						songsFragment.setDetailTitle(folderName);
						songsFragment.setQueueName(folderName);
						songsFragment.setPlaylistName(folderName);
						FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, songsFragment, true);
					}
				}
			}
		}
	}

	private final MyMusicFolderFragment fragment;
}
