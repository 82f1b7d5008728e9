/*
 * The 30 s fallback for a like or unlike request; running it only cleans up the UI and never
 * changes the favourite state.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Runs when a like or unlike of the playing song got no answer in 30 s: hides the waiting dialog
 * and says the song could not be (un)collected; the favourite icon keeps its state.
 */
final class LikeTimeoutTask implements Runnable {
    final PlayControlFragment fragment;

    LikeTimeoutTask(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The waiting dialog is hidden first, even when the fragment has no activity left; only
        // the message needs one, because it uses getString.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.getActivity() != null) {
            WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_disable));
        }
    }
}
