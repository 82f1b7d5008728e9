/*
 * Opens the selected similar artist in a new artist detail fragment that replaces the current
 * content of the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.rhapsody.adapter.ItemSelectListener;

final class ArtistSimilarItemListener implements ItemSelectListener {
    final ArtistSimilarFragment owner;

    @Override
    public void select(ArtistItem artist) {
       ArtistDetailFragment artistDetail = new ArtistDetailFragment();
       artistDetail.setArtist(artist);
       RhapsodyFragment.replaceContentFragment(this.owner.getActivity(), artistDetail);
    }

    ArtistSimilarItemListener(ArtistSimilarFragment owner) {
       this.owner = owner;
    }
}
