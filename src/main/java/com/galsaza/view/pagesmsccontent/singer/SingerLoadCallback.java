/*
 * Receives the singer list for SingerListFragment. Each outcome hides the wait dialog first, then
 * switches between the empty label and the list and posts SingerListStateRunnable on the
 * fragment's handler when it exists.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

import com.galsaza.action.ttpod.LoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.online.artist.ArtistInfo;

import java.util.List;

final class SingerLoadCallback implements LoadCallback
{
    final SingerListFragment fragment;
    
    SingerLoadCallback(final SingerListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        
        if (fragment.handler != null)
        {
            fragment.handler.post(new SingerListStateRunnable(fragment));
        }
    }
    
    @Override
    public final void onSongsLoaded(final List<ArtistInfo> songList)
    {
        // The list holds ArtistInfo entries for singers, whatever the parameter is called. Pending
        // handler work is dropped before either branch, so any runnable queued by an earlier load
        // is discarded.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        
        if (fragment.handler != null)
        {
            fragment.handler.removeCallbacksAndMessages(null);
        }
        
        if (songList == null || songList.size() <= 0)
        {
            fragment.emptyLabel.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
            
            if (fragment.handler != null)
            {
                fragment.handler.post(new SingerListStateRunnable(fragment));
            }
        }
        else
        {
            fragment.emptyLabel.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            
            if (fragment.handler != null)
            {
                // The fill is posted before the state runnable below, and the handler runs them in
                // that order.
                fragment.handler.removeCallbacksAndMessages(null);
                fragment.handler.post(new SingerListFillRunnable(fragment, songList));
            }
            
            if (fragment.handler != null)
            {
                fragment.handler.post(new SingerListStateRunnable(fragment));
            }
        }
    }
}
