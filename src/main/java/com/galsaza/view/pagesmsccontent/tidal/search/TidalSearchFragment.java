/*
 * Runs a paged search over artists, tracks, albums and playlists and shows one type at a time in a
 * list whose headers hold a search box and a copy of the tab strip. A keyword picked in the search
 * dialog resets the counts and searches the current tab, while switching tabs reuses cached
 * results or searches again. Each search sets searching, shows a loading indicator and posts a 15
 * s timeout task. It then either calls MusicRequest with the tab's callback or, when the tab is
 * exhausted, posts NoResultsTask. The helper classes in this package read and write these
 * package-private fields directly.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.b.tidal.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.dlg.SearchDialog;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 
 * Tidal search page with artist, track, album and playlist tabs.
 *
 */
public final class TidalSearchFragment extends TidalBaseFragment implements Observer {

	private Button backButton;
	private TextView titleView;
	private RelativeLayout searchBoxLayout;

	/**
	 * Created in onCreate, so it exists before bindListeners attaches the dialog callbacks during
	 * onCreateView.
	 */
	SearchDialog searchDialog;
	/**
	 * Keyword, empty-keyword, timeout, no-results and adapter refresh tasks all run through this
	 * handler. showNoMoreResults clears every pending one.
	 */
	Handler handler = new Handler();
	Resources resources = null;
	TextView emptyHintView = null;
	private Button moreButton = null;
	
	/**
	 * Set in onCreate and cleared by the first onActivityCreated, so the stored keyword is
	 * searched at most once per fragment instance.
	 */
	private boolean pendingInitialLoad = false;

	TextView searchMsgView;
	LinearLayout  tabHostLayout;
	RadioGroup mainRadioGroup;
	View tabView;
	/**
	 * Header copy of the tab strip inside the list, hidden until a keyword is picked in the search
	 * dialog.
	 */
	LinearLayout  headerTabLayout;
	RadioGroup headerRadioGroup;

	/**
	 * True while a search is waiting for results.
	 */
	boolean searching = false;

	
	/**
	 * Current search keyword.
	 */
	String keyword = "";

	/** Error message shown when keyword is empty */
	private String noKeyMessage = "";

	/**
	 * Radio buttons to select type of result: Artists, Tracks, Albums, or
	 * Playlists.
	 */
	RadioButton   artistsRadio;
	RadioButton  tracksRadio;
	RadioButton  albumsRadio;
	RadioButton  playlistsRadio;

	
	/** Page size */
	private final int pageSize = 50;

	/**
	 * Current tab is the index (0-3) of the current result type (artists,
	 * tracks, albums, or playlists)
	 */
	int currentTab = 0;

	/** Count of artists loaded */
	int artistsLoaded = 0;
	/** Count of artists requested */
	int artistsRequested = 0;
	/** Count of tracks loaded */
	int tracksLoaded = 0;
	/** Count of tracks requested */
	int tracksRequested = 0;
	/** Count of albums loaded */
	int albumsLoaded = 0;
	/** Count of albums requested */
	int albumsRequested = 0;
	/** Count of playlists loaded */
	int playlistsLoaded = 0;
	/** Count of playlists requested */
	int playlistsRequested = 0;

	/** Search results per tab */
	List<MediaItem> artistResults = null;
	/**
	 * Like artistResults, each list is cleared when a new dialog keyword is picked. While a list
	 * is non-empty, TabCheckListener shows it without another request.
	 */
	List<MediaItem> trackResults = null;
	List<MediaItem> albumResults = null;
	List<MediaItem> playlistResults = null;

	/**
	 * Created in initViews. Until then the null checks on it skip the static
	 * ImageLoader2.cancelAll.
	 */
	ImageLoader2 imageLoader = null;
	/**
	 * One callback per tab, passed to MusicRequest with that tab's search.
	 */
	SearchCallback artistCallback = new ArtistCallback(this);
	final SearchCallback playlistCallback = new PlaylistCallback(this);
	final SearchCallback trackCallback = new TrackCallback(this);
	final SearchCallback albumCallback = new AlbumCallback(this);

	

