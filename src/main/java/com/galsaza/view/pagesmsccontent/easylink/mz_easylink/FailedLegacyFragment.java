package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.LinkFailedFragment;

/**
 * The failure page (LINK_FAILED) of the flow without the timeout handler; it is the same page, LinkFailedFragment.
 */
public final class FailedLegacyFragment extends LinkFailedFragment {
}
