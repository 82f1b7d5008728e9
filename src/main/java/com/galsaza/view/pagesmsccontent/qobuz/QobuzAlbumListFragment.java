/*
 * Builds the featured album page once, shows a loading dialog and asks Qobuz for the first editor
 * picks. The list's pull goes to QobuzAlbumRefreshListener, and row taps, less header rows, go to
 * AlbumItemClickListener. Answers come to AlbumLoadCallback. albumItems grows page by page, and
 * its size is the offset of the next request; the static prepareListView and appendItems act on a
 * page passed in.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.qobuz.adapter.AlbumListAdapter;
import com.pulltorefresh.library.view.PTRListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All the featured albums of Qobuz, page by page: a pull at the end of the list asks for the next page, a tap on an album opens its page.
 */
public final class QobuzAlbumListFragment extends QobuzFragment
{
    Handler handler = new Handler();
    List albumItems = new ArrayList<MediaItem>();
    AlbumListAdapter adapter;
    /** How many albums were shown when the last page was asked for. */
    int lastItemCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // The view is built only once. Later calls, such as on coming back to this page, return
        // the same view with its albums and do not ask again.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_qobuz_album_list, null);
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.qobuz_featured_albums).toUpperCase());
            rootView.findViewById(R.id.vimgback).setOnClickListener(new BackStackPopListener(this));
            pullListView = (PTRListView) rootView.findViewById(R.id.vlist);
            adapter = new AlbumListAdapter(getActivity());
            pullListView.setAdapter(adapter);
            pullListView.setOnRefreshListener(new QobuzAlbumRefreshListener(this));
            // ListRowClickListener takes the pull list's header rows off, so
            // AlbumItemClickListener gets an index among the albums.
            pullListView.getRefreshableView().setOnItemClickListener(new ListRowClickListener(new AlbumItemClickListener(this)));
            WAApplication.instance.showLoading(getActivity(), true, getString(R.string.loading));
            reloadAlbums();
        }
        return rootView;
    }

    /** Asks for the page of albums after those shown. */
    void reloadAlbums()
    {
        // The offset is the number of albums held: 0 at first, then 20 after one page of 20, so
        // the next request starts at the 21st album.
        QobuzActions.getAlbumListPage("editor-picks", albumItems == null ? 0 : albumItems.size(), new AlbumLoadCallback(this));
    }

    /** Shows the list, once albums have come. */
    static void prepareListView(QobuzAlbumListFragment fragment)
    {
        fragment.pullListView.setVisibility(View.VISIBLE);
    }

    /** Adds a further page of albums to those shown. */
    @SuppressWarnings("unchecked")
    static void appendItems(QobuzAlbumListFragment fragment, List items)
    {
        if (items != null)
        {
            fragment.albumItems.addAll(items);
        }
    }
}
