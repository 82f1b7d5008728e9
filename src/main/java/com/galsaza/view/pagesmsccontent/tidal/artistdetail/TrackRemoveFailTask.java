/*
 * Posted by TracksActionListener.onFailure. It hides the loading spinner and shows the
 * sourcemanage_tidal_018 message, and it leaves the track list unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TrackRemoveFailTask implements Runnable {
    final TracksActionListener listener;

    TrackRemoveFailTask(TracksActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.listener.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(this.listener.fragment.getActivity(), this.listener.fragment.resources.getString(R.string.sourcemanage_tidal_018));
    }
}