	/**
	 * Starts or continues the artists search. newKeyword must not be null, since equals is called
	 * on it.
	 */
	void searchArtists(String newKeyword) {
		// A call made while another search is running is dropped entirely, even when it carries a
		// new keyword.
		if (searching) {
			return;
		}
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		// A changed keyword is stored and announced through ArtistKeywordTask. Repeating the same
		// keyword goes straight on to the paging check.
		if (!newKeyword.equals(keyword)) {
			keyword = newKeyword;
			if (handler == null) {
				return;
			}
			handler.post(new ArtistKeywordTask(this));
		}
		
		// A blank keyword, such as only spaces, sends no request and leaves searching false. It
		// posts EmptyArtistTask after 100 ms and shows the no-keyword message.
		if (keyword.trim().length() == 0) {
			handler.postDelayed(new EmptyArtistTask(this), 100);
			WAApplication.instance
			.showMessage(getActivity(), noKeyMessage);
		} 
		else {
			searching = true;
			listView.setVisibility(View.VISIBLE);
			
			searchMsgView.setVisibility(View.GONE);
			WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
			// ArtistTimeoutTask is posted for 15000 ms later. On the exhausted path just below,
			// showNoMoreResults removes it again.
			handler.postDelayed(new ArtistTimeoutTask(this), 15000);
			// The tab counts as exhausted only when something has loaded and loaded equals
			// requested. With 50 loaded of 50 requested no request is sent, while 0 of 0 on a
			// fresh keyword still searches.
			if( (artistsLoaded == artistsRequested) && artistsLoaded != 0 ){
				showNoMoreResults();
			}
			else{
				MusicRequest.searchArtists(keyword, "artists", 
						"160x107", artistsRequested, artistCallback);
			}
		}
	}

	/**
	 * Same flow as searchArtists for the tracks tab. The empty hint is hidden first, even when the
	 * call is then dropped because a search is running.
	 */
	void searchTracks(String newKeyword) {
		emptyHintView.setVisibility(View.GONE);
		if (searching) {
			return;
		}
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		if (!newKeyword.equals(keyword)) {
			keyword = newKeyword;
			if (handler == null) {
				return;
			}
			handler.post(new TrackKeywordTask(this));
		}
		

		if (keyword.trim().length() == 0) {
			handler.postDelayed(new EmptyTrackTask(this),100);
			WAApplication.instance.showMessage(getActivity(), noKeyMessage);
		} 
		else {
			searching = true;
			listView.setVisibility(View.VISIBLE);
			
			searchMsgView.setVisibility(View.GONE);
			String msg = resources.getString(R.string.pleasewait);
			WAApplication.instance.showLoading(getActivity(), true, msg);
			handler.postDelayed(new TrackTimeoutTask(this),
					15000);
			// For example, 100 loaded of 100 requested shows no more results, while 50 of 100
			// sends another request with tracksRequested.
			if ((tracksLoaded != 0) && (tracksLoaded == tracksRequested)) {
				showNoMoreResults();
			} else {
				MusicRequest.searchTracks(keyword, "tracks",
						"320x320", tracksRequested,
						trackCallback);
			}
		}
	}

	

	/**
	 * Albums version of the same flow, with AlbumKeywordTask, EmptyAlbumTask, AlbumTimeoutTask and
	 * albumCallback.
	 */
	void searchAlbums(String newKeyword) {
		emptyHintView.setVisibility(View.GONE);
		if (searching) {
			return;
		}
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		if (!newKeyword.equals(keyword)) {
			keyword = newKeyword;
			if (handler == null) {
				return;
			}
			handler.post(new AlbumKeywordTask(this));
		}
		
		if (keyword.trim().length() == 0) {
			handler.postDelayed(new EmptyAlbumTask(this),100);
			WAApplication.instance.showMessage(getActivity(), noKeyMessage);
		} 
		else {
			searching = true;
			listView.setVisibility(View.VISIBLE);
			
			searchMsgView.setVisibility(View.GONE);
			String msg = resources.getString(R.string.pleasewait);
			WAApplication.instance.showLoading(getActivity(), true, msg);
			handler.postDelayed(new AlbumTimeoutTask(this),
					15000);
			if ((albumsLoaded != 0) && (albumsLoaded == albumsRequested)) {
				showNoMoreResults();
			} else {
				MusicRequest.searchAlbums(keyword, "albums",
						"320x320", albumsRequested,
						albumCallback);
			}
		}
	}

