/*
 * Gives the folder fragment a new DeviceSettings as its folderPager, then calls loadFolderSongs,
 * so the load always sees the fresh instance.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.model.device.DeviceSettings;

final class InitFragmentRunnable implements Runnable {
	final LocalFolderDetailFragment fragment;

	InitFragmentRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment) {
		this.fragment = paramLocalFolderDetailFragment;
	}

	// init local values
	@Override
	public final void run() {
		this.fragment.folderPager = new DeviceSettings();
		this.fragment.loadFolderSongs();
	}
}
