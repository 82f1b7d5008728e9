/*
 * Plays a tapped USB song by sending its row index to the playback service's USB disk queue, then
 * expands the bottom player panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.OnSongItemClickListener;
import com.galsaza.service.PlaybackService;

final class UsbDiskQueueListener implements OnSongItemClickListener {
	UsbDiskQueueListener(UsbFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int action) {
		PlaybackService.sendQueueCommand("USBDiskQueue", action);
		fragment.expandPlayerPanel();
	}

	private final UsbFolderFragment fragment;
}
