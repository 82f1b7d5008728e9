/*
 * Hides the wait dialog of the USB album page when the speaker's presets answer has not come in
 * time.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait dialog when the speaker has not answered the presets request in time.
 */
final class LoadTimeoutRunnable implements Runnable {
    final DownloadFinishedFragment fragment;

    LoadTimeoutRunnable(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Hiding only; no message is shown, hence false and null.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
