/*
 * Handles the speaker's answer to deleting one song. Either way the loading dialog is hidden and a
 * success or failure message is shown, and only on success a list without that row is posted to
 * the page.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.DeleteCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker's answer to a delete from the USB disk's album page: the row at position goes.
 */
final class TrackRequestCallback implements DeleteCallback {
    final DownloadFinishedFragment fragment;
    final int position;

    TrackRequestCallback(DownloadFinishedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onSuccess(String result) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), WAApplication.instance.getResources()
                .getString(R.string.global_currendownload_delete_success));
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>(fragment.songs);
        // position indexes fragment.songs as it stood when the delete was asked. Removing index 2
        // from a copy of 5 songs leaves 4, with the later rows moved up one; the page's list
        // changes only when postTracks swaps the copy in.
        tracks.remove(position);
        fragment.postTracks(tracks);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), WAApplication.instance.getResources()
                .getString(R.string.global_currendownload_delete_failed));
    }
}
