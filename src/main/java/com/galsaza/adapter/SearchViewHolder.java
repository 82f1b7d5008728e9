/*
 * Holds the child views of one SearchSongAdapter row, stored in the row's tag, together with the
 * adapter that created it. getView fills the view fields right after construction.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchViewHolder {
	final SearchSongAdapter adapter;
	SearchViewHolder(SearchSongAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	ImageView icon;
	TextView nameText;
	TextView singerText;
	TextView durationText;
	
	View rootView;
	Button moreButton;
}
