/*
 * Callback that receives the list position of a tapped playlist search row.
 */
package com.galsaza.qobuz.adapter;

public interface OnPlaylistClickListener
{
	void onPlaylistClick(int position);
}
