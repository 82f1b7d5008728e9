/*
 * Listener for the home fragment's more button, which initViews shows with a search icon. Each tap
 * adds a new TuneInSearchFragment to the vfrag container through FragmentNavigator, with true as
 * the last argument.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class SearchClickListener
  implements View.OnClickListener
{
  final TuneInHomeFragment owner;

  SearchClickListener(TuneInHomeFragment paramTuneInHomeFragment)
  {
    this.owner = paramTuneInHomeFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    TuneInSearchFragment localTuneInSearchFragment = new TuneInSearchFragment();
    FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, localTuneInSearchFragment, true);
    owner.getActivity();
  }
}
