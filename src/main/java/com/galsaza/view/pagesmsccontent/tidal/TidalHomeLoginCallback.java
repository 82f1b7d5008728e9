/*
 * Receives the answer to the logout that TidalHomeFragment.requestLogout starts. In both cases it
 * first hides the loading dialog. It then posts, through the fragment's handler,
 * TidalLoggedInRunnable on success, which shows the login form, or TidalLoginErrorRunnable on
 * error, which shows a failure message.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.ActionListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.AuthInfo;

final class TidalHomeLoginCallback implements ActionListener
{
    final TidalHomeFragment fragment;

    TidalHomeLoginCallback(TidalHomeFragment paramTidalHomeFragment)
    {
        this.fragment = paramTidalHomeFragment;
    }

    @Override
    public final void onError()
    {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        if (this.fragment.handler != null)
        {
            this.fragment.handler.post(new TidalLoginErrorRunnable(this));
            return;
        }
    }

    @Override
    public final void onSuccess(AuthInfo paramAuthInfo)
    {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        if (this.fragment.handler != null)
        {
            this.fragment.handler.post(new TidalLoggedInRunnable(this));
            return;
        }
    }
}
