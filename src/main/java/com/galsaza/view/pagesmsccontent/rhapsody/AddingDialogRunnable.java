/*
 * Closes the R.string.ihr_adding loading indicator. The multi-track add posts it on the fragment's
 * handler with a 5000 ms delay, so the indicator ends then even if no reply has come.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class AddingDialogRunnable implements Runnable {
    final RhapsodyMyPlaylistsFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, fragment.resources12.getString(R.string.ihr_adding));
    }

    AddingDialogRunnable(RhapsodyMyPlaylistsFragment fragment1) {
        fragment = fragment1;
    }
}
