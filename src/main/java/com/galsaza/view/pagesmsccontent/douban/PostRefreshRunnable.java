/*
 * Runs on the menu fragment's handler and posts RefreshAdapterRunnable to that same handler, so
 * the adapter refresh waits one more turn of the message queue.
 */
package com.galsaza.view.pagesmsccontent.douban;

final class PostRefreshRunnable
  implements Runnable
{
  final DoubanMenuFragment fragment;

  public final void run()
  {
      DoubanMenuFragment menuFragment = fragment;
      if (menuFragment.handler != null)
      {
          menuFragment.handler.post(new RefreshAdapterRunnable(menuFragment));
      }
  }

  PostRefreshRunnable(DoubanMenuFragment menuFragment)
  {
    this.fragment = menuFragment;
  }
}
