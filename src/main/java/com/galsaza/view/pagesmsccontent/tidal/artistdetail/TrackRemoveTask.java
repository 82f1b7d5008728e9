/*
 * Posted by TracksActionListener.onSuccess after a track removal. It hides the spinner, shows the
 * sourcemanage_tidal_017 message, refreshes the views and drops the removed entry from the local
 * track list. If no tracks are left, the empty state is shown. Otherwise the cover and the items
 * are shown again from the remaining tracks.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

final class TrackRemoveTask implements Runnable {
    final TracksActionListener listener;

    TrackRemoveTask(TracksActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.listener.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(this.listener.fragment.getActivity(), this.listener.fragment.resources.getString(R.string.sourcemanage_tidal_017));
        this.listener.fragment.refreshViews();
        if (this.listener.fragment.tracks != null) {
            // The entry dropped is moreInfo.target, so that field must still point to the removed
            // track when this task runs.
            this.listener.fragment.tracks.remove(this.listener.fragment.moreInfo.target);
        }
        if (this.listener.fragment.tracks == null || this.listener.fragment.tracks.isEmpty()) {
            TidalMyMusicFragment.showEmpty(this.listener.fragment);
            return;
        }
        // Cover uses the first remaining track.
        TidalMyMusicFragment.loadCoverImage(this.listener.fragment, this.listener.fragment.tracks.get(0).coverUrl);
        TidalMyMusicFragment.postShowItems(this.listener.fragment, this.listener.fragment.tracks);
    }
}
