/*
 * Routes clicks on the home page's title bar. The back button leaves the TIDAL section through
 * TidalHomeFragment.goBack, and the search icon (moreButton) pushes a TidalSearchFragment. Clicks
 * on any other view do nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

final class TidalHomeClickListener implements View.OnClickListener
{
    final TidalHomeFragment fragment;

    TidalHomeClickListener(TidalHomeFragment paramTidalHomeFragment)
    {
        this.fragment = paramTidalHomeFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Views are compared by reference with the fields that initViews fills, so nothing matches
        // before initViews has run.
        if (paramView == this.fragment.backButton)
        {
            TidalHomeFragment.goBack(this.fragment);
        }
        else if (paramView == this.fragment.moreButton)
        {
            TidalSearchFragment localTidalSearchFragment = new TidalSearchFragment();
            FragmentNavigator.pushFragment(this.fragment.getActivity(), R.id.vfrag, localTidalSearchFragment, true);
            this.fragment.getActivity();
        }
    }
}
