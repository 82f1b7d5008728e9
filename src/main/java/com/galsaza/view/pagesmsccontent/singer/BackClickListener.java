/*
 * Pops the activity's fragment back stack when a singer list's back button is pressed.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

/**
 * Back on a singer list: returns to the page it was opened from.
 */
final class BackClickListener implements View.OnClickListener
{
    final SingerListFragment fragment;

    BackClickListener(final SingerListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        // A detached fragment has no activity, so the press is ignored rather than throwing.
        if (fragment.getActivity() != null)
            fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
