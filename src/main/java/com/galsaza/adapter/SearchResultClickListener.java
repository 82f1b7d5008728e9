/*
 * Reports a tap on a whole search row to SearchResultAdapter's item listener with only the stored
 * position, if a listener is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class SearchResultClickListener implements View.OnClickListener {
	final int position;
	final SearchResultAdapter adapter;
	SearchResultClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public void onClick(View v) {
		if(adapter.listener!=null) {
			adapter.listener.onItemClick(position);
		}
	}
}
