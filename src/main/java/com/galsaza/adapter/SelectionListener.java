/*
 * Callback that MusicListAdapter row clicks invoke with the clicked position.
 */
package com.galsaza.adapter;

public interface SelectionListener {
	public void onSelection(int position);
}
