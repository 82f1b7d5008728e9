/*
 * Runs the Qobuz search page. The search box passes typed words to search, which calls
 * QobuzActions.search, and SearchLoadCallback then hands the four answer sections to showResults.
 * showResults rebuilds the items list that the adapter reads, always starting with the search-box
 * row, and keeps each section in its own field. playTracks later reads query and trackResults to
 * build the playback queue, so it plays what the last shown search found.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.action.qobuz.QobuzSession;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.search.AlbumInfo;
import com.galsaza.model.qobuz.search.ArtistInfo;
import com.galsaza.model.qobuz.search.PlaylistInfo;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;
import com.galsaza.model.qobuz.search.SearchBoxItem;
import com.galsaza.model.qobuz.search.SearchResult;
import com.galsaza.model.qobuz.search.TrackSearchResult;
import com.galsaza.qobuz.adapter.SearchResultAdapter;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.BackStackPopListener;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzFragment;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The Qobuz search page: the words typed in its search box find tracks, albums, artists and
 * playlists, each section under its title with at most previewLimit rows, and a "see all" row
 * when there are more. A track plays the search's tracks on the speaker from it; an album,
 * artist or playlist opens its page.
 */
public final class QobuzSearchFragment extends QobuzFragment
{
    /** The rows a section shows; from this many results on, a "see all" row follows them. */
    static int previewLimit = 3;

