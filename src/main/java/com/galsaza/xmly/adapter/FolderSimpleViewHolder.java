/*
 * Caches a FolderAdapter row's icon and title views through the row's tag.
 */
package com.galsaza.xmly.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FolderSimpleViewHolder {
	ImageView icon = null;
	TextView titleView = null;
}
