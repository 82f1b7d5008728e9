/*
 * Applies loaded search content to TuneInSearchFragment on its handler. It ends any running
 * pull-to-refresh, then shows either the empty hint or the result list depending on whether the
 * item has children. Finally it gives the adapter a new list of the children and hides the
 * application loading indicator.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

final class MenuContentUpdater
  implements Runnable
{
  final MenuContentListener parent;
  final MediaItem item;

  MenuContentUpdater(MenuContentListener paramMenuContentListener, MediaItem paramMediaItem)
  {
    this.parent = paramMenuContentListener;
    this.item = paramMediaItem;
  }

  @Override
  public final void run()
  {
    // The refresh state is ended first, so the pull gesture finishes whether or not any results
    // came back.
    if (parent.owner.resultList.isRefreshing())
      parent.owner.resultList.onRefreshComplete();
    List localList = new ArrayList();
    localList.addAll(item.children);
    // The hint and the list are always set as a pair, so exactly one of them is visible
    // afterwards.
    if (localList.size() <= 0)
    {
      parent.owner.emptyHint.setVisibility(View.VISIBLE);
      parent.owner.resultList.setVisibility(View.GONE);
    }
    else
    {
      parent.owner.emptyHint.setVisibility(View.GONE);
      parent.owner.resultList.setVisibility(View.VISIBLE);
    }
    parent.owner.resultAdapter.setItems(localList);
    WAApplication.instance.showLoading(parent.owner.getActivity(), false, null);
  }
}
