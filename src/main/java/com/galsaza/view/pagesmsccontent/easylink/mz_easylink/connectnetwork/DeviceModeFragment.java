package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

/**
 * The speaker-type page (LINK_DEVICE_MODE) under the name LinkDeviceAddActivity opens it by: the page is LinkDeviceModeFragment.
 */
public final class DeviceModeFragment extends LinkDeviceModeFragment {
}
