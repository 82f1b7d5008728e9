/*
 * Forwards a tap on the preset button in the folder page's header to the page's own
 * onPresetButtonClicked; it keeps no state of its own.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

/**
 * The preset button in the header of a folder page.
 */
final class PresetClickListener implements View.OnClickListener {
	final MusicFolderDetailFragment fragment;

	PresetClickListener(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onPresetButtonClicked();
	}
}
