package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.ConfigWifiFragment;

/**
 * The device-config page (LINK_STEP_DEVICE_CONFIG) of the flow without the timeout handler; it is the same page, ConfigWifiFragment, which sends the Wi-Fi settings to the speaker.
 */
public final class DeviceConfigFragment extends ConfigWifiFragment {
}
