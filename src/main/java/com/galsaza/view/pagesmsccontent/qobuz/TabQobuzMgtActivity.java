/*
 * Builds a comma-separated string from the trackId of every QobuzTrack in the serialized extra,
 * then asks QobuzActions.getUserPlaylists for the user's playlists. UserPlaylistsLoadCallback
 * hands them to showPlaylists, which fills playlists and the adapter in the same order. A row
 * position picked through AddToPlaylistListener therefore indexes playlists in addTo. The add
 * request is sent without a callback, and the page closes at once.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.PlaylistSummary;
import com.galsaza.model.qobuz.content.QobuzTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds tracks to one of the user's own Qobuz playlists: the tracks come in the extra
 * TabQobuzMgtActivity_tracks (the item they belong to in TabQobuzMgtActivity_data_item); the
 * user's playlists are listed, and a tap adds the tracks to that one and closes the page.
 */
public final class TabQobuzMgtActivity extends FragmentActivity
{
    /**
     * Kept in the same order as the adapter's rows, so a row position is an index into this list.
     */
    final List<MediaItem> playlists = new ArrayList<MediaItem>();
    ArrayAdapter<String> adapter;
    /**
     * For tracks with ids 12 and 34 this becomes "12,34"; it stays empty when the extra is missing
     * or holds no QobuzTrack.
     */
    String trackIds = "";

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.frag_qobuz_list);
        ((TextView) findViewById(R.id.vtitle)).setText(getString(R.string.Add_to_Playlists).toUpperCase());
        findViewById(R.id.vimgback).setOnClickListener(new FinishClickListener(this));
        Object tracks = getIntent().getSerializableExtra("TabQobuzMgtActivity_tracks");
        // Anything other than a List, a missing extra included, adds no ids; entries of other
        // types inside the list are skipped.
        if (tracks instanceof List)
        {
            for (Object track : (List<?>) tracks)
            {
                if (track instanceof QobuzTrack)
                {
                    // A comma is put only between ids, never before the first one.
                    trackIds += (trackIds.length() == 0 ? "" : ",") + ((QobuzTrack) track).trackId;
                }
            }
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.vlist);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AddToPlaylistListener(this));
        QobuzActions.getUserPlaylists(true, new UserPlaylistsLoadCallback(this));
    }

    void showPlaylists(List<MediaItem> items)
    {
        playlists.clear();
        playlists.addAll(items);
        adapter.clear();
        for (MediaItem item : items)
        {
            // Each item is cast to PlaylistSummary to get its name for the row.
            adapter.add(((PlaylistSummary) item).name);
        }
        adapter.notifyDataSetChanged();
    }

    /** Adds the tracks to the playlist at position, then closes. */
    void addTo(int position)
    {
        // With a null callback no answer is awaited; the page finishes right after sending the
        // request.
        QobuzActions.addTracksToPlaylist(playlists.get(position).id, trackIds, null);
        finish();
    }
}
