/*
 * First stage of TuneInBrowseFragment's refresh after a fragment-hide event. It posts a
 * RefreshPostTask to the same handler, so the reset runs one message later.
 */
package com.galsaza.view.pagesmsccontent.tunein;

final class RefreshTask
  implements Runnable
{
  RefreshTask(TuneInBrowseFragment paramTuneInBrowseFragment)
  {
    this.owner = paramTuneInBrowseFragment;
  }

  final TuneInBrowseFragment owner;

  @Override
  public final void run()
  {
    this.owner.handler.post(new RefreshPostTask(this));
  }
}
