/*
 * Receives the user-playlist result for TabTidalMgtActivity. On error it posts
 * TidalListErrorRunnable through the activity's handler. On a result it stores the list as
 * userPlaylists, appends it after the activity's playlists, sorts the merged list with sortItems
 * and passes it to displayList.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalListResultCallback implements SearchCallback
{
    final TabTidalMgtActivity activity;

    TidalListResultCallback(TabTidalMgtActivity paramTabTidalMgtActivity)
    {
        this.activity = paramTabTidalMgtActivity;
    }

    @Override
    public final void onError()
    {
        if (this.activity.handler != null)
            this.activity.handler.post(new TidalListErrorRunnable(this));
    }

    @Override
    public final void onResult(String paramString, int paramInt, List<MediaItem> paramList)
    {
        // The empty view appears only when both lists are null or empty. For example, no results
        // with 3 existing playlists still shows those 3. This empty branch also hides the loading
        // dialog before it returns.
        if (((paramList == null) || (paramList.size() <= 0)) && ((this.activity.playlists == null) || (this.activity.playlists.size() <= 0)))
        {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            WAApplication.instance.showLoading(this.activity, false, null);
            return;
        }
        this.activity.emptyView.setVisibility(View.GONE);
        // This is replaced even by an empty result when playlists has entries, so the earlier user
        // list is dropped.
        this.activity.userPlaylists = paramList;
        List<MediaItem> mergedList = new ArrayList<>();
        if (this.activity.playlists != null)
            mergedList.addAll(this.activity.playlists);
        if (this.activity.userPlaylists != null)
            mergedList.addAll(this.activity.userPlaylists);
        TabTidalMgtActivity.displayList(this.activity, TabTidalMgtActivity.sortItems(mergedList));
    }
}
