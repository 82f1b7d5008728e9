/*
 * Runnable that reloads the fragment's normal-mode folder list when posted from the fragment's
 * menu-event handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshFoldersTask implements Runnable {
	RefreshFoldersTask(MyMusicFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadFolders();
	}

	private final MyMusicFolderFragment fragment;
}
