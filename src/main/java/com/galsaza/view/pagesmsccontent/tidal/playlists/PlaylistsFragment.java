/*
 * Fragment that lists playlists as sections. onCreateView inflates or reuses rootView, then runs
 * initViews to look up the header views and build a SectionsAdapter with an image loader, and
 * bindEvents to wire the listeners. initViews must come first, because bindEvents uses the buttons
 * and adapter it creates. onActivityCreated shows a wait indicator, schedules a 15 second timeout
 * and posts CoverLoadRunnable, whose request reports to PlaylistsCallback. The package-private
 * fields are shared with these helper classes: they read the handler and the buttons, and both
 * read and write playlists.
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
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.PlaylistsLoadListener;
import com.galsaza.b.tidal.SectionsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class PlaylistsFragment extends TidalBaseFragment implements Observer
{
	Button backButton = null;
	ImageView moreButton = null;
	private TextView titleView = null;
	/**
	 * Bound to the thread that constructs the fragment. The callbacks post their view updates
	 * through it.
	 */
	Handler handler = new Handler();
	private Resources resources = null;
	
	/**
	 * Stays null until PlaylistsCallback receives a non-empty result.
	 */
	List<ArtistQuery> playlists = null;

	private ListView listView = null;	
	SectionsAdapter playlistAdapter = null;
	private ImageLoader2 imageLoader = null;
	
	
	
	/**
	 * Both listeners are created once per fragment and reused each time bindEvents runs.
	 */
	View.OnClickListener clickListener = new PlaylistsClickListener(this);
	
	PlaylistsLoadListener playlistsCallback = new PlaylistsCallback(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	// rootView outlives view recreation. When it is reused, it is first removed from its old
    	// parent, because a View can have only one parent.
    	if(rootView == null)
    	{
    		rootView = inflater.inflate(R.layout.frag_tidal_playlists_main, null);
    	}

    	else
    	{
    		ViewGroup p = (ViewGroup)rootView.getParent();
    		if(p != null)
    		{
    			p.removeView(rootView);
    		}
    	}
    	// initViews assigns resources, so it must run before the background colour is read below.
    	initViews();
        bindEvents();

        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));

    	return rootView;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
		// PlaylistsTimeoutRunnable is scheduled 15000 ms after this point, whether or not the load
		// has answered.
		handler.postDelayed(new PlaylistsTimeoutRunnable(this), 15000);
		showEmptyView(false);
		// The request starts from a posted runnable, so it runs after this lifecycle callback
		// returns.
		handler.post(new CoverLoadRunnable(this));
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
		listView = (ListView)rootView.findViewById(R.id.vlist);
		
		titleView.setText(resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
		
		String emptyText = resources.getString(R.string.txt_msg_search_empty);
		
		// The empty-view text is set only when the layout contains R.id.emtpy_textview.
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

		// Each call makes a new image loader and adapter and sets it on the list, replacing any
		// earlier adapter.
		imageLoader = new ImageLoader2(getActivity());
		
		playlistAdapter = new SectionsAdapter(getActivity());
		playlistAdapter.setImageLoader(imageLoader);
		listView.setAdapter(playlistAdapter);
	}

	@Override
	public void applyBackground() 
	{
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	// lets the listeners of this package reach the inherited empty-view toggle
	public void setEmptyVisible(boolean visible)
	{
		showEmptyView(visible);
	}

	@Override
	public void bindEvents() 
	{
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		
		// Item taps reach PlaylistClickListener through the adapter's section listener, not
		// through the ListView.
		playlistAdapter.setListener(new PlaylistClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void update(Observable observable, Object data) 
	{
		super.update(observable, data);
	}

}
