package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.WifiSettingFragment;

/**
 * The page that adds the device through the phone's Wi-Fi settings (LINK_DEVICES_SETTING) in the flow without the timeout handler; it is the same page, WifiSettingFragment.
 */
public final class SettingsAddLegacyFragment extends WifiSettingFragment {
}