	/**
	 * Playlists version of the same flow, with its own keyword, empty and timeout tasks and
	 * playlistCallback.
	 */
	void searchPlaylists(String newKeyword) {
		
		emptyHintView.setVisibility(View.GONE);
		if (searching) {
			return;
		}
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		if (!newKeyword.equals(keyword)) {
			keyword = newKeyword;
			if (handler == null) {
				return;
			}
			handler.post(new PlaylistKeywordTask(this));
		}

		if (keyword.trim().length() == 0) {
			handler.postDelayed(new EmptyPlaylistTask(this),100);
			WAApplication.instance.showMessage(getActivity(), noKeyMessage);
		} 
		else {
			searching = true;
			listView.setVisibility(View.VISIBLE);
			
			searchMsgView.setVisibility(View.GONE);
			String msg = resources.getString(R.string.pleasewait);
			WAApplication.instance.showLoading(getActivity(), true, msg);
			handler.postDelayed(new PlaylistTimeoutTask(this),
					15000);
			if ((playlistsLoaded != 0)
					&& (playlistsLoaded == playlistsRequested)) {
				showNoMoreResults();
			} else {
				MusicRequest.searchPlaylists(keyword, "playlists", "160x107", playlistsRequested, playlistCallback);
			}
		}
	}

	void cancelImageRequests() {
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
	}

	/**
	 * Finds the row's icon view through the icon id of the current tab's layout, vicon1 to vicon4
	 * for tabs 0 to 3. Any other tab value leaves the view null.
	 */
	void refreshItemIcon(int position) {
		SearchResultAdapter adapter = getResultAdapter();
		if (adapter != null) {
			ImageView view = null;
			if (currentTab == 0) {
				view = findItemImageView(listView, Integer.valueOf(position), R.id.vicon1);
			} else if (currentTab == 1) {
				view = findItemImageView(listView, Integer.valueOf(position), R.id.vicon2);
			} else if (currentTab == 2) {
				view = findItemImageView(listView, Integer.valueOf(position), R.id.vicon3);
			} else if (currentTab == 3) {
				view = findItemImageView(listView, Integer.valueOf(position), R.id.vicon4);
			}
			if (view != null) {
				try {
					adapter.getResults().get(position);
				} catch (Exception e) {
					// a position that is no longer in the results is ignored
				}
			}
		}
	}

