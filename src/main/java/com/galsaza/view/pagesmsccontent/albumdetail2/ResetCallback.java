/*
 * Receives the adapter's more click for AlbumDetailFragment and forwards it to noop, whose body is
 * empty.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.AdapterCallback;

final class ResetCallback implements AdapterCallback {
	final AlbumDetailFragment fragment;

	ResetCallback(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void onMoreClick() {
		AlbumDetailFragment.noop();
	}
}
