/*
 * Applies a successful remove-favorite result on the fragment's handler thread, mirroring the add
 * path. An attached fragment announces the change on FavoriteEventBus. Then favorited is flipped,
 * the heart returns to its plain selector drawable, the loading indicator is hidden and the
 * removal string is shown.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.favorite.FavoriteEvent;
import com.galsaza.model.tidal.favorite.FavoriteEventBus;
import com.galsaza.model.tidal.favorite.FavoriteEventType;

final class FavoriteRemovedRunnable
    implements Runnable
{

    FavoriteRemovedRunnable(FavoriteActionCallback favoriteactioncallback)
    {
        parent = favoriteactioncallback;
    }

    @Override
    public final void run()
    {
        if(parent.fragment.getActivity() != null)
        {
            Object obj;
            // The check is case-sensitive: only "playlists" gives a PLAYLIST event, while
            // "ALBUMS", "EPSANDSINGLES" and every other value give ALBUM.
            if(parent.fragment.listType.equals("playlists"))
                obj = new FavoriteEvent(FavoriteEventType.PLAYLIST);
            else
                obj = new FavoriteEvent(FavoriteEventType.ALBUM);
            FavoriteEventBus.getInstance().post(((FavoriteEvent) (obj)));
        }
        parent.fragment.favorited = !parent.fragment.favorited;
        parent.fragment.heartButton.setBackgroundResource(R.drawable.select_icon_heart);
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        WAApplication instance = WAApplication.instance;
        Object obj1 = parent.fragment.getActivity();
        String s = parent.fragment.resources.getString(R.string.sourcemanage_tidal_017);
        instance.showMessage(((android.app.Activity) (obj1)), s);
    }

    final FavoriteActionCallback parent;
}
