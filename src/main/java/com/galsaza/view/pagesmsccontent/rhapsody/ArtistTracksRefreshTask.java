/*
 * Redraws the artist track list rows when posted by ArtistTracksFragment.update, which only posts
 * it after checking that the adapter is not null.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class ArtistTracksRefreshTask implements Runnable {
    final ArtistTracksFragment owner;

    @Override
    public void run() {
        this.owner.adapter.notifyDataSetChanged();
    }

    ArtistTracksRefreshTask(ArtistTracksFragment owner) {
       this.owner = owner;
    }
}
