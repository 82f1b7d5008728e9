/*
 * Shared click handler for the my-music header buttons, matched by identity against the fields set
 * in initViews. The back button pops the activity's back stack when an activity is present. The
 * more button opens a new SearchFragment in the content area. Any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class MyMusicClickListener implements View.OnClickListener {
    final RhapsodyMyMusicFragment fragment;

    @Override
    public final void onClick(View view) {
        if (view != fragment.backButton) {
            if (view == fragment.moreButton) {
                SearchFragment searchFragment = new SearchFragment();
                RhapsodyFragment.replaceContentFragment(fragment.getActivity(), searchFragment);
            }
        } else {
            FragmentActivity fragmentactivity = fragment.getActivity();
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null) {
                fragmentactivity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    MyMusicClickListener(RhapsodyMyMusicFragment fragment1) {
        fragment = fragment1;
    }
}
