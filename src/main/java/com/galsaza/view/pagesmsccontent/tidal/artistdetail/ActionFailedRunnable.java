/*
 * Runs on the fragment's handler after an add-favorite request fails. It hides the loading
 * indicator and shows the failure string, and leaves favorited and the heart button as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class ActionFailedRunnable
    implements Runnable
{

    ActionFailedRunnable(AlbumActionCallback albumactioncallback)
    {
        parent = albumactioncallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        WAApplication instance = WAApplication.instance;
        Object obj = parent.fragment.getActivity();
        String s = parent.fragment.resources.getString(R.string.sourcemanage_tidal_016);
        instance.showMessage(((android.app.Activity) (obj)), s);
    }

    final AlbumActionCallback parent;
}
