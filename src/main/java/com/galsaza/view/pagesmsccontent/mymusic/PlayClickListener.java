/*
 * Forwards a tap on the play button in the folder page's header to the page's own
 * onPlayButtonClicked; it keeps no state of its own.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

/**
 * The play button in the header of a folder page.
 */
final class PlayClickListener implements View.OnClickListener {
	final MusicFolderDetailFragment fragment;

	PlayClickListener(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onPlayButtonClicked();
	}
}
