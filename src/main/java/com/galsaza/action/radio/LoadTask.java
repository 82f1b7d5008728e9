/*
 * Adapts the base page callback to the radio names: failures go to onLoadFailed, and successes go
 * to onLoadSucceeded with the same total.
 */
package com.galsaza.action.radio;

import com.galsaza.model.radio.SongItem;

import java.util.List;

/**
 * A page callback of the Qingting FM album programs (action.qingting.LoadTask) under the names
 * that the album info page answers; the page's programs are read as radio SongItems.
 */
public interface LoadTask extends com.galsaza.action.qingting.LoadTask {
	void onLoadFailed();

	void onLoadSucceeded(int total, List<SongItem> items);

	@Override
	default void onFailure() {
		onLoadFailed();
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	default void onSuccess(int total, List<com.galsaza.model.qingting.SongItem> items) {
		// The raw cast passes the same list on, and no element is converted.
		onLoadSucceeded(total, (List) items);
	}
}
