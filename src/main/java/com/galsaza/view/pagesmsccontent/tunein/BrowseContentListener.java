/*
 * Receives the result of loading a browse URL for TuneInBrowseFragment. A failure only hides the
 * loading view. A success posts a BrowseContentUpdater to the fragment's handler, so the list is
 * filled on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.ContentLoadListener;
import com.galsaza.action.tunein.content.MediaItem;

final class BrowseContentListener
  implements ContentLoadListener
{
  final TuneInBrowseFragment owner;

  BrowseContentListener(TuneInBrowseFragment paramTuneInBrowseFragment)
  {
    this.owner = paramTuneInBrowseFragment;
  }

  @Override
  public final void onLoadFailed()
  {
    // A failure hides the loading state, as a success does.
    owner.showLoadingView(false);
  }

  @Override
  public final void onContentLoaded(MediaItem paramMediaItem)
  {
    // With no handler the loaded item is dropped and the loading view stays shown.
    if (owner.handler != null)
      owner.handler.post(new BrowseContentUpdater(this, paramMediaItem));
  }
}
