/*
 * Listens to the dialog that confirms removing an iHeartRadio station from the favorites;
 * confirming may send the remove request through PlayControlFragment, and cancelling re-enables
 * the favorite button.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart.api.FavoriteManager;
import com.galsaza.model.iheart.station.FavoriteStation;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.dlg.MessageDialogCallback;

import java.util.List;

final class ConfirmDialogListener implements MessageDialogCallback {
	final PlayControlFragment	owner;

	final MessageDialog2		dialog;
	final IheartStation		station;

	ConfirmDialogListener(PlayControlFragment fragment, MessageDialog2 messageDialog,
	                      IheartStation albumInfo) {
		this.owner = fragment;
		this.dialog = messageDialog;
		this.station = albumInfo;
	}

	@Override
	public final void onOption() {
		// The favorites are read again on confirm, so removal is requested only if the station is
		// still listed; the dialog closes either way.
		List<FavoriteStation> favorites = FavoriteManager.getFavorites();

		if (PlayControlFragment.isInFavorites(this.station.stationId, favorites)) {
			PlayControlFragment.removeIheartFavorite(this.owner, this.station);
		}

		this.dialog.dismiss();
	}

	@Override
	public final void onCancel() {
		this.dialog.dismiss();
		this.owner.favoriteImage.setEnabled(true);
	}
}
