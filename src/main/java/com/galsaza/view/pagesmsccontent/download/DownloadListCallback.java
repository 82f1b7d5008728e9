/*
 * Receives the result of a page browse for the album. Success stores the reported total at once
 * and posts the tracks in a ListLoadedTask; failure posts a ListFailedTask and shows an error
 * message.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.BrowseCallback;

import java.util.List;

final class DownloadListCallback implements BrowseCallback {
    final DownloadAlbumFragment fragment;

    DownloadListCallback(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<RawTrack> tracks, int totalSize) {
        // Written immediately, so totalCount is already updated when the posted task runs.
        fragment.totalCount = totalSize;
        if (fragment.handler != null) {
            fragment.handler.post(new ListLoadedTask(this, tracks));
        }
    }

    @Override
    public final void onFailure() {
        fragment.handler.post(new ListFailedTask(this));

        WAApplication.instance.showMessage(fragment.getActivity(),
                WAApplication.instance.getResources().getString(
                        R.string.sourcemanage_currentdownload_006));
    }
}
