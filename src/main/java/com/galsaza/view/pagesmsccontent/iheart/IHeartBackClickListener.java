/*
 * Handles the back button of the iHeartRadio page. When the page sits in the main pager activity,
 * it switches the pager to page 0. In any other host it does nothing.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * The iHeartRadio page's back button: back to the first pager page (the menu side).
 */
final class IHeartBackClickListener implements View.OnClickListener {
    final IHeartRadioFragment fragment;

    IHeartBackClickListener(IHeartRadioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) fragment.getActivity()).selectPage(0);
        }
    }
}
