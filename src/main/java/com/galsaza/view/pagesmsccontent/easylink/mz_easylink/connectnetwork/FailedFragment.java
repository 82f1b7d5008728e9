package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

/**
 * The failure and retry page (LINK_FAILED, LINK_RETRY) under the name LinkDeviceAddActivity opens it by: the page is LinkFailedFragment.
 */
public final class FailedFragment extends LinkFailedFragment {
}
