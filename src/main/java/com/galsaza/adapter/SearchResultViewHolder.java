/*
 * Caches one search row's views. root is the inflated row itself and receives the row's click
 * listener.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class SearchResultViewHolder {
	final SearchResultAdapter adapter;
	View root;
	Button moreButton = null;
	TextView artist = null;
	TextView title = null;	
	TextView duration = null;
	SearchResultViewHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
