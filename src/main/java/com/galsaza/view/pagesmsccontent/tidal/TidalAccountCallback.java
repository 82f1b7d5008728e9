/*
 * Receives user info for TidalLoginFragment. When that fragment's handler exists, it posts a
 * TidalAuthResultRunnable with the info through it. Errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.UserInfoCallback;
import com.galsaza.model.tidal.TidalUserInfo;

final class TidalAccountCallback implements UserInfoCallback
{
  final TidalLoginFragment fragment;

  TidalAccountCallback(TidalLoginFragment paramTidalLoginFragment)
  {
    this.fragment = paramTidalLoginFragment;
  }

  @Override
  public final void onError()
  {
  }

  @Override
  public final void onUserInfo(TidalUserInfo paramTidalUserInfo)
  {
    if (this.fragment.handler != null)
      this.fragment.handler.post(new TidalAuthResultRunnable(this, paramTidalUserInfo));
  }
}
