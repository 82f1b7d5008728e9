/*
 * The quick search screen, where typing runs four small searches at once and shows the results in
 * separate artist, track, album and playlist sections. SearchTextWatcher issues the searches on
 * each text change and switches between the hint, searching and result layouts.
 * SearchResultsListener fills the list fields and adapters for the matching category and shows or
 * hides each section. SearchResultClickListener opens details from these lists, and
 * SearchClickListener handles the cancel, clear and "more" buttons. SearchKeyListener hides the
 * keyboard on Enter, and a fragment-hide menu event posts SearchRefreshRunnable to redraw the
 * track rows.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.OPURES.R;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.ArtistAdapter;
import com.galsaza.rhapsody.adapter.PlaylistAdapter;
import com.galsaza.rhapsody.adapter.SearchAlbumAdapter;
import com.galsaza.rhapsody.adapter.SearchTrackAdapter;
import com.galsaza.view.ExpendListView;

import java.util.List;
import java.util.Observable;

public final class SearchFragment extends RhapsodyFragment {
	EditText searchEditText = null;
	Button clearButton = null;
	TextView cancelText = null;
	/**
	 * The hint, searching and result layouts are the screen's three states, switched by
	 * SearchTextWatcher and SearchResultsListener.
	 */
	RelativeLayout searchHintLayout = null;
	RelativeLayout searchingLayout = null;

	private ImageView loadingImage = null;
	TextView loadingText = null;

	RelativeLayout searchResultLayout = null;
	View artistsResultLayout = null;
	Button moreArtistsButton = null;
	private ExpendListView artistsListView = null;

	/**
	 * Each list field holds the latest results for its category, and the click listeners index the
	 * same list, so a row position maps directly to an item.
	 */
	List<ArtistItem> artists = null;
	ArtistAdapter artistsAdapter = null;
	View tracksResultLayout = null;
	Button moreTracksButton = null;
	private ExpendListView tracksListView = null;

	List<Track> tracks = null;
	SearchTrackAdapter tracksAdapter = null;
	View albumsResultLayout = null;
	Button moreAlbumsButton = null;
	private ExpendListView albumsListView = null;

	List<Album> albums = null;
	SearchAlbumAdapter albumsAdapter = null;
	View playlistsResultLayout = null;
	Button morePlaylistsButton = null;
	private ExpendListView playlistsListView = null;

	List<Playlist> playlists = null;
	PlaylistAdapter playlistsAdapter = null;
	private View.OnClickListener clickListener = new SearchClickListener(this);

	/**
	 * Built on the first non-empty text change and reused for all later searches.
	 */
	SearchResultsListener searchCallback;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and set up only once; later calls return the cached view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_rhapsody_search, null);
			initViews();
			bindListeners();
			// The base theme plus the dark background, the same steps as this class's applyTheme
			// override.
			super.applyTheme();
			rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
			return rootView;
		} else {
			return rootView;
		}

	}

	@Override
	public final void onDestroy() {
		// After the base teardown, the soft keyboard is hidden using the search box's window
		// token; this needs the fragment to still have its activity.
		super.onDestroy();
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}

	@Override
	public final void initViews() {
		super.initViews();
		searchEditText = (EditText) rootView.findViewById(R.id.et_search);
		clearButton = (Button) rootView.findViewById(R.id.search_delete);
		cancelText = (TextView) rootView.findViewById(R.id.search_cancel);
		searchHintLayout = (RelativeLayout) rootView.findViewById(R.id.layout_search_hint);
		searchingLayout = (RelativeLayout) rootView.findViewById(R.id.layout_searching);
		loadingImage = (ImageView) rootView.findViewById(R.id.iv_loading);
		loadingText = (TextView) rootView.findViewById(R.id.tv_loading);
		searchResultLayout = (RelativeLayout) rootView.findViewById(R.id.layout_search_result);
		artistsResultLayout = rootView.findViewById(R.id.layout_artists_search_result);
		moreArtistsButton = (Button) rootView.findViewById(R.id.btn_search_more_artists);
		// Adds a ">" after each more button's existing label.
		moreArtistsButton.append(">");
		artistsListView = (ExpendListView) rootView.findViewById(R.id.vlist_search_result_artists);
		artistsListView.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		artistsListView.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		// Each adapter gets this fragment, and the adapters stay empty until SearchResultsListener
		// passes them results.
		artistsAdapter = new ArtistAdapter(this);
		artistsListView.setAdapter(artistsAdapter);
		tracksResultLayout = rootView.findViewById(R.id.layout_tracks_search_result);
		moreTracksButton = (Button) rootView.findViewById(R.id.btn_search_more_tracks);
		moreTracksButton.append(">");
		tracksListView = (ExpendListView) rootView.findViewById(R.id.vlist_search_result_tracks);
		tracksListView.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		tracksListView.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		tracksAdapter = new SearchTrackAdapter(this);
		tracksListView.setAdapter(tracksAdapter);
		albumsResultLayout = rootView.findViewById(R.id.layout_albums_search_result);
		moreAlbumsButton = (Button) rootView.findViewById(R.id.btn_search_more_albums);
		moreAlbumsButton.append(">");
		albumsListView = (ExpendListView) rootView.findViewById(R.id.vlist_search_result_albums);
		albumsListView.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		albumsListView.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		albumsAdapter = new SearchAlbumAdapter(this);
		albumsListView.setAdapter(albumsAdapter);
		playlistsResultLayout = rootView.findViewById(R.id.layout_playlists_search_result);
		morePlaylistsButton = (Button) rootView.findViewById(R.id.btn_search_more_playlists);
		morePlaylistsButton.append(">");
		playlistsListView = (ExpendListView) rootView.findViewById(R.id.vlist_search_result_playlists);
		playlistsListView.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		playlistsListView.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		playlistsAdapter = new PlaylistAdapter(this);
		playlistsListView.setAdapter(playlistsAdapter);
		// ptrScrollView is a field of the base class.
		ptrScrollView = (PTRScrollView) rootView.findViewById(R.id.main_view);
		searchEditText.setHint(resources.getString(R.string.Search).toLowerCase());
		// Focusing the box and toggling the soft keyboard lets the user type as soon as the screen
		// is built.
		searchEditText.requestFocus();
		((InputMethodManager) searchEditText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
				0, InputMethodManager.HIDE_NOT_ALWAYS);
		// The searching indicator's frame animation is set to loop and started here, once, so it
		// is already running whenever the searching layout is shown.
		AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingAnimation.setOneShot(false);
		loadingAnimation.start();
	}

	@Override
	public final void bindListeners() {
		super.bindListeners();
		cancelText.setOnClickListener(clickListener);
		clearButton.setOnClickListener(clickListener);
		searchEditText.setOnKeyListener(new SearchKeyListener(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		// Each list's click listener gets a category string that must match the strings
		// SearchTextWatcher searches with and SearchResultsListener compares against.
		artistsListView.setOnItemClickListener(new SearchResultClickListener(
				this, "artist"));
		tracksListView.setOnItemClickListener(new SearchResultClickListener(
				this, "track"));
		albumsListView.setOnItemClickListener(new SearchResultClickListener(
				this, "album"));
		playlistsListView.setOnItemClickListener(new SearchResultClickListener(
				this, "playlist"));
		moreArtistsButton.setOnClickListener(clickListener);
		moreTracksButton.setOnClickListener(clickListener);
		moreAlbumsButton.setOnClickListener(clickListener);
		morePlaylistsButton.setOnClickListener(clickListener);
	}

	@Override
	public final void applyTheme() {
		super.applyTheme();
		rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
	}

	/**
	 * Called by SearchKeyListener when Enter is pressed.
	 */
	public final void hideKeyboard() {
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only a fragment-hide menu event triggers the track redraw, which is posted to the
		// handler.
		if (((data instanceof MenuEvent))
				&& (((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE))
			handler.post(new SearchRefreshRunnable(this));
	}
}
