/*
 * Hands a search row's more-button tap, with its stored position and the adapter's current tracks,
 * to SearchResultAdapter's moreListener if one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class SearchMoreClickListener implements View.OnClickListener {
	final int position;
	final SearchResultAdapter adapter;
	SearchMoreClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public void onClick(View v) {
		if(adapter.moreListener!=null) {
			adapter.moreListener.onMoreClick(position, adapter.tracks);
		}
	}
}
