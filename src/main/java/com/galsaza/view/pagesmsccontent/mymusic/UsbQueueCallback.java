/*
 * Delivers the speaker's USB queue answer to the folder page: a loaded queue's songs are listed
 * under "USBDiskQueue", and an error only ends the wait.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueCallback;

import org.teleal.cling.support.c.a.a.a.c;

/**
 * The speaker's answer with its USB disk's songs: they are shown on the folder page; without an
 * answer the wait ends.
 */
final class UsbQueueCallback implements QueueCallback {
	final MusicFolderDetailFragment fragment;

	UsbQueueCallback(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onQueueLoaded(c queue) {
		// The queue name given here is the same one the USB album page sends when it plays, so
		// both refer to one queue.
		fragment.queueSongs("USBDiskQueue", queue.a);
	}

	@Override
	public final void onError(Throwable error) {
		// The error path posts the end of the wait to the fragment's handler instead of closing
		// the dialog from inside this callback.
		fragment.handler.post(new UsbQueueTimeoutRunnable(fragment));
	}
}
