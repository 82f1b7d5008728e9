/*
 * Adapter select callback for TuneInSearchFragment. It takes the item at the given index from the
 * supplied list and passes it, with the fragment, to TuneInSearchFragment.resolveItem.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.content.ItemSelectCallback;
import com.galsaza.action.tunein.content.MediaItem;

import java.util.List;

final class PagerOpenCallback
  implements ItemSelectCallback
{
  final TuneInSearchFragment owner;

  PagerOpenCallback(TuneInSearchFragment paramTuneInSearchFragment)
  {
    this.owner = paramTuneInSearchFragment;
  }

  @Override
  public final void onItemSelected(int paramInt, List<MediaItem> paramList)
  {
    TuneInSearchFragment.resolveItem(owner, paramList.get(paramInt));
  }
}
