/*
 * Callback for SearchSongAdapter row clicks, receiving the row's list position.
 */
package com.galsaza.adapter;

public interface PositionClickListener {
	public void onPositionClick(int position);
}
