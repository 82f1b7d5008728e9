/*
 * Both outcomes first clear the artist page's handler and hide the loading indicator. On success
 * the artist is marked as a favourite, the heart fills, an ARTIST favourite event goes out and a
 * message shows. On failure only a different message shows.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.event.FavoriteChangeNotifier;
import com.galsaza.model.tidal.event.FavoriteEvent;
import com.galsaza.model.tidal.event.FavoriteEventType;

/**
 * The answer of adding the artist to the favourites: the heart fills and the favourites pages
 * learn it; a failure leaves it and says so.
 */
final class PresetCallback implements RequestCallback {
	final TidalArtistDetailFragment fragment;

	PresetCallback(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(String body) {
		// Clearing every pending message drops any posted timeout, so it cannot run after the
		// answer has been handled.
		fragment.uiHandler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		// isFavorite must change together with the icon, because the heart's click handler reads
		// it to choose between adding and removing.
		fragment.isFavorite = true;
		fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
		// The event goes through the shared notifier, so its listeners elsewhere learn of the
		// change.
		FavoriteChangeNotifier.getInstance().notifyChanged(new FavoriteEvent(FavoriteEventType.ARTIST));
		WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources.getString(R.string.sourcemanage_tidal_015));
	}

	@Override
	public final void onFailure() {
		// On failure, isFavorite and the heart stay as they were.
		fragment.uiHandler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources.getString(R.string.sourcemanage_tidal_016));
	}
}
