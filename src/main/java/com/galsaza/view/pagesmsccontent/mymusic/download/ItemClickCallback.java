/*
 * Handles the delete button of a USB album row: the wait dialog is shown, then the fragment starts
 * the request for that track.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.download.OnDeleteListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

/**
 * The delete button of a row of the USB disk's album page: removes the file from the speaker.
 */
final class ItemClickCallback implements OnDeleteListener {
    final DownloadFinishedFragment fragment;

    ItemClickCallback(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDelete(int position, MusicTrack2 item) {
        // The dialog is raised before the request starts, so it already covers the wait when the
        // speaker's answer comes back.
        WAApplication.instance.showLoading(fragment.getActivity(), true,
                WAApplication.instance.getResources().getString(R.string.pleasewait));
        // Both the row position and the track are passed on, so the fragment can act on the right
        // row after the answer.
        DownloadFinishedFragment.requestTrackInfo(fragment, position, item);
    }
}
