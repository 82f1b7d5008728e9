/*
 * Hides the loading indicator; addToFavorites posts it with a 15-second delay, so the spinner ends
 * even when no error runnable fires.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
    final SongOptionsFragment fragment;

    HideLoadingRunnable(SongOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
