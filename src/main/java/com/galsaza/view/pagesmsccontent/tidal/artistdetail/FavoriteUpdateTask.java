/*
 * Runs on the fragment's handler after a successful favorite request. It broadcasts a favorite
 * change, flips the stored favorite flag, then clears the loading indicator and shows a
 * confirmation message.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.event.FavoriteChangeNotifier;
import com.galsaza.model.tidal.event.FavoriteEvent;
import com.galsaza.model.tidal.event.FavoriteEventType;

final class FavoriteUpdateTask implements Runnable {

	final FavoriteCallback callback;

	FavoriteUpdateTask(FavoriteCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.fragment.getActivity() != null) {
			// Only the artists source type yields an event; for any other type, null is passed to
			// notifyChanged.
			FavoriteEvent localItem = null;
			if (callback.fragment.sourceType.equals("artists")) {
				localItem = new FavoriteEvent(FavoriteEventType.ARTIST);
			}

			FavoriteChangeNotifier.getInstance().notifyChanged(localItem);
		}

		// The flag flips even when the fragment is no longer attached to an activity.
		callback.fragment.isFavorite = !(callback.fragment.isFavorite);
		callback.fragment.heartButton.setBackgroundResource(R.drawable.select_icon_heart);
		WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(callback.fragment.getActivity(), callback.fragment.resources.getString(R.string.sourcemanage_tidal_017));
	}
}
