/*
 * Callback that receives the list position of a tapped album search row.
 */
package com.galsaza.qobuz.adapter;

public interface OnAlbumClickListener
{
	void onAlbumClick(int position);
}
