/*
 * Runs on the browse fragment's handler and puts a loaded item's children into the list. The empty
 * view is shown only when there are no children, the adapter gets a new list holding them, and the
 * loading view is hidden last.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.content.MediaItem;

import java.util.ArrayList;
import java.util.List;

final class BrowseContentUpdater
  implements Runnable
{
  final BrowseContentListener parent;
  final MediaItem item;

  BrowseContentUpdater(BrowseContentListener paramBrowseContentListener, MediaItem paramMediaItem)
  {
    this.parent = paramBrowseContentListener;
    this.item = paramMediaItem;
  }

  @Override
  public final void run()
  {
    // The new ArrayList is a separate list, so later adds or removes on item.children do not
    // change what the adapter holds.
    List localList = new ArrayList();
    localList.addAll(item.children);

    if (localList.size() <= 0)
      parent.owner.showEmptyView(true);
    else
      parent.owner.showEmptyView(false);
    parent.owner.adapter.setItems(localList);
    parent.owner.showLoadingView(false);
  }
}
