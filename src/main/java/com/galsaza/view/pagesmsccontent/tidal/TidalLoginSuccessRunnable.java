/*
 * Hands a successful login to TidalLoginFragment.onLoginSuccess once the fragment's handler runs
 * it.
 */
package com.galsaza.view.pagesmsccontent.tidal;

final class TidalLoginSuccessRunnable
  implements Runnable
{
  final TidalLoginCallback outer;

  TidalLoginSuccessRunnable(TidalLoginCallback paramTidalLoginCallback)
  {
    this.outer = paramTidalLoginCallback;
  }

  @Override
  public final void run()
  {
    TidalLoginFragment.onLoginSuccess(this.outer.fragment);
  }
}
