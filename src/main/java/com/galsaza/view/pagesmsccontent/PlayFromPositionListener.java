/*
 * Item click handler for FavoriteFragment's song adapter. It starts a new favorites queue at the
 * tapped position and expands the bottom player panel, in the same way as the fresh-start path of
 * PlayButtonListener.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.OnSongItemClickListener;
import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.List;

final class PlayFromPositionListener
    implements OnSongItemClickListener
{

    final FavoriteFragment fragment;

    @Override
    public final void onItemClick(int i)
    {
        List<MusicTrack2> list;
        SongListAdapter2 songlistadapter2;
        // The adapter is unwrapped because ListView wraps it in a HeaderViewListAdapter once the
        // header from initViews is present.
        if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter)
        {
            songlistadapter2 = (SongListAdapter2) ((HeaderViewListAdapter) fragment.listView.getAdapter()).getWrappedAdapter();
        } else
        {
            songlistadapter2 = (SongListAdapter2) fragment.listView.getAdapter();
        }
        // Tracks come from the adapter, meaning the list last set by loadFavorites, not from a new
        // store read, so i indexes the same list the adapter shows.
        list = ListUtils.copy(songlistadapter2.getTracks());
        a_2 request = new a_2();
        request.b = (new StringBuilder("MyFavouriteQueue")).append(PlayRequest.newQueueId()).toString();
        request.c = (new StringBuilder()).append("MyFavouriteQueue").toString();
        request.d = "";
        request.j = false;
        // i is passed unchanged as the start position, and the queue name carries a fresh id from
        // PlayRequest.newQueueId().
        PlaybackService.playQueue(request, list, i);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && (activity instanceof MusicContentPagersActivity))
        {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }

    PlayFromPositionListener(FavoriteFragment favoritefragment)
    {
        fragment = favoritefragment;
    }
}
