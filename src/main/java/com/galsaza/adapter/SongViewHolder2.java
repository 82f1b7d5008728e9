/*
 * Caches a song row's views. cover or duration stays null when the chosen layout lacks that view,
 * and getView checks both before use.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SongViewHolder2 {
	final SongListAdapter2 adapter;
	View root;
	Button moreButton = null;
	TextView artist = null;
	TextView title = null;
	TextView duration = null;
	ImageView cover = null;
	
	SongViewHolder2(SongListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
