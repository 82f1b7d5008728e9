/*
 * Back on the recently played page picks the first option that applies. It pops the host's
 * fragment back stack if it has entries. Otherwise it selects pager page 0 in the main pager
 * activity. Failing both, it finishes the host activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Back on the recently played list: returns to the page it was opened from, or to the menu page
 * when it was opened from the menu; any other host activity closes.
 */
final class RecentlyBackListener implements View.OnClickListener {
    final RecentlyPlayedFragment fragment;

    RecentlyBackListener(RecentlyPlayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A tap after the page is detached has no activity to act on and is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) fragment.getActivity()).selectPage(0);
        } else {
            fragment.getActivity().finish();
        }
    }
}
