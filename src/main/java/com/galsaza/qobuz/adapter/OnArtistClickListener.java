/*
 * Callback that receives the list position of a tapped artist search row.
 */
package com.galsaza.qobuz.adapter;

public interface OnArtistClickListener
{
	void onArtistClick(int position);
}
