/*
 * Fragment that shows one playlist's tracks in a pull-to-refresh list and pages through them.
 * setPlaylist must be called before the fragment is created, because onActivityCreated loads from
 * playlist.path, or shows the empty view when no playlist was set. loadTracks uses the loading
 * flag to refuse overlapping loads and starts a 20 second timeout. It then either requests the
 * next page from MusicRequest or, when the recorded offset equals the loaded count, posts
 * NoResultsRunnable. TracksCallback updates tracks, nextOffset and loadedCount, and
 * TracksRefreshListener requests further pages.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.b.tidal.PlaylistListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TracksFragment extends TidalBaseFragment implements Observer
{
	Button backButton = null;
	ImageView moreButton = null;
	private TextView titleView = null;
	/**
	 * Bound to the thread that constructs the fragment. Callbacks and loadTracks post their UI
	 * work through it.
	 */
	Handler handler = new Handler();
	
	PlaylistListAdapter trackAdapter = null;
	
	private String playlistTitle = "";
	String subtitle = "";
	
	/**
	 * Set by setPlaylist. Its path selects which tracks are requested.
	 */
	ArtistQuery playlist = null;
	Resources resources = null;
	/**
	 * Accumulates every received page. TracksCallback assigns it and appends to it.
	 */
	List<MediaItem> tracks = null;
	
	/**
	 * Set when loadTracks accepts a request, and cleared by TracksCallback and NoResultsRunnable.
	 */
	boolean loading = false;
	/**
	 * nextOffset holds the offset reported with the last non-empty page.
	 */
	int nextOffset = 0;
	/**
	 * Running total of tracks received. Both callers pass it as the offset of the next request.
	 */
	int loadedCount = 0;
	
	private int spareCounterA = 0;
	private int spareCounterB = 0;
	private int spareCounterC = 0;
	private int spareCounterD = 0;

	View.OnClickListener clickListener = new TracksClickListener(this);
	
	SearchCallback tracksCallback = new TracksCallback(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	// A reused rootView is detached from its old parent first, because a View can have only
    	// one parent.
    	if(rootView == null)
    	{
    		rootView = inflater.inflate(R.layout.frag_tidal_playlists_listview_tracks, null);
    	}

    	else
    	{
    		ViewGroup p = (ViewGroup)rootView.getParent();
    		if(p != null)
    		{
    			p.removeView(rootView);
    		}
    	}
    	initViews();
        bindEvents();

        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));

    	return rootView;
    }
	
	@Override
	public void initViews() 
	{
		resources = WAApplication.instance.getResources();

		backButton = (Button)rootView.findViewById(R.id.vback);
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		moreButton = (ImageView)rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setImageResource(R.drawable.select_icon_menu_search);
		// pullableListView and pullToRefreshLayout are used after this call, both below and in
		// bindEvents.
		initPullToRefresh(rootView);
		
		// playlistTitle comes from setPlaylist and stays empty when no playlist was given.
		titleView.setText(playlistTitle.toUpperCase());
		
		String emptyText = resources.getString(R.string.txt_msg_search_empty);
		
		if(rootView != null)
		{
			View v = rootView.findViewById(R.id.emtpy_textview);
			if(v != null)
			{
				TextView emptyView = (TextView)v;
				if(emptyText != null)
				{
					emptyView.setText(emptyText);
				}
			}
		}
		
		showEmptyView(false);
		
		// Each call sets a new adapter on the list, replacing any earlier one.
		trackAdapter = new PlaylistListAdapter(getActivity());
		pullableListView.setAdapter(trackAdapter);
	}

	@Override
	public void applyBackground() 
	{
		
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	private void loadTracks(String moodsAndGenres, String moodOrGenreTitle, int offset) 
	{
		if(!loading)
		{
			// The image memory cache is cleared before each accepted load.
			ImageLoader.getInstance().clearMemoryCache();
			
			// Set before any request, so a second call, such as another pull-up, is ignored until
			// this load ends.
			loading = true;

			WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
			
			// TracksTimeoutRunnable is scheduled 20000 ms ahead for every accepted load.
			handler.postDelayed(new TracksTimeoutRunnable(this), 20000);
			
			showEmptyView(false);

			// The list counts as finished when the last reported offset equals the running total
			// and is non-zero, for example both 40. Zero is excluded so the first load always
			// sends a request.
			if(nextOffset == loadedCount && nextOffset != 0)
			{
				if(handler == null)
				{
					WAApplication.instance.showLoading(getActivity(), false, null);
					finishRefresh();
				}
				
				else
				{
					// Passing null removes every pending runnable on this handler, including the
					// timeout just posted, before NoResultsRunnable is queued.
					handler.removeCallbacksAndMessages(null);
					handler.post(new NoResultsRunnable(this));
				}
			}	
			
			else
			{
				// Results arrive in TracksCallback. The offset here is loadedCount in both
				// callers.
				MusicRequest.requestPlaylistTracks("moods", moodsAndGenres, moodOrGenreTitle, "320x214", offset, tracksCallback);
			}
		}
	}

	// lets the listeners of this package start the next page load
	void loadNextPage(String moodsAndGenres, String moodOrGenreTitle, int offset)
	{
		loadTracks(moodsAndGenres, moodOrGenreTitle, offset);
	}

	// lets the listeners of this package reach the inherited empty-view toggle
	public void setEmptyVisible(boolean visible)
	{
		showEmptyView(visible);
	}

	@Override
	public void update(Observable observable, Object data) 
	{
		super.update(observable, data);
		
		if(data instanceof MenuEvent)
		{
			// On a fragment-hide menu event, the adapter's current non-empty list is posted again
			// to ShowTracksRunnable.
			if(((MenuEvent)data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE)
			{
				if(trackAdapter != null)
				{
					List<MediaItem> before = trackAdapter.getPlaylists();
					
					if(before != null && before.size() > 0)
					{
						if(handler != null)
						{
							handler.post(new ShowTracksRunnable(this, before));
						}
					}
				}
			}
		}
	}
	
	public void setPlaylist(ArtistQuery playlist, String title)
	{
		// A null playlist leaves the earlier playlist, title and subtitle in place.
		if(playlist != null)
		{
			this.playlist = playlist;
			playlistTitle = playlist.title;
			subtitle = title;
		}
	}

	@Override
	public void bindEvents() 
	{
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		
		// Pull gestures are handled by TracksRefreshListener, and row taps by
		// TrackItemClickListener.
		pullToRefreshLayout.setOnRefreshListener(new TracksRefreshListener(this));
		
		pullableListView.setOnItemClickListener(new TrackItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		// On a fresh fragment loadedCount is 0, so the first request starts at offset 0.
		if(playlist != null)
		{
			loadTracks(playlist.path, subtitle, loadedCount);
		}
		
		else
		{
			showEmptyView(true);
		}
	}
}
