/*
 * Adapter item-select callback for TuneInBrowseFragment. It records the chosen item on the
 * fragment as selectedItem and then loads it through ContentLoader with a LinkPlayCallback, which
 * reads selectedItem back from the fragment when the result arrives.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.content.ItemSelectCallback;
import com.galsaza.action.tunein.content.MediaItem;

import java.util.List;

final class BrowseSelectCallback
  implements ItemSelectCallback
{
  final TuneInBrowseFragment owner;

  BrowseSelectCallback(TuneInBrowseFragment paramTuneInBrowseFragment)
  {
    this.owner = paramTuneInBrowseFragment;
  }

  @Override
  public final void onItemSelected(int paramInt, List<MediaItem> paramList)
  {
    // Set before the load starts because LinkPlayCallback reads it later. A second selection
    // before the first result arrives replaces it.
    owner.selectedItem = paramList.get(paramInt);
    ContentLoader.load(owner.selectedItem, new LinkPlayCallback(owner));
  }
}
