/*
 * Reaches the SongOptionsFragment through callback.parent, then takes the same two steps as a
 * failed queue load: hide the overlay, then show the append-failed message.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * The track's old queue entry could not be removed before appending it again: clears the overlay
 * and reports the append as failed.
 */
final class QueueRemoveErrorRunnable implements Runnable {
    final CreateQueueCallback callback;

    QueueRemoveErrorRunnable(CreateQueueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The fragment is read once, so both calls act on the same page.
        SongOptionsFragment fragment = callback.parent.fragment;
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.txt_msg_append_failed));
    }
}
