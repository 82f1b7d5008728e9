/*
 * Handles the user-info answer to the request that TidalInitFragment.onResume starts. On success
 * it hides the loading dialog and posts TidalLoginResultRunnable with the info through the
 * fragment's handler. On error it only posts TidalAuthErrorRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.UserInfoCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalUserInfo;

final class TidalAuthCallback
  implements UserInfoCallback
{
  final TidalInitFragment fragment;

  TidalAuthCallback(TidalInitFragment paramTidalInitFragment)
  {
    this.fragment = paramTidalInitFragment;
  }

  @Override
  public final void onError()
  {
    if (this.fragment.handler != null)
      this.fragment.handler.post(new TidalAuthErrorRunnable(this));
  }

  @Override
  public final void onUserInfo(TidalUserInfo paramTidalUserInfo)
  {
    // The dialog is hidden before the handler check, so it closes even when no runnable gets
    // posted.
    WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    if (this.fragment.handler != null)
      this.fragment.handler.post(new TidalLoginResultRunnable(this, paramTidalUserInfo));
  }
}
