/*
 * Loads a request's tracks from a static cache shared by all loaders or, on a miss, by asking
 * PlaybackService for the queue. PlaylistLoadedCallback then calls store and show. show posts a
 * PlaylistShowTask to the activity's thread, which fills request.songs and calls refresh.
 */
package com.galsaza.view.pagesmsccontent.playlist;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.HeaderViewListAdapter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlaylistRequest;
import com.galsaza.service.PlaybackService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the tracks of what the active speaker plays (the queue it holds) into a request's song
 * list and redraws the request's list. Tracks once loaded are kept under the request's cache key
 * and shown from there the next time.
 */
public final class PlaylistLoader {
    /**
     * Keyed by request.cacheKey. Every read and write takes its lock, because store is called from
     * the queue answer rather than from load.
     */
    static final Map<String, List<MusicTrack2>> cache = new HashMap<String, List<MusicTrack2>>();

    public void load(PlaylistRequest request) {
        List<MusicTrack2> cached;
        synchronized (cache) {
            cached = cache.get(request.cacheKey);
        }
        // A hit shows the kept tracks at once, with no loading dialog and no request to the
        // speaker.
        if (cached != null) {
            show(request, cached);
            return;
        }
        WAApplication.instance.showLoading(request.activity, true, request.activity.getString(R.string.pleasewait));
        PlaybackService.browseQueue(new PlaylistLoadedCallback(request));
    }

    /** Puts the tracks into the request's list, on the screen's thread. */
    static void show(PlaylistRequest request, List<MusicTrack2> tracks) {
        request.activity.runOnUiThread(new PlaylistShowTask(request, tracks));
    }

    static void store(PlaylistRequest request, List<MusicTrack2> tracks) {
        synchronized (cache) {
            // The copy keeps the cached list apart from the list the caller passed in.
            cache.put(request.cacheKey, new ArrayList<MusicTrack2>(tracks));
        }
    }

    /** Redraws the list's adapter, looking through the header wrapper a list with a header has. */
    static void refresh(PlaylistRequest request) {
        if (request.listView == null) {
            return;
        }
        ListAdapter adapter = request.listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
