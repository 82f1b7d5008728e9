/*
 * Handles the server reply to a request that adds an iHeartRadio station to the favorites, for a
 * PlayControlFragment. Success and failure each show a localized message and then call the
 * fragment's onFavoriteRequestFinished; only success goes on to broadcast the favorite-changed
 * intent.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.net.BaseResponseHandler;

import org.apache.http.Header;

final class AddFavoriteResponseHandler extends BaseResponseHandler {
	final PlayControlFragment	owner;

	AddFavoriteResponseHandler(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] body,
	                            Throwable error) {
		WAApplication.instance.showMessage(this.owner.getActivity(),
		                                   this.owner.getString(R.string.ihr_addfavorite_fail));
		this.owner.onFavoriteRequestFinished();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
		WAApplication.instance.showMessage(this.owner.getActivity(),
		                                   this.owner.getString(R.string.ihr_addfavorite_success));
		this.owner.onFavoriteRequestFinished();
		// Receivers of this action are notified only on success; a failed add sends nothing.
		this.owner.getActivity().sendBroadcast(new Intent("iHeartRadio Favorite changed"));
	}
}
