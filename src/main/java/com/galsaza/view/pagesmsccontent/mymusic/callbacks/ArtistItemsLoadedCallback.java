/*
 * Forwards the adapter's play callback for a list item to ArtistDetailsFragment2.onItemsLoaded,
 * which opens the more-menu for that item instead of starting playback.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.model.MusicTrack2;

import java.util.List;

//转发列表项回调
final class ArtistItemsLoadedCallback implements MusicListPlayCallback {
	ArtistItemsLoadedCallback(ArtistDetailsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemPlay(int aIndex, List<MusicTrack2> aList) {
		fragment.onItemsLoaded(aIndex, aList);
	}

	final ArtistDetailsFragment2 fragment;
}
