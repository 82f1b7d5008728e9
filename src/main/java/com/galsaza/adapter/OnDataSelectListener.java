/*
 * Callback that hands a chosen DeviceFeature to the registered receiver.
 */
package com.galsaza.adapter;

import com.galsaza.model.DeviceFeature;

public interface OnDataSelectListener {

	void onSelect(DeviceFeature feature);
}
