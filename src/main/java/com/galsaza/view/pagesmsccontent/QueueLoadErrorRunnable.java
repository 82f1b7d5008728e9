/*
 * Runs with the QueueLoadCallback that failed and uses that callback's fragment for both the
 * activity and the message text.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * The speaker's queue could not be read for a "play next": clears the overlay shown in
 * appendToQueue and reports the append as failed.
 */
final class QueueLoadErrorRunnable implements Runnable {
    final QueueLoadCallback callback;

    QueueLoadErrorRunnable(QueueLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Both calls call getActivity again, so both receive null once the fragment has left its
        // activity.
        WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(callback.fragment.getActivity(), callback.fragment.getString(R.string.txt_msg_append_failed));
    }
}
