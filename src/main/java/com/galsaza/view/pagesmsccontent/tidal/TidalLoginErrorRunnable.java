/*
 * Runs after a failed logout: it sets the shared isLoggedIn flag to false and shows the
 * sourcemanage_tidal_login_007 message, and it does not change the page.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalLoginErrorRunnable
  implements Runnable
{
  final TidalHomeLoginCallback outer;

  TidalLoginErrorRunnable(TidalHomeLoginCallback paramTidalHomeLoginCallback)
  {
    this.outer = paramTidalHomeLoginCallback;
  }

  @Override
  public final void run()
  {
    TidalBaseFragment.isLoggedIn = false;
    WAApplication.instance.showMessage(this.outer.fragment.getActivity(), this.outer.fragment.resources.getString(R.string.sourcemanage_tidal_login_007));
  }
}
