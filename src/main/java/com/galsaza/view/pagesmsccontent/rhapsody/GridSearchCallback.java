/*
 * Receives the album picks for the grid screen, and either outcome hides the loading indicator. On
 * success it hands the list to the adapter. On failure it repeats the same request until the third
 * failure, which shows the empty layout with the search-empty text instead.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.RelativeLayout;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.ListCallback;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class GridSearchCallback implements ListCallback<Album> {
	private int errorCount;
	final RhapsodyGridFragment owner;
	
	GridSearchCallback(final RhapsodyGridFragment owner) {
		this.owner = owner;
		errorCount = 0;
	}

	@Override
	public final void onError(Throwable throwable) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		errorCount++;
		if (errorCount >= 3) {
			owner.emptyLayout.setVisibility(RelativeLayout.VISIBLE);
			owner.emptyText.setText(owner.resources12.getString(R.string.txt_msg_search_empty));
			return;
		} 
		// The retry goes through the owner's shared callback, normally this same instance, so
		// errorCount keeps counting across attempts. Failures 1 and 2 refetch, and failure 3 stops
		// and shows the empty layout.
		if (owner.retryCallback == null) {
			owner.retryCallback = new GridSearchCallback(owner);
		}
		MusicApi.fetchAlbumPicks(owner.retryCallback);
	}

	@Override
	public final void onSuccess(List<Album> paramList) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		// A success clears the failure count for any later round of requests.
		errorCount = 0;
		owner.items = paramList;
		owner.adapter.setAlbums(owner.items);
	}
}
