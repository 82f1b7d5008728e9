/*
 * Browse callback for TfCardFragment. At start it posts RefreshCompleteTask; on a result it
 * records the total count and then posts ListRefreshTask with the raw list to the fragment's
 * handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.BrowseCallback;

import java.util.List;

final class FileBrowseListener implements BrowseCallback {
    final TfCardFragment fragment;

    FileBrowseListener(TfCardFragment whichPage) {
        fragment = whichPage;
    }

    @Override
    public final void onBrowseStart() {
        fragment.handler.post(new RefreshCompleteTask(this));
    }

    @Override
    public final void onBrowseResult(List<RawTrack> rawList, int folders) {
        // The total is stored before posting, so ListRefreshTask compares against the new value.
        fragment.totalTracks = folders;
        if (fragment.handler != null) {
            fragment.handler.post(new ListRefreshTask(this, rawList));
        }
    }
}
