/*
 * When a favorites load finishes, looks up whether the given station is among FavoriteManager's
 * favorites and posts a button update through PlayControlFragment that shows that state and
 * re-enables the button.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart.api.FavoriteManager;
import com.galsaza.action.iheart.api.ListCallback;
import com.galsaza.model.iheart.station.FavoriteStation;
import com.galsaza.model.iheart.station.IheartAlbumInfo;

import java.util.List;

final class FavoriteStateCallback implements ListCallback<FavoriteStation> {
	final PlayControlFragment	owner;

	final IheartAlbumInfo		station;

	FavoriteStateCallback(PlayControlFragment fragment, IheartAlbumInfo albumInfo) {
		this.owner = fragment;
		this.station = albumInfo;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(List<FavoriteStation> list, boolean done) {
		// The list passed to onLoaded is not used; the state comes from
		// FavoriteManager.getFavorites.
		List<FavoriteStation> favorites = FavoriteManager.getFavorites();
		PlayControlFragment.postFavoriteButtonUpdate(this.owner, PlayControlFragment.isInFavorites(this.station.stationId, favorites),
		                                true);
	}
}
