/*
 * Receives the result of the genre top-artists request made by ArtistGridFragment. Either way it
 * first hides the loading indicator, then either counts the failure or stores the typed artist
 * list and shows it in the grid.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.ArtistItem;

import java.util.List;

final class ArtistGridCallback implements ListCallback<ArtistItem> {
    private int errorCount;
    final ArtistGridFragment owner;

    @Override
    public void onError(Throwable error) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
       this.errorCount += 1;
       if (this.errorCount <= 3) {
       }
    }

    @Override
    public void onSuccess(List<ArtistItem> tracks) {
       WAApplication.instance.showLoading(this.owner.getActivity(), false, null);
       this.errorCount = 0;
       // The owner's tracks field is what ArtistGridItemListener indexes on a tap, so it must hold
       // the same list the adapter displays.
       owner.tracks = tracks;
       this.owner.adapter.setItems(this.owner.tracks);
    }

    ArtistGridCallback(ArtistGridFragment owner) {
       this.owner = owner;
       this.errorCount = 0;
    }
}
