/*
 * Acts on a user-info result through the login fragment's handler. When the status is
 * "Auto_Define", it refreshes and stores the session, then replaces the screen with a
 * TidalHomeFragment that carries the info and clears the back stack. Any other status changes
 * nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class TidalAuthResultRunnable
  implements Runnable
{
  final TidalAccountCallback outer;
  final TidalUserInfo result;

  TidalAuthResultRunnable(TidalAccountCallback paramTidalAccountCallback, TidalUserInfo paramTidalUserInfo)
  {
    this.outer = paramTidalAccountCallback;
    this.result = paramTidalUserInfo;
  }

  @Override
  public final void run()
  {
    // result and its status must be non-null here, because equals is called on status before any
    // other check.
    if (this.result.status.equals("Auto_Define"))
    {
      SessionManager.refreshSession();
      SessionManager.saveSession(this.result);
      if (this.result != null)
      {
        TidalHomeFragment localTidalHomeFragment = new TidalHomeFragment();
        // The home page reads this info only in initViews, to fill its account row, so it must be
        // set before that fragment's view is created.
        localTidalHomeFragment.setLoginInfo(this.result);
        FragmentNavigator.replaceFragment(this.outer.fragment.getActivity(), R.id.vfrag, localTidalHomeFragment, false);
        ((MusicContentPagersActivity)this.outer.fragment.getActivity()).clearBackStack();
        this.outer.fragment.getActivity();
      }
    }
    else if (!this.result.status.equals("not login"))
    {
      this.result.status.equals("action timeout");
    }
  }
}
