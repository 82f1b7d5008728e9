/*
 * Builds the home page once: four lists, each with its adapter, and three rows that open further
 * pages. initData asks for the genres, the featured playlists and, through loadAlbums, the
 * featured albums and new releases. Each answer comes through HomeListCallback to show, which
 * replaces that list's items in lists and redraws its adapter. open and selectGenre look taps up
 * in lists. genreId ties the genre marks, the album requests and the toggle together.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.PlaylistSummary;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.model.qobuz.genre.GenreItem;
import com.galsaza.qobuz.adapter.AlbumListAdapter;
import com.galsaza.qobuz.adapter.GenreListAdapter;
import com.galsaza.qobuz.adapter.QobuzSimplePlaylistAdapter;
import com.galsaza.qobuz.adapter.ReleaseListAdapter;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.playlist.PlaylistDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Qobuz home page, opened from the menu once signed in: the genres, the featured albums and
 * playlists and the new releases. Picking a genre shows the albums and releases of that genre
 * (picking it again shows all); an album or playlist opens its page, the title of the featured
 * albums or of the new releases the page with all of them, the purchases row the user's
 * purchases, and the search row the search page.
 */
public final class QobuzHomeFragment extends QobuzFragment
{
    /**
     * GENRES to RELEASES index lists and name a list in callbacks and listeners. PURCHASES has no
     * list and only picks a page in PageOpenListener.
     */
    static final int GENRES = 0;
    static final int ALBUMS = 1;
    static final int PLAYLISTS = 2;
    static final int RELEASES = 3;
    static final int PURCHASES = 4;

    GenreListAdapter genreAdapter;
    AlbumListAdapter albumAdapter;
    QobuzSimplePlaylistAdapter playlistAdapter;
    ReleaseListAdapter releaseAdapter;
    /**
     * One list per index from GENRES to RELEASES, made by the constructor, so lists.get(which)
     * finds its list for those four values.
     */
    final List<List<MediaItem>> lists = new ArrayList<List<MediaItem>>();
    /** The genre whose albums are shown, "" for all. */
    String genreId = "";

    public QobuzHomeFragment()
    {
        // Four empty lists, for indexes 0 to 3.
        for (int i = 0; i <= RELEASES; i++)
        {
            lists.add(new ArrayList<MediaItem>());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_qobuz_home, null);
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.Qobuz).toUpperCase());
            rootView.findViewById(R.id.vsearch).setOnClickListener(new SearchOpenListener(this));
            rootView.findViewById(R.id.valbums_all).setOnClickListener(new PageOpenListener(this, ALBUMS));
            rootView.findViewById(R.id.vreleases_all).setOnClickListener(new PageOpenListener(this, RELEASES));
            rootView.findViewById(R.id.vpurchases).setOnClickListener(new PageOpenListener(this, PURCHASES));
            genreAdapter = new GenreListAdapter(getActivity());
            genreAdapter.setListener(new HomeGenreListener(this));
            albumAdapter = new AlbumListAdapter(getActivity());
            playlistAdapter = new QobuzSimplePlaylistAdapter(getActivity(), this);
            releaseAdapter = new ReleaseListAdapter(getActivity(), this);
            bind(R.id.vgenres, genreAdapter, GENRES);
            bind(R.id.valbums, albumAdapter, ALBUMS);
            bind(R.id.vplaylists, playlistAdapter, PLAYLISTS);
            bind(R.id.vreleases, releaseAdapter, RELEASES);
            initData();
        }
        return rootView;
    }

    private void bind(int listId, android.widget.ListAdapter adapter, int which)
    {
        ListView list = (ListView) rootView.findViewById(listId);
        list.setAdapter(adapter);
        // Genre taps come through the genre adapter's listener, HomeGenreListener, so the genre
        // list gets no row listener.
        if (which != GENRES)
        {
            list.setOnItemClickListener(new HomeItemClickListener(this, which));
        }
    }

    @Override
    public void initData()
    {
        QobuzActions.getGenres(new HomeListCallback(this, GENRES));
        QobuzActions.getFeaturedPlaylists(0, new HomeListCallback(this, PLAYLISTS));
        loadAlbums();
    }

    /** The featured albums and the new releases of the genre picked (all with none). */
    void loadAlbums()
    {
        // Both requests carry genreId, "" for all genres, and start at offset 0.
        QobuzActions.getFeaturedAlbums("editor-picks", genreId, 0, new HomeListCallback(this, ALBUMS));
        QobuzActions.getFeaturedAlbums("new-releases", genreId, 0, new HomeListCallback(this, RELEASES));
    }

    /** Shows the answer for one of the lists. */
    void show(int which, List<MediaItem> items)
    {
        List<MediaItem> list = lists.get(which);
        // The list is replaced, not added to, so a reload after a genre pick shows only that
        // genre's albums.
        list.clear();
        list.addAll(items);
        if (which == GENRES)
        {
            // Marks are taken from genreId, so a picked genre stays marked when the genre list is
            // reloaded.
            for (MediaItem item : list)
            {
                ((GenreItem) item).selected = item.id.equals(genreId);
            }
            genreAdapter.setItems(list);
            genreAdapter.notifyDataSetChanged();
        } else if (which == ALBUMS)
        {
            albumAdapter.setItems(list);
            albumAdapter.notifyDataSetChanged();
        } else if (which == PLAYLISTS)
        {
            playlistAdapter.setItems(list);
            playlistAdapter.notifyDataSetChanged();
        } else
        {
            // Every other which, RELEASES here, fills the release list.
            releaseAdapter.setItems(list);
            releaseAdapter.notifyDataSetChanged();
        }
    }

    /** Picks a genre, or shows all again when it was picked. */
    void selectGenre(int position)
    {
        GenreItem genre = (GenreItem) lists.get(GENRES).get(position);
        // A second tap on the picked genre clears the pick. With genreId "", a tap on genre x
        // gives x, another tap on x gives "" again, and a tap on y meanwhile gives y.
        genreId = genre.id.equals(genreId) ? "" : genre.id;
        for (MediaItem item : lists.get(GENRES))
        {
            ((GenreItem) item).selected = item.id.equals(genreId);
        }
        // The marks are redrawn at once, before the albums of the new pick arrive.
        genreAdapter.notifyDataSetChanged();
        loadAlbums();
    }

    /** Opens the album or playlist at position of a list. */
    void open(int which, int position)
    {
        // position indexes the list named by which as last shown. Playlists open a playlist page,
        // while albums and releases both open an album page.
        MediaItem item = lists.get(which).get(position);
        if (which == PLAYLISTS)
        {
            PlaylistDetailFragment page = new PlaylistDetailFragment();
            page.setPlaylist((PlaylistSummary) item, false);
            pushFragment(getActivity(), page);
        } else
        {
            AlbumDetailFragment page = new AlbumDetailFragment();
            // Items of both ALBUMS and RELEASES must be QobuzAlbum for this cast.
            page.setAlbum((QobuzAlbum) item);
            pushFragment(getActivity(), page);
        }
    }
}
