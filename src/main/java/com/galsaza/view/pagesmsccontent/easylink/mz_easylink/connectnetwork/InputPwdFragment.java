package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

/**
 * The password page (LINK_INPUT_PWD) under the name LinkDeviceAddActivity opens it by: the page is InputPasswordFragment.
 */
public final class InputPwdFragment extends InputPasswordFragment {
}
