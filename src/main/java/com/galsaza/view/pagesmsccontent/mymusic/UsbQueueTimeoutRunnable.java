/*
 * Ends the USB queue wait by hiding the loading dialog, and does nothing else.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.app.WAApplication;

/**
 * The speaker didn't list its USB disk in time: the wait ends and the page stays as it is.
 */
final class UsbQueueTimeoutRunnable implements Runnable {
	final MusicFolderDetailFragment fragment;

	UsbQueueTimeoutRunnable(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Passing false hides the dialog, so no message text is needed and null is passed.
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}
