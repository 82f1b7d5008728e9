/*
 * Pops the activity's fragment back stack when the singer page's back button is pressed.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

/**
 * Back on the singer's page: returns to the page it was opened from.
 */
final class BackButtonListener implements View.OnClickListener {
    final SingerSongsFragment fragment;

    BackButtonListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment may be detached when the click arrives; getActivity() is then null and the
        // press does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
