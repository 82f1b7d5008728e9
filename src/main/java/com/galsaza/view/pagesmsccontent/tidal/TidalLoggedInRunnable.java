package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * After logout succeeds, sets isLoggedIn to false and replaces the screen with the login form,
 * clearing the back stack.
 */
final class TidalLoggedInRunnable implements Runnable
{
    final TidalHomeLoginCallback outer;

    TidalLoggedInRunnable(TidalHomeLoginCallback paramTidalHomeLoginCallback)
    {
        this.outer = paramTidalHomeLoginCallback;
    }

    @Override
    public final void run()
    {
        TidalBaseFragment.isLoggedIn = false;
        TidalLoginFragment localTidalLoginFragment = new TidalLoginFragment();
        FragmentNavigator.replaceFragment(this.outer.fragment.getActivity(), R.id.vfrag, localTidalLoginFragment, false);
        ((MusicContentPagersActivity)this.outer.fragment.getActivity()).clearBackStack();
        this.outer.fragment.getActivity();
    }
}
