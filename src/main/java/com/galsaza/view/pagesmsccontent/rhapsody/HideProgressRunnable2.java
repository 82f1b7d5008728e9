/*
 * Posted with a delay by the login click handler to turn off the activity's loading indicator, so
 * the indicator comes down even if no login reply arrives.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

final class HideProgressRunnable2
  implements Runnable
{
  final RhapsodyLoginFragment fragment;

  HideProgressRunnable2(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    this.fragment = paramRhapsodyLoginFragment;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
  }
}