	/**
	 * Shows the given results in the adapter and shows the empty hint when
	 * there are none.
	 */
	void showResults(int type, List<MediaItem> results) {
		SearchResultAdapter adapter = getResultAdapter();
		if( adapter != null )
		{
			if( results != null && results.size() > 0 )
			{
				emptyHintView.setVisibility(View.GONE);
			}
			else
			{
				emptyHintView.setVisibility(View.VISIBLE);
			}
			// The layout mode, which is the tab index 0 to 3, is set before the results and the
			// redraw, so the redraw uses this tab's mode.
			adapter.setLayoutMode(type);
			adapter.setResults(results);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Finishes a search whose tab is already exhausted. Without a handler it hides the loading
	 * indicator and calls finishRefresh at once, leaving searching set. Otherwise NoResultsTask
	 * does that work, shows the message and clears searching.
	 */
	private void showNoMoreResults() {
		if(handler==null)
		{
			WAApplication.instance.showLoading(getActivity(),false,null);
			finishRefresh();
			return;
		}
		// Removes every pending task on the handler, including the timeout just posted by the
		// calling search, before posting NoResultsTask.
		handler.removeCallbacksAndMessages(null);
		handler.post(new NoResultsTask(this));
	}

	/**
	 * Gets the results adapter, whether it is directly attached to list view,
	 * or indirectly, by being attached to a wrapped header adapter.
	 * 
	 * @return The results adapter (SearchResultAdapter), or null
	 */
	final SearchResultAdapter getResultAdapter() {
		if( listView == null )
		{
			return null;
		}
		
		SearchResultAdapter adapter = null;
		// ListView wraps its adapter in a HeaderViewListAdapter when header views exist, and
		// initViews adds them before onActivityCreated sets the adapter.
		if( listView.getAdapter() instanceof HeaderViewListAdapter )
		{
			HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter)(listView.getAdapter());
			adapter = (SearchResultAdapter)(headerAdapter.getWrappedAdapter());
		}
		else
		{
			// Both casts throw ClassCastException if an adapter other than SearchResultAdapter is
			// set.
			adapter = (SearchResultAdapter)(listView.getAdapter());
		}
		return adapter;
	}

	@Override
	public final void initViews() {
		// Runs on every onCreateView, also when rootView is reused, so the header setup below is
		// guarded to run once.
		resources = WAApplication.instance.getResources();
		String strSearchForQuick = resources.getString(R.string.sourcemanage_tidal_010);
		String strSearch2 = resources.getString(R.string.sourcemanage_tidal_007);;
		String strSearch3 = resources.getString(R.string.sourcemanage_tidal_011);;
		String strSearch4 = resources.getString(R.string.sourcemanage_tidal_005);;
		noKeyMessage = resources.getString(R.string.msg_ttpod_search_no_key);
		
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		emptyHintView = (TextView) rootView.findViewById(R.id.vemptyHint);
		
		/** Results hint text, and selector tabs */
		tabHostLayout = (LinearLayout ) rootView.findViewById(R.id.tabhost_layout);
		mainRadioGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
		artistsRadio = (RadioButton) rootView.findViewById(R.id.radio_one);
		tracksRadio = (RadioButton) rootView.findViewById(R.id.radio_two);
		albumsRadio = (RadioButton) rootView.findViewById(R.id.radio_three);
		playlistsRadio = (RadioButton) rootView.findViewById(R.id.radio_four);
		// Change tab text
		artistsRadio.setText(strSearchForQuick.toUpperCase());
		tracksRadio.setText(strSearch2.toUpperCase());
		albumsRadio.setText(strSearch3.toUpperCase());
		playlistsRadio.setText(strSearch4.toUpperCase());
		searchMsgView = (TextView) rootView.findViewById(R.id.vsearch_msg);

		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setEnabled(false);
		moreButton.setVisibility(View.INVISIBLE);

		initTitleBar(rootView);
		
		// The flag follows WifiManager.isWifiEnabled and chooses which hint text and icon
		// searchMsgView shows.
		boolean wifiConnected = false; 
		// check if Wi-Fi is enabled
		WifiManager wifi = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
		if( wifi.isWifiEnabled() ){
			wifiConnected = true;
		}
		
		if( wifiConnected ){
			// Two lines joined by a br tag, with the second in grey (#999999), rendered through
			// Html.fromHtml.
			String msg = String.format("%s <br> %s", 
					resources.getString(R.string.sourcemanage_tidal_019).toString(),
					"<font color=#999999>" + resources.getString(R.string.sourcemanage_tidal_020).toString() + "</font>");
			searchMsgView.setText(Html.fromHtml(msg));
			Drawable d = getResources().getDrawable(R.drawable.icon_available_search_an);
			// setCompoundDrawables draws the drawable with its own bounds, so they are set to its
			// minimum size first.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			searchMsgView.setCompoundDrawables(null, d, null, null);
		}
		else{
			searchMsgView.setText(resources.getString(R.string.music_search_not_available).toString());
			Drawable d = getResources().getDrawable(R.drawable.icon_not_available_search_an);
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			searchMsgView.setCompoundDrawables(null, d, null, null);
		}
		
		
		// tabView is null only on the first run, so the two header views are not added again when
		// initViews runs a second time.
		if (tabView == null) {
		View searchHeaderView = View.inflate(getActivity(), R.layout.item_ttpod_search_box, null);
		searchBoxLayout = (RelativeLayout) searchHeaderView.findViewById(R.id.vsearch_box);
		// The search box header is added before the tab header, so it sits above it in the list.
		listView.addHeaderView(searchHeaderView);
		listView.setHeaderDividersEnabled(false);
		tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_radiogroup_4_radiobtns, null);
		headerTabLayout = (LinearLayout)tabView.findViewById(R.id.tabhost_layout);
		headerRadioGroup = (RadioGroup)tabView.findViewById(R.id.radiogroup);
		((RadioButton)headerRadioGroup.getChildAt(0)).setText(strSearchForQuick.toUpperCase());
		((RadioButton)headerRadioGroup.getChildAt(1)).setText(strSearch2.toUpperCase());
		((RadioButton)headerRadioGroup.getChildAt(2)).setText(strSearch3.toUpperCase());
		((RadioButton)headerRadioGroup.getChildAt(3)).setText(strSearch4.toUpperCase());
		
		// Stays hidden until SearchDialogCallback shows it after a keyword is picked.
		headerTabLayout.setVisibility(View.GONE);
		listView.addHeaderView(tabView);
		}
		
		tabHostLayout.setVisibility(View.GONE);
		emptyHintView.setVisibility(View.GONE);
		
		imageLoader = new ImageLoader2(getActivity());
		titleView.setText(resources.getString(R.string.sourcemanage_tidal_021).toUpperCase());
	}


