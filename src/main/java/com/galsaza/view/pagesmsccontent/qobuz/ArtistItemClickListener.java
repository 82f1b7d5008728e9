/*
 * Opens the detail page for a tapped entry of the artist list. The entry at that position in the
 * fragment's items is cast to QobuzTrackItem, turned into an album and pushed as an
 * AlbumDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.model.qobuz.QobuzTrackItem;
import com.galsaza.qobuz.adapter.OnTrackItemClickListener;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class ArtistItemClickListener implements OnTrackItemClickListener {

	final QobuzArtistListFragment owner;

	ArtistItemClickListener(QobuzArtistListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(int i) {
		AlbumDetailFragment albumdetailfragment = new AlbumDetailFragment();
		// Every entry of items must be a QobuzTrackItem for this cast, and a position outside the
		// list throws.
		albumdetailfragment.setAlbum(QobuzTrackItem
				.toAlbum((QobuzTrackItem) owner.items.get(i)));
		QobuzFragment.pushFragment(owner.getActivity(), albumdetailfragment);
	}
}
