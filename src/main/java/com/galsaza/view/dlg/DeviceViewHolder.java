/*
 * Cached name and check-icon views for one device row, kept in the row view's tag.
 */
package com.galsaza.view.dlg;

import android.widget.ImageView;
import android.widget.TextView;

public final class DeviceViewHolder {
final DeviceListDialog owner;
public TextView nameView;
public ImageView iconView;

public DeviceViewHolder(DeviceListDialog owner) {
	this.owner = owner;
}
}
