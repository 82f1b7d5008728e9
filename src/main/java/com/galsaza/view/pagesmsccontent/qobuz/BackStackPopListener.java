/*
 * Pops the top entry off the hosting activity's support fragment back stack.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The back button of a Qobuz page: back to the page it was opened from.
 */
public class BackStackPopListener implements View.OnClickListener
{
    final QobuzFragment fragment;

    public BackStackPopListener(QobuzFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FragmentActivity activity = fragment.getActivity();
        // A page no longer attached has no activity, and then the click does nothing.
        if (activity != null)
        {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
