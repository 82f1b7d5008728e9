/*
 * Caches the cover, title and more-button views of one station row, kept in the row's tag.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MyStationViewHolder {
	final MyStationAdapter adapter;
	ImageView cover = null;
	TextView title = null;
	ImageView moreButton = null;
	MyStationViewHolder(MyStationAdapter adapter) {
		this.adapter = adapter;
	}
}
