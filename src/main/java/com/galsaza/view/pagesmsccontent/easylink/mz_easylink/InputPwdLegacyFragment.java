package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.InputPasswordFragment;

/**
 * The password page (LINK_INPUT_PWD) of the flow without the timeout handler; it is the same page, InputPasswordFragment.
 */
public final class InputPwdLegacyFragment extends InputPasswordFragment {
}
