/*
 * Stores the genre's stations on the genre screen and hands the first station's image URL to the
 * popular adapter at index 3.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Station;

import java.util.List;

final class StationsHeaderCallback implements ListCallback<Station> {
	final GenreDetailFragment owner;
	private int errorCount;
	
	StationsHeaderCallback(final GenreDetailFragment owner) {
		this.owner = owner;
		errorCount = 0;
	}

	@Override
	public final void onError(Throwable paramThrowable) {
		errorCount++;
		if (errorCount >= 3) {
		}
	}

	@Override
	public final void onSuccess(List<Station> paramList) {
		owner.stationsList = paramList;
		// For a non-empty list, the first station's image must be set, because image.url is read
		// without a check.
		if (paramList != null && paramList.size() != 0) {
			String maxLogo = paramList.get(0).image.url;
			owner.popularAdapter.setImage(3, maxLogo);
		}
	}
}
