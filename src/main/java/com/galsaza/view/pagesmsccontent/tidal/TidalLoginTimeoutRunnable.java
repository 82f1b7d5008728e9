/*
 * Runs when sign-in is overdue. It hides the loading indicator, then shows the sign-in failure
 * string from the fragment's resources on the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * No answer to the sign-in in time: the wait ends with the sign-in failure message.
 */
final class TidalLoginTimeoutRunnable implements Runnable
{
    final TidalLoginFragment fragment;

    TidalLoginTimeoutRunnable(TidalLoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(this.fragment.getActivity(), this.fragment.resources.getString(R.string.sourcemanage_tidal_login_007));
    }
}
