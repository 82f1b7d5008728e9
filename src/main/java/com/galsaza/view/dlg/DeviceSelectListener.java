/*
 * Callback on confirm, receiving the device choices with their checked flags and the entered name.
 */
package com.galsaza.view.dlg;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceChoice;

import java.util.List;

public interface DeviceSelectListener {
	public void onDeviceSelected(List<DeviceChoice> list, String name); 
}
