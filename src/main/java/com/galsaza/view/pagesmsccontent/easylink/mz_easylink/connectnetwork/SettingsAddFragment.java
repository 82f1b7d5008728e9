package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

/**
 * The page that adds the device through the phone's Wi-Fi settings (LINK_DEVICES_SETTING and its help steps) under the name LinkDeviceAddActivity opens it by: the page is WifiSettingFragment.
 */
public final class SettingsAddFragment extends WifiSettingFragment {
}
