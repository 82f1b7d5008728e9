/*
 * Receives the root content loaded for TuneInHomeFragment. A failure hides the application-wide
 * loading indicator. A success posts a SectionLoadTask, holding this listener and the item, to the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.ContentLoadListener;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.app.WAApplication;

final class HomeContentListener
  implements ContentLoadListener
{
  final TuneInHomeFragment owner;

  HomeContentListener(TuneInHomeFragment paramTuneInHomeFragment)
  {
    this.owner = paramTuneInHomeFragment;
  }

  @Override
  public final void onLoadFailed()
  {
    WAApplication.instance.showLoading(owner.getActivity(), false, null);
  }

  @Override
  public final void onContentLoaded(MediaItem paramMediaItem)
  {
    // When the handler is null, nothing is posted and the loaded item is discarded.
    if (owner.handler != null)
      owner.handler.post(new SectionLoadTask(this, paramMediaItem));
  }
}
