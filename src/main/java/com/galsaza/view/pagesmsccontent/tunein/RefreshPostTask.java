/*
 * Second stage of TuneInBrowseFragment's refresh. When both the list view and the adapter exist,
 * it resets the adapter with its own current item list.
 */
package com.galsaza.view.pagesmsccontent.tunein;

final class RefreshPostTask
  implements Runnable
{
  RefreshPostTask(RefreshTask paramRefreshTask)
  {
    this.parent = paramRefreshTask;
  }

  final RefreshTask parent;

  @Override
  public final void run()
  {
    if ((this.parent.owner.listView != null) && (this.parent.owner.adapter != null))
      this.parent.owner.adapter.setItems(this.parent.owner.adapter.getItems());
  }
}
