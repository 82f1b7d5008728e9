/*
 * Lists one genre's stations in a pull-to-refresh list under a header bar with back and search
 * buttons. Stations can be passed in through setStations before the screen appears. If none are
 * present when the activity is created, the empty message is shown and stations are fetched for
 * the genre's first link. StationsLoadCallback then fills the list or keeps the message. Row taps
 * start playback, taps inside the adapter go through StationItemListener, and a fragment-hide menu
 * event makes the adapter redraw.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.music.MusicApi;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.rhapsody.adapter.StationAdapter;
import com.galsaza.rhapsody.adapter.StationClickCallback;

import java.util.List;
import java.util.Observable;

/**
 *
 * Station list view
 *
 */
public final class StationListFragment extends RhapsodyFragment {
	Button backButton;
    private TextView titleView;
    Button moreButton;
    /**
     * Null or empty means not loaded, and onActivityCreated then fetches them.
     */
    List<Station> stations = null;
    /**
     * Supplies the title and the link id used for fetching. Without it only the empty message
     * appears and nothing is fetched.
     */
    Genre2 genre = null;
    StationAdapter adapter;
    /**
     * initViews hands this to the adapter, so taps inside a row reach StationItemListener.
     */
    StationClickCallback stationListener = new StationItemListener(this);
    private View.OnClickListener clickListener = new HeaderClickListener2(this);
    /**
     * Created on the first fetch and reused by retries, so its failure count covers every attempt.
     */
    StationsLoadCallback stationsCallback = null;

    @Override
    public void updateViews() {
    	super.updateViews();
    	rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    	// Without a genre, the title keeps whatever text the layout gives it.
    	if (genre != null) {
    		titleView.setText(genre.name + " " + resources12.getString(
    			com.galsaza.OPURES.R.string.stations).toUpperCase());
    	}
    }
    /**
     * Instantiate the Station List View
     *
     */
    public StationListFragment() {
        super();
    }

    public void setGenre(Genre2 genre) {
        this.genre = genre;
    }

    /**
     * Update stations
     *
     */
    public void setStations(List<Station> stations) {
        this.stations = stations;
    }

    @Override
    public void initViews() {
    	rootView.findViewById(com.galsaza.OPURES.R.id.vheader).setVisibility(View.VISIBLE);
    	backButton = (Button)rootView.findViewById(com.galsaza.OPURES.R.id.vback);
    	titleView = (TextView)rootView.findViewById(com.galsaza.OPURES.R.id.vtitle);
    	moreButton = (Button)rootView.findViewById(com.galsaza.OPURES.R.id.vmore);
    	moreButton.setVisibility(View.VISIBLE);
    	moreButton.setBackgroundResource(com.galsaza.OPURES.R.drawable.select_icon_search_make);
    	ptrListView = (PTRListView) rootView.findViewById(com.galsaza.OPURES.R.id.vlist);
    	
        adapter = new StationAdapter(this);
        adapter.setClickCallback(stationListener);
        ptrListView.setAdapter(adapter);
        ptrListView.getRefreshableView().setDivider(new ColorDrawable(resources12.getColor(com.galsaza.OPURES.R.color.percent_40_white)));
        ptrListView.getRefreshableView().setDividerHeight(2);
    }

    @Override
    public void bindListeners() {
    	super.bindListeners();
    	backButton.setOnClickListener(clickListener);
    	moreButton.setOnClickListener(clickListener);
        ptrListView.setOnItemClickListener(new StationItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty message is shown before the fetch and stays up until StationsLoadCallback
        // receives a non-empty list.
        if (stations == null || stations.size() == 0) {
            String text = resources12.getString(
            		com.galsaza.OPURES.R.string.no_stations_are_available_for_this_genre);
            showEmptyView(rootView, true, text);
            // All three checks are needed because the fetch uses genre.links.get(0).
            if (genre != null && genre.links != null &&
                    genre.links.size() > 0) {
                if (stationsCallback == null) {
                    stationsCallback = new StationsLoadCallback(this);
                }
                MusicApi.fetchGenreStations(
                        genre.links.get(0).id,
                        stationsCallback);
            }

        } else {
            showEmptyView(rootView, false, null);
            adapter.setStations(stations);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so views are built, listeners attached and the title set only once.
        // initViews runs first because the two calls after it use the views it looks up.
        if (rootView == null) {

            rootView = inflater.inflate(com.galsaza.OPURES.R.layout.frag_rhapsody_listview, null);
            initViews();
            bindListeners();
            updateViews();
        }

        return rootView;
    }
    
    @Override
	public void update(Observable observable, Object data) {
    	super.update(observable, data);
    	// Only a fragment-hide menu event triggers the redraw, which is posted to the handler
    	// rather than run inline.
    	if (data instanceof MenuEvent &&
                ((MenuEvent)data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
    		handler.post(new RefreshRunnable2(this));
    	} 
	}
}
