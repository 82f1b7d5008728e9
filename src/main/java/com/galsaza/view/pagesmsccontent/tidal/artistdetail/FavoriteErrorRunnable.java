/*
 * Posted by FavoriteActionCallback when the remove-favorite request fails. It hides the loading
 * indicator and shows the failure string, and leaves favorited and the heart drawable unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class FavoriteErrorRunnable
    implements Runnable
{

    FavoriteErrorRunnable(FavoriteActionCallback favoriteactioncallback)
    {
        parent = favoriteactioncallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        WAApplication instance = WAApplication.instance;
        Object obj = parent.fragment.getActivity();
        String s = parent.fragment.resources.getString(R.string.sourcemanage_tidal_018);
        instance.showMessage(((android.app.Activity) (obj)), s);
    }

    final FavoriteActionCallback parent;
}
