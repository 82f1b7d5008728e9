package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.DevicesSearchFragment;

/**
 * The device search page (LINK_DEVICES_SEARCH) of the flow without the timeout handler; it is the
 * same page, DevicesSearchFragment.
 */
public final class LegacyDevicesSearchFragment extends DevicesSearchFragment {
}
