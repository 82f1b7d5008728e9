/*
 * Switches the featured page's content area between two child fragments whenever a tab radio
 * button is checked. Each child is created on its first selection, then kept on the featured
 * fragment and reused. Any other checked id is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.RadioGroup;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class FeaturedTabListener
  implements RadioGroup.OnCheckedChangeListener
{
  final RhapsodyFeaturedFragment fragment;

  FeaturedTabListener(RhapsodyFeaturedFragment paramRhapsodyFeaturedFragment)
  {
    this.fragment = paramRhapsodyFeaturedFragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    if (paramInt == R.id.radio_one)
    {
      // The list fragment is built only once, so its mode comes from tabIndex at that moment:
      // tabIndex 2 gives the stored items and mode 2, anything else gives mode 1. Changing
      // tabIndex later does not reconfigure it.
      if (this.fragment.listFragment == null)
      {
        this.fragment.listFragment = new FeaturedListFragment();
        if (this.fragment.tabIndex == 2)
        {
          this.fragment.listFragment.setItems(this.fragment.items);
          this.fragment.listFragment.setMode(2);
        }
        else
        {
          this.fragment.listFragment.setMode(1);
        }
      }
      // The cached instance goes back into R.id.container on every switch, so returning to this
      // tab shows the same fragment object.
      FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.container, this.fragment.listFragment, false);
    }
    else if (paramInt == R.id.radio_two)
    {
      // The grid fragment follows the same create-once rule as the list fragment.
      if (this.fragment.staffFragment == null)
        this.fragment.staffFragment = new RhapsodyGridFragment();
      FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.container, this.fragment.staffFragment, false);
    }
  }
}
