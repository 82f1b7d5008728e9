/*
 * Performs the first load of LocalMusicFragment2 with the wait dialog shown around it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * First load of LocalMusicFragment2, once its pager is set: shows the loading dialog while the
 * first page of the folder's tracks is read.
 */
final class InitRunnable implements Runnable {
    final LocalMusicFragment2 fragment;

    InitRunnable(LocalMusicFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without an activity the dialog can't be shown and the page isn't attached, so nothing is
        // loaded.
        if (fragment.getActivity() == null) {
            return;
        }
        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
        // refreshTask runs on the same thread and returns before the dialog is hidden, so the
        // dialog stays up for the whole load.
        fragment.refreshTask.run();
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
