/*
 * Forwards the adapter's play callback for a list item to ArtistDetailsFragment.showItem with the
 * same index and list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.model.MusicTrack2;

import java.util.List;

//转发列表项回调
final class ItemsLoadedCallback implements MusicListPlayCallback {
	ItemsLoadedCallback(ArtistDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemPlay(int aIndex, List<MusicTrack2> aList) {
		fragment.showItem(aIndex, aList);
	}

	final ArtistDetailsFragment fragment;
}
