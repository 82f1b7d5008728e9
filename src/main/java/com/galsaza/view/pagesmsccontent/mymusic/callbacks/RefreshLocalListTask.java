package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicFolderAdapter;

final class RefreshLocalListTask implements Runnable {
  final LocalFolderDetailFragment fragment;

  RefreshLocalListTask(LocalFolderDetailFragment f) {
	this.fragment = f;
  }

  @Override
  public final void run() {
	// Passes the folder songs to the adapter and shows the empty view only when there are none.
	if (fragment.folderSongs != null && fragment.folderSongs.size() > 0)
	  fragment.hideEmpty();
	else
	  fragment.showEmpty();

	MusicFolderAdapter musicFolderAdapter = fragment.getSongAdapter();
	if (musicFolderAdapter != null) {
	  musicFolderAdapter.setMode(fragment.currentTab);
	  musicFolderAdapter.setItems(fragment.folderSongs);
	  musicFolderAdapter.notifyDataSetChanged();
	}
  }
}