	@Override
	public final void bindListeners() {
		// Needs onCreate and initViews to have run, since it uses searchDialog and the buttons,
		// radio groups and search box they set.
		backButton.setOnClickListener(new BackClickListener(this));
		headerRadioGroup.setOnCheckedChangeListener(new HeaderTabCheckListener(this));
		mainRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		searchDialog.setSearchListener(new SearchDialogCallback(this));
		searchBoxLayout.setOnClickListener(new SearchBoxClickListener(this));
		searchDialog.setOnDismissListener(new DialogDismissListener(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		listView.setOnScrollListener(new ScrollListener(this));
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SearchResultAdapter ma = new SearchResultAdapter(getActivity());
		// Set after initViews has added the header views, so listView wraps it and
		// getResultAdapter must unwrap it.
		listView.setAdapter(ma);
		ma.setItemListener(new ItemClickListener(this));
		ma.setMoreListener(new ResultsLoadedListener(this));

		// Only the first onActivityCreated after onCreate can search, and only when keyword holds
		// non-blank text. It searches the artists tab with the trimmed keyword.
		if( !pendingInitialLoad ){
			listView.setVisibility(View.VISIBLE);
		}
		else{
			if (null != keyword && keyword.trim().length() > 0) {
				keyword = keyword.trim();
				searchArtists(keyword);
			}
			pendingInitialLoad = false;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchDialog = new SearchDialog(getActivity(), "tidal_search");
		pendingInitialLoad = true;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root view is kept and reused. On reuse it is detached from its old parent,
		// because an Android view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_tidal_search_main, null);
		} else {
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
		// initViews must run first, since it finds the views that bindListeners and applyTheme
		// use.
		initViews();
		bindListeners();
		applyTheme();
		return rootView;
	}


	@Override
	public final void applyTheme() {
		// Relies on initViews having set resources and the text views and layouts used here.
		RelativeLayout vcontent = (RelativeLayout) rootView.findViewById(R.id.vcontent);
		emptyHintView.setTextColor(resources.getColor(R.color.white));
		searchMsgView.setTextColor(resources.getColor(R.color.white));
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
		tabHostLayout.setBackgroundColor(resources.getColor(R.color.content_bg));
		vcontent.setBackgroundColor(resources.getColor(R.color.content_bg));
		headerTabLayout.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		getActivity();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stops pending image loads and closes the search dialog when the page is paused.
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}

		if (null != searchDialog && searchDialog.isShowing()) {
			searchDialog.dismiss();
		}
	}

	@Override
	public final void update(Observable observable, Object type) {
		// A TYPE_FRAGMENT_HIDE menu event redraws the list through an AdapterRefreshTask posted on
		// the handler.
		super.update(observable, type);
		if( type instanceof MenuEvent )
		{
			MenuEvent me = (MenuEvent)type;
			if( me.getType() == MenuEventType.TYPE_FRAGMENT_HIDE )
			{
				handler.post(new AdapterRefreshTask(this));
			}
		}
	}
	
}
