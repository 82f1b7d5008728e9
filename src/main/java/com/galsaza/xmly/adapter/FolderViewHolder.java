/*
 * Caches a FolderItemAdapter row's root, icon and title views through the row's tag.
 */
package com.galsaza.xmly.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class FolderViewHolder {
	View rootView = null;
	ImageView icon = null;
	TextView titleView = null;
}
