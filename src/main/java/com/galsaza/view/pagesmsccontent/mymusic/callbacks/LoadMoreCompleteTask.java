/*
 * Runs on the fragment's handler after a folder load. It ends the load-more state, hands
 * folderSongs to the adapter in the current tab's mode, and shows or hides the empty view.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicFolderAdapter;

final class LoadMoreCompleteTask implements Runnable {
  final LocalFolderDetailFragment fragment;

  LoadMoreCompleteTask(LocalFolderDetailFragment f) {
	this.fragment = f;
  }

  @Override
  public final void run() {
	MusicFolderAdapter localMusicFolderAdapter = fragment.getSongAdapter();
	// getSongAdapter returns null once the list view has been cleared, so this does nothing after
	// onDestroy.
	if (localMusicFolderAdapter != null) {
	  fragment.refreshLayout.loadmoreCompleted();
	  localMusicFolderAdapter.setIconsSuppressed(false);
	  localMusicFolderAdapter.setMode(fragment.currentTab);
	  localMusicFolderAdapter.setItems(fragment.folderSongs);
	  localMusicFolderAdapter.notifyDataSetChanged();
	  if (fragment.folderSongs != null && fragment.folderSongs.size() > 0) {
		fragment.hideEmpty();
	  } else {
		fragment.showEmpty();
	  }
	}
  }
}
