/*
 * Click listener holding a page and a direction flag: true starts the page's next chain, false its
 * prev chain, each at its clicked entry point.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

/**
 * Click on a device-add page's prev or next button: runs the page's previous or next step.
 */
final class LinkNavigationListener implements View.OnClickListener {
    final BaseEasyLinkFragment fragment;
    final boolean next;

    LinkNavigationListener(BaseEasyLinkFragment fragment, boolean next) {
        this.fragment = fragment;
        this.next = next;
    }

    @Override
    public void onClick(View view) {
        if (next) {
            fragment.onNextClicked();
        } else {
            fragment.onPrevClicked();
        }
    }
}
