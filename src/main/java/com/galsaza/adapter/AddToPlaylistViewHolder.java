/*
 * Caches one playlist row's cover, name and count views, stored as the row's tag by
 * AddToPlaylistAdapter.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AddToPlaylistViewHolder {
	final AddToPlaylistAdapter adapter;
	ImageView cover = null;
	TextView name = null;
	TextView count = null;	
	AddToPlaylistViewHolder(AddToPlaylistAdapter adapter) {
		this.adapter = adapter;
	}
}
