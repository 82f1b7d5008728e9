/*
 * Builds the new releases page once, shows a loading dialog and asks Qobuz for the first page of
 * releases. The list's pull goes to QobuzArtistRefreshListener, and row taps, less header rows, go
 * to ArtistItemClickListener. Answers come to ArtistLoadCallback. items grows page by page, its
 * size being the next request's offset; the static prepareListView and appendItems act on a page
 * passed in.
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
import com.galsaza.qobuz.adapter.ReleaseListAdapter;
import com.pulltorefresh.library.view.PTRListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All the new releases of Qobuz, page by page: a pull at the end of the list asks for the next page, a tap on an album opens its page.
 */
public final class QobuzArtistListFragment extends QobuzFragment
{
    Handler handler = new Handler();
    List items = new ArrayList<MediaItem>();
    ReleaseListAdapter adapter;
    /** How many albums were shown when the last page was asked for. */
    int lastItemCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // Built only once, so coming back to this page returns the same view and releases without
        // a new request.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_qobuz_album_list, null);
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.qobuz_new_releases).toUpperCase());
            rootView.findViewById(R.id.vimgback).setOnClickListener(new BackStackPopListener(this));
            pullListView = (PTRListView) rootView.findViewById(R.id.vlist);
            adapter = new ReleaseListAdapter(getActivity(), this);
            pullListView.setAdapter(adapter);
            pullListView.setOnRefreshListener(new QobuzArtistRefreshListener(this));
            // The header rows of the pull list are taken off before ArtistItemClickListener sees
            // the row, so it gets an index among the releases.
            pullListView.getRefreshableView().setOnItemClickListener(new ListRowClickListener(new ArtistItemClickListener(this)));
            WAApplication.instance.showLoading(getActivity(), true, getString(R.string.loading));
            reloadItems();
        }
        return rootView;
    }

    /** Asks for the page of albums after those shown. */
    void reloadItems()
    {
        // Asks from the number of releases held: 0 at first, then for example 40 after two pages
        // of 20.
        QobuzActions.getReleaseListPage(items == null ? 0 : items.size(), new ArtistLoadCallback(this));
    }

    /** Shows the list, once albums have come. */
    static void prepareListView(QobuzArtistListFragment fragment)
    {
        fragment.pullListView.setVisibility(View.VISIBLE);
    }

    /** Adds a further page of albums to those shown. */
    @SuppressWarnings("unchecked")
    static void appendItems(QobuzArtistListFragment fragment, List items)
    {
        if (items != null)
        {
            fragment.items.addAll(items);
        }
    }
}