    /**
     * showResults clears and refills this same list, then notifies the adapter that was given it
     * in onCreateView.
     */
    List<MediaItem> items = new ArrayList<MediaItem>();
    /**
     * The trimmed words of the last search started; it is set when the request goes out, not when
     * the answer arrives, and playTracks reads it.
     */
    String query = "";
    int selectedIndex;
    /**
     * Each section starts as an empty result, so showResults and playTracks never meet null fields
     * before the first search.
     */
    TrackSearchResult trackResults = new TrackSearchResult();
    SearchResult<AlbumInfo> albumResults = new SearchResult<AlbumInfo>();
    SearchResult<ArtistInfo> artistResults = new SearchResult<ArtistInfo>();
    /** A further section that the results may hold between artists and playlists (none here). */
    SearchResult<MediaItem> extraResults;
    SearchResult<PlaylistInfo> playlistResults = new SearchResult<PlaylistInfo>();
    SearchResultAdapter adapter;
    QobuzSearchBox searchBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // The view is built only on the first call; later calls return the same rootView, so
        // listeners, adapter and the search-box row are set up once.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_qobuz_search, null);
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.qobuz_search).toUpperCase());
            rootView.findViewById(R.id.vimgback).setOnClickListener(new BackStackPopListener(this));
            // Creating QobuzSearchBox also wires the go button to search.
            searchBox = new QobuzSearchBox(this, (EditText) rootView.findViewById(R.id.vinput),
                    rootView.findViewById(R.id.vsearch_go));
            adapter = new SearchResultAdapter(getActivity(), this);
            adapter.setItemListener(new TrackItemClickListener(this));
            // Before any search the list holds only the search-box row, so the page opens showing
            // just the box.
            items.add(new SearchBoxItem());
            adapter.setItems(items);
            ((ListView) rootView.findViewById(R.id.vlist)).setAdapter(adapter);
        }
        return rootView;
    }

    /** Searches for the words; an empty search changes nothing. */
    void search(String words)
    {
        // Words that are null, empty or only whitespace return at once: no loading indicator, no
        // request, and query is left unchanged.
        if (words == null || words.trim().length() == 0)
        {
            return;
        }
        query = words.trim();
        // The indicator stays until showResults hides it, or until SearchLoadCallback hides it on
        // failure.
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.loading));
        // previewLimit goes out with the query; it is the same number that later decides the
        // see-all rows.
        QobuzActions.search(query, previewLimit, new SearchLoadCallback(this));
    }

    /** Lists the answer: the search box, then each section that found something. */
    @SuppressWarnings("unchecked")
    void showResults(List<MediaItem> sections)
    {
        WAApplication.instance.showLoading(getActivity(), false, null);
        // sections must hold at least four entries in the order tracks, albums, artists,
        // playlists; the casts assume those types, so any other order throws ClassCastException.
        trackResults = (TrackSearchResult) sections.get(0);
        albumResults = (SearchResult<AlbumInfo>) sections.get(1);
        artistResults = (SearchResult<ArtistInfo>) sections.get(2);
        playlistResults = (SearchResult<PlaylistInfo>) sections.get(3);
        // The list is rebuilt from scratch with the search-box row put back first, so results from
        // an earlier search never remain.
        items.clear();
        items.add(new SearchBoxItem());
        // A section appears only when it found something: its heading row, then its results, then
        // a see-all row when total >= previewLimit. With previewLimit 3, a total of 2 gives a
        // heading and two rows, while a total of 3 or 7 also gets see all.
        if (trackResults.items.size() > 0)
        {
            items.add(trackRow(1, getString(R.string.Tracks)));
            items.addAll(trackResults.items);
            if (trackResults.total >= previewLimit)
            {
                items.add(trackRow(2, getString(R.string.qobuz_see_all)));
            }
        }
        if (albumResults.items.size() > 0)
        {
            items.add(albumRow(1, getString(R.string.Albums)));
            items.addAll(albumResults.items);
            if (albumResults.total >= previewLimit)
            {
                items.add(albumRow(2, getString(R.string.qobuz_see_all)));
            }
        }
        if (artistResults.items.size() > 0)
        {
            items.add(artistRow(1, getString(R.string.qobuz_artists)));
            items.addAll(artistResults.items);
            if (artistResults.total >= previewLimit)
            {
                items.add(artistRow(2, getString(R.string.qobuz_see_all)));
            }
        }
        if (playlistResults.items.size() > 0)
        {
            items.add(playlistRow(1, getString(R.string.qobuz_playlists)));
            items.addAll(playlistResults.items);
            if (playlistResults.total >= previewLimit)
            {
                items.add(playlistRow(2, getString(R.string.qobuz_see_all)));
            }
        }
        // A single notification is sent once the whole list is rebuilt.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a marker row rather than a real result: showResults passes type 1 for a section
     * heading and 2 for a see-all row, and the value goes into both itemType and viewType.
     */
    private static QobuzTrackEntry trackRow(int type, String title)
    {
        QobuzTrackEntry row = new QobuzTrackEntry();
        row.itemType = type;
        row.viewType = type;
        row.title = title;
        return row;
    }

    private static AlbumInfo albumRow(int type, String title)
    {
        AlbumInfo row = new AlbumInfo();
        row.itemType = type;
        row.viewType = type;
        row.title = title;
        return row;
    }

    private static ArtistInfo artistRow(int type, String title)
    {
        ArtistInfo row = new ArtistInfo();
        row.itemType = type;
        row.viewType = type;
        // Artist and playlist marker rows carry their text in groupTitle, while track and album
        // marker rows use title.
        row.groupTitle = title;
        return row;
    }

    private static PlaylistInfo playlistRow(int type, String title)
    {
        PlaylistInfo row = new PlaylistInfo();
        row.itemType = type;
        row.viewType = type;
        row.groupTitle = title;
        return row;
    }

    /**
     * Plays the tracks found on the speaker from the one at index: the queue is the search itself,
     * which the speaker reads from the Qobuz address, one entry per track found.
     */
    static void playTracks(QobuzSearchFragment fragment, int index)
    {
        a_2 source = new a_2();
        source.c = "Qobuz";
        source.b = fragment.query;
        // Concatenating with "" turns the user id into text, for example 12345 into "12345".
        source.f = "" + QobuzSession.getUserId();
        // The address is apiBase followed by a tracks search with limit previewLimit and offset 0,
        // and Uri.encode escapes the query: "blue train" gives
        // ...type=tracks&limit=3&offset=0&query=blue%20train...; getLoginInfo must return login
        // info, since its authToken is read here.
        source.d = String.format("%scatalog/search?type=tracks&limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
                QobuzActions.apiBase(), previewLimit, 0, Uri.encode(fragment.query), "YOUR_QOBUZ_APP_ID",
                QobuzSession.getLoginInfo().authToken);
        // The queue follows trackResults.items one to one, so index must be a position among the
        // tracks found, not a row of items; the first track is 0 here but row 2 in items.
        List<MusicTrack2> list = new ArrayList<MusicTrack2>();
        for (QobuzTrackEntry entry : fragment.trackResults.items)
        {
            list.add(entry.toMusicTrack(entry));
        }
        PlaybackService.playQueue(source, list, index);
        FragmentActivity activity = fragment.getActivity();
        // The bottom player panel is expanded only inside a MusicContentPagersActivity; for any
        // other activity, or a null one when the page is detached, nothing more happens.
        if (activity instanceof MusicContentPagersActivity)
        {
            BottomPlayFragment.setPanelExpanded(activity, true);
        }
    }
}
