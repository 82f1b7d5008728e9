/*
 * Receives search-menu content for TuneInSearchFragment. On failure it shows the empty hint, hides
 * the result list and clears the application loading indicator at once. On success it posts a
 * MenuContentUpdater to the fragment's handler, which fills the list on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.action.tunein.ContentLoadListener;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.app.WAApplication;

final class MenuContentListener
  implements ContentLoadListener
{
  final TuneInSearchFragment owner;

  MenuContentListener(TuneInSearchFragment paramTuneInSearchFragment)
  {
    owner = paramTuneInSearchFragment;
  }

  @Override
  public final void onLoadFailed()
  {
    owner.emptyHint.setVisibility(View.VISIBLE);
    owner.resultList.setVisibility(View.GONE);
    WAApplication.instance.showLoading(owner.getActivity(), false, null);
  }

  @Override
  public final void onContentLoaded(MediaItem paramMediaItem)
  {
    // Without a handler the result is ignored and the loading indicator stays up.
    if (owner.handler != null)
      owner.handler.post(new MenuContentUpdater(this, paramMediaItem));
  }
}
