/*
 * Callback for the more button of a song search row.
 */
package com.galsaza.adapter2;

/**
 * Gets a tap on the more button of a song search row (SongSearchAdapter).
 */
public interface AdapterCallback {
	void onMoreClick();
}
