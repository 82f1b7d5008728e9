/*
 * Click handler shared by one fragment's back, more, play and preset buttons. It finds the clicked
 * button by comparing the view with each button field and runs the matching action.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ButtonClickListener
    implements View.OnClickListener
{

    ButtonClickListener(RhapsodyFragment2 rhapsodyfragment2)
    {
        fragment = rhapsodyfragment2;
    }

    @Override
    public final void onClick(View view)
    {
        // Identity checks work because bindListeners and createHeader register this same instance
        // on every button.
        if(view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // A detached fragment has no activity, so the pop is skipped.
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.moreButton)
        {
            SearchFragment searchfragment = new SearchFragment();
            RhapsodyFragment.replaceContentFragment(fragment.getActivity(), searchfragment);
        } else
        if(view == fragment.playButton)
        {
            fragment.togglePlayback();
        } else
        if(view == fragment.presetButton)
        {
            fragment.sendPlaylistRequest();
        }
    }

    final RhapsodyFragment2 fragment;
}
