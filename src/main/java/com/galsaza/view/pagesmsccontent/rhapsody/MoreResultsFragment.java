/*
 * A full-screen list of search results for one category, opened from the quick search screen with
 * a keyword and a category type set beforehand. The view is inflated once and cached, and
 * applyTheme picks the header title from the type. When the enter animation ends and the keyword
 * is non-empty, a loading message is shown and MoreResultsLoadRunnable is posted to start the
 * search. MoreResultsItemClickListener opens the detail screen for a tapped row.
 * MoreResultsRefreshRunnable redraws the track rows after a fragment-hide menu event. Those
 * helpers read the package-private fields directly.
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
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;
import java.util.Observable;

public final class MoreResultsFragment extends RhapsodyFragment {
	Button backButton = null;
	private TextView titleText = null;
	Button moreButton = null;
	String keyword = null;
	List<ArtistItem> artists = null;

	ArtistAdapter artistsAdapter = null;
	List<Track> tracks = null;

	SearchTrackAdapter tracksAdapter = null;
	List<Album> albums = null;

	SearchAlbumAdapter albumsAdapter = null;
	List<Playlist> playlists = null;

	PlaylistAdapter playlistsAdapter = null;
	/**
	 * Category code shared by the title, the loader and the click listener: 0 artists, 1 tracks, 2
	 * albums, 3 playlists; the initial -1 matches none of them, so nothing is loaded or opened.
	 */
	int type = -1;
	private View.OnClickListener clickListener = new MoreResultsClickListener(this);

	/**
	 * Created lazily by MoreResultsLoadRunnable on its first search and reused for later ones.
	 */
	RhapsodySearchListener loadCallback = null;

	@Override
	public final void applyTheme() {
		super.applyTheme();
		rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
		// A type outside 0 to 3 leaves the title text unchanged.
		if (type == 0) {
			titleText.setText(resources.getString(R.string.more_artists).toUpperCase());
		} else if (type == 1) {
			titleText.setText(resources.getString(R.string.more_tracks).toUpperCase());
		} else if (type == 2) {
			titleText.setText(resources.getString(R.string.more_albums).toUpperCase());
		} else if (type == 3) {
			titleText.setText(resources.getString(R.string.more_playlists).toUpperCase());
		}
	}

	/**
	 * Must be called before the view is created, because onCreateView runs applyTheme, which reads
	 * the type to choose the title.
	 */
	public final void setType(int resultType) {
		type = resultType;
	}

	@Override
	public final void initViews() {
		rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleText = (TextView) rootView.findViewById(R.id.vtitle);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
		ptrListView = (PTRListView) rootView.findViewById(R.id.vlist);
		ptrListView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		ptrListView.getRefreshableView().setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
	}

	public final void setKeyword(String searchKeyword) {
		keyword = searchKeyword;
	}

	@Override
	public final void bindListeners() {
		ptrListView.setOnItemClickListener(new MoreResultsItemClickListener(this));
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
	}

	@Override
	protected final void onEnterAnimationEnd() {
		super.onEnterAnimationEnd();
		// With a null or empty keyword there is no loading message and no search.
		if (!StringUtils.isEmpty(keyword)) {
			showLoadingMessage(resources.getString(R.string.loading), 5000L);
			// The 5000 ms value is passed along with the loading text, and the search itself
			// starts 150 ms later on the handler.
			handler.postDelayed(new MoreResultsLoadRunnable(this), 150L);
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept, so views, listeners and theme are set up only on the first
		// call; later calls return the same view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
			initViews();
			bindListeners();
			applyTheme();
			return rootView;
		}
		return rootView;
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only a fragment-hide menu event triggers the refresh, which is posted to the handler
		// rather than run inline.
		if (((data instanceof MenuEvent))
				&& (((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE))
			handler.post(new MoreResultsRefreshRunnable(this));
	}
}
