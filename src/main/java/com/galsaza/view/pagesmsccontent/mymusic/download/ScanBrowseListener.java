/*
 * Browse callback for a TF card scan. On start it posts ScanStartRunnable and hides the loading
 * indicator right away on the calling thread; on a result it stores the total in scanTotal and
 * then posts ScanResultRunnable with the raw list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.app.WAApplication;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.BrowseCallback;

import java.util.List;

final class ScanBrowseListener implements BrowseCallback {
    final TfCardFragment fragment;

    ScanBrowseListener(TfCardFragment whichPage) {
        fragment = whichPage;
    }

    @Override
    public final void onBrowseStart() {
        fragment.handler.post(new ScanStartRunnable(this));
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }

    @Override
    public final void onBrowseResult(List<RawTrack> rawList, int total) {
        fragment.scanTotal = total;
        // A null handler drops the result, though scanTotal has already been set.
        if (fragment.handler != null) {
            fragment.handler.post(new ScanResultRunnable(this, rawList));
        }
    }
}
