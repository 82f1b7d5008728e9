/*
 * Applies a successful add-favorite result on the fragment's handler thread. If the fragment is
 * still attached, it first announces the change on FavoriteEventBus. It then flips favorited,
 * hides the loading indicator, switches the heart to its selected drawable and shows the success
 * string.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.favorite.FavoriteEvent;
import com.galsaza.model.tidal.favorite.FavoriteEventBus;
import com.galsaza.model.tidal.favorite.FavoriteEventType;

final class FavoriteAddedRunnable
    implements Runnable
{

    FavoriteAddedRunnable(AlbumActionCallback albumactioncallback)
    {
        parent = albumactioncallback;
    }

    @Override
    public final void run()
    {
        if(parent.fragment.getActivity() != null)
        {
            Object obj;
            // Only the exact lowercase "playlists" gives a PLAYLIST event; every other listType is
            // reported as ALBUM.
            if(parent.fragment.listType.equals("playlists"))
                obj = new FavoriteEvent(FavoriteEventType.PLAYLIST);
            else
                obj = new FavoriteEvent(FavoriteEventType.ALBUM);
            FavoriteEventBus.getInstance().post(((FavoriteEvent) (obj)));
        }
        // favorited is toggled rather than set, so it ends true only if it was false before the
        // request.
        parent.fragment.favorited = !parent.fragment.favorited;
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        parent.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        WAApplication instance = WAApplication.instance;
        Object obj1 = parent.fragment.getActivity();
        String s = parent.fragment.resources.getString(R.string.sourcemanage_tidal_015);
        instance.showMessage(((android.app.Activity) (obj1)), s);
    }

    final AlbumActionCallback parent;
}
