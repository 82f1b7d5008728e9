/*
 * Passes a play request from the music list adapter to ArtistDetailFragment.onItemsLoaded, with
 * the tapped position and the queue it indexes.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ArtistDataListener implements MusicListPlayCallback {
	ArtistDataListener(ArtistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemPlay(int position, List<MusicTrack2> mPlayQueue) {
		owner.onItemsLoaded(position,mPlayQueue);
	}

	final ArtistDetailFragment owner;

}
