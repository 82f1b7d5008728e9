/*
 * Opens the detail page for a tapped album. The entry at the tapped position in the owning
 * fragment's albumItems is cast to QobuzAlbumItem, turned into an album and pushed as a new
 * AlbumDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.model.qobuz.QobuzAlbumItem;
import com.galsaza.qobuz.adapter.OnSongItemClickListener;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class AlbumItemClickListener implements OnSongItemClickListener {

	final QobuzAlbumListFragment owner;

	AlbumItemClickListener(QobuzAlbumListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(int i) {
		AlbumDetailFragment albumdetailfragment = new AlbumDetailFragment();
		// The cast requires every entry of albumItems to be a QobuzAlbumItem, and a position
		// outside the list throws.
		albumdetailfragment.setAlbum(QobuzAlbumItem
				.toAlbum((QobuzAlbumItem) owner.albumItems.get(i)));
		QobuzFragment.pushFragment(owner.getActivity(), albumdetailfragment);
	}
}
