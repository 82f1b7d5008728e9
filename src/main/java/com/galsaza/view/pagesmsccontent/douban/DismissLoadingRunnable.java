/*
 * Runnable that the menu fragment posts with a 25-second delay; when it runs it calls showLoading
 * with false for the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.douban;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable
  implements Runnable
{
  final DoubanMenuFragment fragment;

  public final void run()
  {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
  }

  DismissLoadingRunnable(DoubanMenuFragment menuFragment)
  {
    this.fragment = menuFragment;
  }
}
