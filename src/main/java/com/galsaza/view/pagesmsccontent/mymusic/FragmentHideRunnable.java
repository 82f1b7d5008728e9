/*
 * Posted when the folder page shows again, it makes the page's play button match the speaker's
 * current state.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

/**
 * When the page comes back into view: the play button follows the speaker again.
 */
final class FragmentHideRunnable implements Runnable {
	final MusicFolderDetailFragment fragment;

	FragmentHideRunnable(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.syncPlayButtonState();
	}
}
