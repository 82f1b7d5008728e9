/*
 * Second step of deleting a queue entry: an answer that still holds items leads to removal of that
 * one entry, and anything else ends with the failure message.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.PlaybackService;
import com.galsaza.service.QueueCallback;

import org.teleal.cling.support.c.a.a.a.c;

/**
 * The queue entry about to be deleted, read back from the speaker: when it is still there, the
 * speaker is told to remove it (the list follows in DeleteSongCallback); otherwise the deletion
 * failed.
 */
final class QueueItemBrowseCallback implements QueueCallback {
    final CurrPlayListActivity activity;
    final int index;

    QueueItemBrowseCallback(CurrPlayListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResult(c queue) {
        // A null result, a null list or an empty list all mean the entry cannot be confirmed, so
        // they are handled exactly like an error.
        if (queue == null || queue.a == null || queue.a.isEmpty()) {
            onError(null);
            return;
        }
        // The range is 1-based and inclusive at both ends, so list index 0 removes range 1 to 1, a
        // single entry; the 0-based index goes on to DeleteSongCallback.
        PlaybackService.removeFromQueue(index + 1, index + 1, new DeleteSongCallback(activity, index));
    }

    @Override
    public final void onError(Throwable error) {
        // The waiting overlay is cleared before the message appears, also when onResult passes a
        // null error.
        WAApplication.instance.showLoading(activity, false, null);
        WAApplication.instance.showMessage(activity, activity.getString(R.string.txt_msg_delete_song_failed));
    }
}
