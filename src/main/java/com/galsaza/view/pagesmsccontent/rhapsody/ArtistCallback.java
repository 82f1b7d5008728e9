/*
 * Receives the result of the top-artists request made by ArtistGridFragment. Either way it first
 * hides the loading indicator; on success it stores the list on the fragment and hands it to the
 * grid adapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ArtistCallback implements ListCallback {
    private int errorCount;
    final ArtistGridFragment owner;

    @Override
    public void onError(Throwable error) {
       WAApplication.instance.showLoading(owner.getActivity(), false, null);
       // errorCount counts failures since the last success, because onSuccess sets it back to
       // zero.
       this.errorCount += 1;
       if (this.errorCount <= 3) {
       }
    }

    @Override
    public void onSuccess(List tracks) {
       WAApplication.instance.showLoading(owner.getActivity(), false, null);
       this.errorCount = 0;
       owner.tracks = tracks;
       owner.adapter.setItems(owner.tracks);
    }

    ArtistCallback(ArtistGridFragment owner) {
       this.owner = owner;
       this.errorCount = 0;
    }
}
