/*
 * Caches the views of one play-history row. root is refreshed on each bind and is the row's click
 * target.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PlayHistoryViewHolder {
	final PlayHistoryAdapter adapter;
	View root;
	ImageView moreButton = null;	
	TextView title = null;
	TextView artist = null;
	ImageView cover = null;	
	
	PlayHistoryViewHolder(PlayHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
