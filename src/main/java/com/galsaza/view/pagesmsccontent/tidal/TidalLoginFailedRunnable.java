/*
 * Runs after a failed login. It shows the sourcemanage_tidal_login_007 message and hides the
 * loading dialog, which TidalLoginCallback.onError leaves open, and the user stays on the form.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalLoginFailedRunnable
        implements Runnable
{
    final TidalLoginCallback outer;

    TidalLoginFailedRunnable(TidalLoginCallback paramTidalLoginCallback)
    {
        this.outer = paramTidalLoginCallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessage(this.outer.fragment.getActivity(), this.outer.fragment.resources.getString(R.string.sourcemanage_tidal_login_007));
        WAApplication.instance.showLoading(this.outer.fragment.getActivity(), false, null);
    }
}
