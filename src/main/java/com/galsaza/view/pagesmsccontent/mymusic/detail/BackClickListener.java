/*
 * Handles back on a music page: the fragment's activity pops its back stack, or returns its pager
 * to the first page.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.view.View;

import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Back on a local or phone music page: returns to the page it was opened from, or to the menu page when it
 * was opened from the menu.
 */
public final class BackClickListener implements View.OnClickListener {
    final BaseMusicFragment fragment;

    public BackClickListener(BaseMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fragment that is not attached has no activity, so the click is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        // A back stack entry exists only when this page was pushed over another, and popping
        // returns to that page.
        if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) fragment.getActivity()).selectPage(0);
        }
    }
}
