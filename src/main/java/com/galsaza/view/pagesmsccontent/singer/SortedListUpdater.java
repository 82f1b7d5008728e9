/*
 * Installs a merged song list on the adapter of SingerSongsFragment after sorting it with
 * SongComparator. It then records the list as the fragment's songList, refreshes the play icon and
 * posts ListLayoutRunnable.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

import com.galsaza.adapter.SearchSongAdapter;

import java.util.Collections;
import java.util.List;

final class SortedListUpdater implements Runnable
{
    final SingerSongsFragment fragment;
    final List songs;
    
    SortedListUpdater(final SingerSongsFragment fragment, final List songs)
    {
        this.fragment = fragment;
        this.songs = songs;
    }
    
    @Override
    public final void run()
    {
        final SearchSongAdapter adapter = this.fragment.getSongAdapter();
        
        if (adapter != null)
        {
            Collections.sort(this.songs, new SongComparator(this));
            
            if (this.songs == null || this.songs != null && this.songs.size() <= 0)
            {
                this.fragment.emptyLabel.setVisibility(View.VISIBLE);
            }
            
            // Mode 0 is set whatever mode an earlier showSongs call chose.
            adapter.setMode(0);
            adapter.setSongs(this.songs);
            adapter.notifyDataSetChanged();
            // Storing the list here makes it the base that the next mergeSongs call copies and
            // checks for duplicate play URLs.
            this.fragment.songList = this.songs;
            this.fragment.refreshPlayState();
            
            if (this.fragment.handler != null)
            {
                this.fragment.handler.post(new ListLayoutRunnable(this.fragment));
            }
        }
    }
}
