/*
 * Calls notifyDataSetChanged on the menu's adapter, and skips the call if the adapter has not been
 * created yet.
 */
package com.galsaza.view.pagesmsccontent.douban;

final class RefreshAdapterRunnable
  implements Runnable
{
  final DoubanMenuFragment fragment;

  public final void run()
  {
    if (fragment.listAdapter != null)
      fragment.listAdapter.notifyDataSetChanged();
  }

  RefreshAdapterRunnable(DoubanMenuFragment menuFragment)
  {
    this.fragment = menuFragment;
  }
}
