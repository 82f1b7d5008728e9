package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.LinkFailedFragment;

/**
 * The retry page (LINK_RETRY) of the flow without the timeout handler; it is the failure page, LinkFailedFragment, which offers both ways of trying again.
 */
public final class RetryLegacyFragment extends LinkFailedFragment {
}
