package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.SuccessFragment;

/**
 * The success page (LINK_SUCCESS) of the flow without the timeout handler; it is the same page,
 * SuccessFragment.
 */
public final class SuccessLegacyFragment extends SuccessFragment {
}
