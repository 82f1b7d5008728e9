/*
 * Routes taps on TuneInHomeFragment's list. The header row opens TuneInMyStationFragment, and
 * every other row opens a TuneInBrowseFragment set to load the tapped item's URL under its title.
 * Both are added to the vfrag container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class HomeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TuneInHomeFragment owner;

  HomeItemClickListener(TuneInHomeFragment paramTuneInHomeFragment)
  {
    this.owner = paramTuneInHomeFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The header is matched by view identity against owner.headerView, not by position.
    if (paramView == owner.headerView)
    {
      TuneInMyStationFragment localMyStationFragment = new TuneInMyStationFragment();
      FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, localMyStationFragment, true);
      owner.getActivity();
    }
    else
    {
        // Rows sit two positions ahead of adapter items, so a tap at position 2 reads adapter item
        // 0 and position 5 reads item 3.
        MediaItem localMediaItem = owner.adapter.getItems().get(paramInt - 2);
        TuneInBrowseFragment localTuneInBrowseFragment = new TuneInBrowseFragment();
        localTuneInBrowseFragment.setItemText(localMediaItem.title);
        localTuneInBrowseFragment.setItemUrl(localMediaItem.url);
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, localTuneInBrowseFragment, true);
        owner.getActivity();
    }
  }
}
