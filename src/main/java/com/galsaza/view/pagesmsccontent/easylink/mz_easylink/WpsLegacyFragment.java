package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.WpsFragment;

/**
 * The WPS tips page (LINK_STEP_WPS) of the flow without the timeout handler; it is the same page,
 * WpsFragment.
 */
public final class WpsLegacyFragment extends WpsFragment {
}
