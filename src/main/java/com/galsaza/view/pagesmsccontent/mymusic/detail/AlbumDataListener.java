/*
 * Passes a play request from the music list adapter to ArtistDetailsFragment.selectItem, with the
 * tapped position and the play queue unchanged.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class AlbumDataListener implements MusicListPlayCallback {
	AlbumDataListener(ArtistDetailsFragment fragment) {
		owner=fragment;
	}
	@Override
	public void onItemPlay(int position, List<MusicTrack2> mPlayQueue) {
		owner.selectItem(position,mPlayQueue);
	}
	final ArtistDetailsFragment owner;
}
