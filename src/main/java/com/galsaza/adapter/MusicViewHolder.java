/*
 * Caches a MusicListAdapter row's child views in the row's tag so reused rows skip findViewById.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class MusicViewHolder {
	ImageView icon;
	TextView nameText;
	TextView singerText;
	TextView durationText;
	View rootView;
	Button moreButton;
	View positionTag;
}
