/*
 * Only closes the wait dialog of the page's activity; it touches no list, page or mode state.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait dialog when the speaker has not answered the presets request in time.
 */
final class LoadingTimeoutTask implements Runnable {
    final DownloadAlbumFragment fragment;

    LoadingTimeoutTask(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
