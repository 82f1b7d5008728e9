/*
 * Caches one playlist row's child views; it is filled at inflation and read back from the row's
 * tag when the row is reused.
 */
package com.galsaza.xmly.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistViewHolder {
	public View rootView = null;
	public Button moreButton = null;
	public ImageView icon = null;
	public TextView titleView = null;
	public TextView playCountView = null;
	public TextView updateTimeView = null;
}
