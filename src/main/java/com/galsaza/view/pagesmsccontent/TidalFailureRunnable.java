/*
 * Runs on the fragment's handler after a favourites request fails outright. It hides the loading
 * indicator and shows a fixed failure string, different from the error-message one.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalFailureRunnable implements Runnable {
    final TidalRequestCallback callback;

    TidalFailureRunnable(TidalRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(callback.fragment.getActivity(), callback.fragment.getString(R.string.sourcemanage_tidal_016));
    }
}
