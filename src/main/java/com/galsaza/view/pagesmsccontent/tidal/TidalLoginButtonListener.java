/*
 * Opens the login form from the start page. It replaces the page in R.id.vfrag with a new
 * TidalLoginFragment and clears the back stack. The host must be a MusicContentPagersActivity,
 * because of the cast.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class TidalLoginButtonListener implements View.OnClickListener
{
  final TidalInitFragment fragment;

  TidalLoginButtonListener(TidalInitFragment paramTidalInitFragment)
  {
    this.fragment = paramTidalInitFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    TidalLoginFragment localTidalLoginFragment = new TidalLoginFragment();
    FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.vfrag, localTidalLoginFragment, false);
    ((MusicContentPagersActivity)this.fragment.getActivity()).clearBackStack();
  }
}
