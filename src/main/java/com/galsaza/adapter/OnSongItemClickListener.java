/*
 * Song-list callback that receives only the tapped row's position, from SongItemClickListener.
 */
package com.galsaza.adapter;

public interface OnSongItemClickListener {

	void onItemClick(int position);
}
