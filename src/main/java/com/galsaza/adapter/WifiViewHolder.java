/*
 * Holds one Wi-Fi row's views in the row tag. lockIcon is filled only for rows inflated with the
 * timeoutHandler layout and otherwise stays null.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final public class WifiViewHolder {
	final WifiListAdapter adapter;
	public WifiViewHolder(WifiListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public ImageView levelIcon;
	public TextView nameText;
	public ImageView checkedIcon;
	public ImageView lockIcon;
}
