/*
 * Gives list pages a shared shape. A subclass sets title and supplies createAdapter and load, and
 * the base builds the view once. The page itself is the ActionCallback, so onSuccess replaces
 * items and redraws. Taps reach open through ListItemClickListener with the raw row position.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.PlaylistSummary;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.playlist.PlaylistDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Qobuz pages that list albums, artists or playlists under a title (an artist's
 * albums, more albums, a search's "see all"): the page asks for its items in load, and a tap on
 * one opens it (an album's or a playlist's page; an artist page overrides open).
 */
public abstract class QobuzListFragment extends QobuzFragment implements ActionCallback
{
    /**
     * Filled by onSuccess; open looks taps up in it.
     */
    protected final List<MediaItem> items = new ArrayList<MediaItem>();
    protected BaseAdapter adapter;
    /**
     * Set by subclasses before the view is built; null shows as empty text, anything else in upper
     * case.
     */
    protected String title = "";

    /** The adapter of the page's list, over items. */
    protected abstract BaseAdapter createAdapter();

    /** Asks for the items; the answer comes to onSuccess. */
    protected abstract void load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_qobuz_list, null);
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(title == null ? "" : title.toUpperCase());
            rootView.findViewById(R.id.vimgback).setOnClickListener(new BackStackPopListener(this));
            listView = (ListView) rootView.findViewById(R.id.vlist);
            // The adapter is made before load is called, so an answer that comes after it finds an
            // adapter to redraw.
            adapter = createAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ListItemClickListener(this));
            load();
        }
        return rootView;
    }

    @Override
    public void onSuccess(List<MediaItem> list)
    {
        items.clear();
        // Each answer replaces the whole list, so an empty answer empties the page.
        items.addAll(list);
        // An answer before the view is built is still kept in items.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed load leaves the list as it was.
     */
    @Override
    public void onFailure()
    {
    }

    /** Opens the item at position: its album's or playlist's page. */
    protected void open(int position)
    {
        MediaItem item = items.get(position);
        // Items that are neither a playlist nor an album are passed over here.
        if (item instanceof PlaylistSummary)
        {
            PlaylistDetailFragment page = new PlaylistDetailFragment();
            page.setPlaylist((PlaylistSummary) item, false);
            pushFragment(getActivity(), page);
        } else if (item instanceof QobuzAlbum)
        {
            AlbumDetailFragment page = new AlbumDetailFragment();
            page.setAlbum((QobuzAlbum) item);
            pushFragment(getActivity(), page);
        }
    }
}
