/*
 * Dispatches taps on TuneInSearchFragment's result list by item type through the fragment's static
 * helpers. "link" goes to openItem, "audio" goes to playItem, and any other or missing type goes
 * to openSections.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.action.tunein.content.MediaItem;

final class MenuItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TuneInSearchFragment owner;

  MenuItemClickListener(TuneInSearchFragment paramTuneInSearchFragment)
  {
    this.owner = paramTuneInSearchFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Click positions run one ahead of the adapter's items, so position 1 reads item 0.
    MediaItem localMediaItem = owner.resultAdapter.getItems().get(paramInt - 1);
    if (localMediaItem.type != null)
    {
      if (localMediaItem.type.equals("link"))
        TuneInSearchFragment.openItem(owner, localMediaItem);
      else if (localMediaItem.type.equals("audio"))
        TuneInSearchFragment.playItem(owner, localMediaItem);
      else
        TuneInSearchFragment.openSections(owner, localMediaItem);
    }
    else
    {
      TuneInSearchFragment.openSections(owner, localMediaItem);
    }
  }
}
