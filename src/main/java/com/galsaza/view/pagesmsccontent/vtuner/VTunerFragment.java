/*
 * Each instance shows one level of the vTuner directory: url, title and favorites are set on a new
 * instance before it is added, initViews reads them to choose the title and whether search shows,
 * and onActivityCreated starts load. Answers come back through VTunerPageListener into show, which
 * switches the single ListView between listAdapter and searchAdapter. Row and more-button clicks
 * from both adapters reach open and changeFavorite through the shared itemListener.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.vtuner.VTunerActions;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.vtuner.VTunerDirectory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VTunerStation;
import com.galsaza.model.vtuner.VTunerTitledItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.vtuner.VTunerListAdapter;
import com.galsaza.vtuner.VTunerSearchAdapter;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The vTuner directory page that the menu's vTuner entry opens: the server's top directories with
 * the speaker's favourites before them, and a search box. A directory opens as a page of its own,
 * a station plays on the speaker, and a station's more button adds it to the favourites (or, in
 * the favourites, removes it).
 */
public final class VTunerFragment extends BaseContentFragment
{
    /** The directory's address; null for the top. */
    String url = null;
    /**
     * The page title; when it is null the vtuner string resource is shown instead.
     */
    String title = null;
    /**
     * True only on a favourites page, which open builds from the titled entry. It sends load
     * through the token path and makes the more button remove a station.
     */
    boolean favorites = false;
    ListView listView;
    TextView titleView;
    Button backButton;
    EditText searchEdit;
    Button searchButton;
    VTunerListAdapter listAdapter;
    VTunerSearchAdapter searchAdapter;
    /**
     * One listener object serves both adapters, so directory rows and search rows behave alike.
     */
    final VTunerItemListener itemListener = new VTunerItemListener(this);

    @Override
    protected int getLayoutId()
    {
        return R.layout.frag_vtuner;
    }

    @Override
    public void initViews()
    {
        listView = (ListView) rootView.findViewById(R.id.vlist);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        searchEdit = (EditText) rootView.findViewById(R.id.vsearch_edit);
        searchButton = (Button) rootView.findViewById(R.id.vsearch);
        listAdapter = new VTunerListAdapter(getActivity());
        listAdapter.rowListener = itemListener;
        // The same object takes both row clicks and more clicks, and VTunerItemListener sends each
        // to its own method.
        listAdapter.moreListener = itemListener;
        searchAdapter = new VTunerSearchAdapter(getActivity());
        searchAdapter.rowListener = itemListener;
        searchAdapter.moreListener = itemListener;
        listView.setAdapter(listAdapter);
        // Whichever title is used is upper-cased; a directory titled Jazz shows JAZZ.
        titleView.setText((title == null ? getString(R.string.vtuner) : title).toUpperCase());
        // Search appears only on the top page; directory pages and favourites pages hide it.
        searchEdit.setVisibility(url == null && !favorites ? View.VISIBLE : View.GONE);
        // The button copies the box's visibility, so the two always show or hide together.
        searchButton.setVisibility(searchEdit.getVisibility());
    }

    @Override
    public void bindListeners()
    {
        bindBackClick(backButton);
        // The search button is wired here, apart from the back button that bindBackClick wires.
        searchButton.setOnClickListener(new VTunerSearchClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The page loads each time its activity is created, and the answer arrives later through
        // VTunerPageListener.
        load();
    }

    /** Lists the page's entries: its directory, or the favourites (after the speaker's token). */
    void load()
    {
        // Favourites need the speaker's token first, so the listing is chained through
        // VTunerFavoritesTokenCallback instead of being browsed directly.
        if (favorites)
        {
            VTunerActions.fetchToken(new VTunerFavoritesTokenCallback(this));
        }
        else
        {
            // A null url means the top page, which browses VTunerActions.rootUrl().
            VTunerActions.browse(url == null ? VTunerActions.rootUrl() : url, new VTunerPageListener(this, false));
        }
    }

    void search()
    {
        // The text is trimmed, so a box holding only spaces starts no search.
        String words = searchEdit.getText().toString().trim();
        if (words.length() > 0)
        {
            // The true flag sends the answer into the search list instead of the directory list.
            VTunerActions.search(words, new VTunerPageListener(this, true));
        }
    }

    /** Shows entries in the directory list, or search results in the search list. */
    void show(List<VTunerItem> items, boolean results)
    {
        // Search results replace the list's adapter as they are, with no favourites entry added.
        if (results)
        {
            searchAdapter.setItems(items);
            listView.setAdapter(searchAdapter);
            return;
        }
        // The items are copied, so inserting the favourites entry does not change the list the
        // caller passed in.
        List<VTunerItem> shown = new ArrayList<VTunerItem>(items);
        if (url == null && !favorites)
        {
            // For example, a top page with 5 directories shows 6 rows, with the favourites entry
            // at index 0.
            shown.add(0, new VTunerTitledItem(getString(R.string.vtuner_favorites)));
        }
        listAdapter.setItems(shown);
        // Attaching listAdapter again also takes away any search results shown before.
        listView.setAdapter(listAdapter);
    }

    /** A row: a directory opens as a page, a station plays. */
    void open(VTunerItem item)
    {
        if (item instanceof VTunerStation)
        {
            // A station never opens a page; it starts playing at once.
            play((VTunerStation) item);
            return;
        }
        VTunerFragment page = new VTunerFragment();
        // A VTunerTitledItem opens a favourites page with no url, so the new page's search stays
        // hidden and it loads through the token.
        if (item instanceof VTunerTitledItem)
        {
            page.favorites = true;
            page.title = ((VTunerTitledItem) item).title;
        }
        else
        {
            // Every other item must be a VTunerDirectory; the cast throws for any other type.
            VTunerDirectory directory = (VTunerDirectory) item;
            page.url = directory.url;
            // When the directory's title is empty its displayName is used instead.
            page.title = directory.title.length() > 0 ? directory.title : directory.displayName;
        }
        // The new page is shown in the same vfrag container.
        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, page, true);
    }

    /** Plays the station as a queue of its own (source vTuner, its id as the track's id). */
    void play(VTunerStation station)
    {
        MusicTrack2 track = new MusicTrack2();
        // The station's id, as text, becomes both the track id and its stationId.
        track.id = String.valueOf(station.id);
        track.stationId = track.id;
        track.title = station.title;
        track.album = "vTuner";
        track.artist = "vTuner";
        track.playUri = station.url;
        track.source = "vTuner";
        // A one-track queue makes the station the whole playlist.
        List<MusicTrack2> queue = new ArrayList<MusicTrack2>();
        queue.add(track);
        a_2 request = new a_2();
        request.b = station.title;
        request.c = "vTuner";
        request.j = true;
        // Playback starts at index 0, the queue's only track.
        PlaybackService.play(request, queue, 0);
        FragmentActivity activity = getActivity();
        if (activity instanceof MusicContentPagersActivity)
        {
            // The bottom player panel is expanded only inside MusicContentPagersActivity; in any
            // other host it is left as it is.
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
        startTimeout();
    }

    /** A station's more button: into the favourites, or out of them on the favourites page. */
    void changeFavorite(VTunerItem item)
    {
        // Directory rows and the favourites entry have nothing to add or remove, so their more
        // clicks do nothing.
        if (item instanceof VTunerStation)
        {
            // The station's id is kept in the callback, which waits for the token before it sends
            // the change.
            VTunerActions.fetchToken(new VTunerFavoriteChangeCallback(this, ((VTunerStation) item).id));
        }
    }
}
