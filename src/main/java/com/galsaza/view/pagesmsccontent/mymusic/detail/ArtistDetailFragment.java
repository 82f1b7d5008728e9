/*
 * Shows the local tracks matching one keyword, loaded page by page from MediaLibrary and kept
 * sorted. setKeyword must be called before the view is created, because onCreateView puts the
 * keyword in the title and onActivityCreated builds the paged query from it. Both the first load
 * and pull-to-load-more go through loadData. loadData merges each page into the adapter's list,
 * stores the result in items, and posts ArtistLoadedRunnable to display it. Row clicks, play taps,
 * scrolling and menu-hide events are handled by small helper classes that call back into this
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;
import org.almenex.MediaLibrary;
import org.almenex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class ArtistDetailFragment extends TrackListFragment {
	/**
	 * Because the map is static, its entries outlive any one fragment instance. The synchronized
	 * wrapper makes each single get or put atomic.
	 */
	private static final Map<String, String> pinyinCache = Collections
			.synchronizedMap(new HashMap<String, String>());
	private Button backButton = null;
	private Button moreButton = null;
	private TextView titleView = null;
	private TextView emptyView = null;
	/**
	 * Created with the fragment object, so every runnable posted here runs on the looper of the
	 * thread that constructed the fragment.
	 */
	private Handler handler = new Handler();
	ImageLoader2 imageLoader = null;
	private Resources resources = null;
	/**
	 * Holds the merged, sorted list from the latest loadData; ArtistLoadedRunnable reads it when
	 * it updates the adapter.
	 */
	List<MusicTrack2> items = null;
	private String keyword = "";
	/**
	 * Built in onActivityCreated; its pageNumber advances after each non-empty page.
	 */
	private PageLoader query = null;

	@Override
	public final void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
		// The adapter must be attached to the list before loadData runs, because loadData loads
		// nothing when getListAdapter returns null.
		MusicListAdapter localMusicListAdapter = new MusicListAdapter(
				getActivity());
		localMusicListAdapter.setImageLoader(this.imageLoader);
		localMusicListAdapter.setPlayListener(new ArtistDataListener(this));
		localMusicListAdapter.setItemClickListener(new ResultCallback(this));
		listView.setAdapter(localMusicListAdapter);
		// single quotes are doubled for the query text
		query = new PageLoader(0, keyword.replace("'", "''"));
		loadData();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.imageLoader != null)
			ImageLoader2.clear();
	}

	@Override
	public final void initViews() {
		this.resources = WAApplication.instance.getResources();
		this.backButton = ((Button) rootView.findViewById(R.id.vback));
		this.titleView = ((TextView) rootView.findViewById(R.id.vtitle));
		this.moreButton = ((Button) rootView.findViewById(R.id.vmore));
		this.moreButton.setVisibility(View.INVISIBLE);
		this.moreButton
				.setBackgroundResource(R.drawable.select_icon_menu_search);
		this.emptyView = ((TextView) rootView
				.findViewById(R.id.emtpy_textview));

		applyTheme(rootView);
		this.titleView.setText(this.keyword.toUpperCase());
		View localView = this.rootView;
		String localObject = this.resources
				.getString(R.string.txt_msg_search_empty);
		TextView localTextView;
		// The empty view receives the search-empty message; a missing root view, missing text view
		// or null string leaves it unchanged.
		if (localView != null) {
			localView = localView.findViewById(R.id.emtpy_textview);
			if (localView != null) {
				localTextView = ((TextView) localView);
				if (localObject != null) {
					localTextView.setText(localObject);
				}
			}
		}
		this.setEmptyVisible(false);
		this.imageLoader = new ImageLoader2(getActivity());
		this.imageLoader.setSize(120, 120);
	}

	final void loadData() {
		// The wait dialog stays up for the duration of the loadTracks call, which returns its page
		// to the calling thread.
		WAApplication.instance.showLoading(getActivity(), true,
				getString(R.string.pleasewait));
		if (this.imageLoader != null) {
			ImageLoader2.clear();
		}
		MusicListAdapter localMusicListAdapter = getListAdapter();

		if (localMusicListAdapter != null) {
			Collection<MusicTrack2> localObject1 = MediaLibrary.loadTracks(this.query);
			WAApplication.instance.showLoading(getActivity(), false, null);
			List localObject2 = localMusicListAdapter.getItems();
			List localArrayList = new ArrayList();
			// When the adapter has no items, the first page starts from a fresh list. Otherwise
			// the adapter's own list is extended in place.
			if ((localObject2 == null) || (localObject2.size() <= 0))
				localObject2 = localArrayList;
			// the new page is appended to the items already shown
			if (localObject1 != null) {
				localObject2.addAll(localObject1);
				addToCache(localObject1);
			}
			// The whole list is sorted again after every page, so rows from earlier pages can
			// change position.
			Collections.sort(localObject2, new TrackComparator(this));
			this.items = localObject2;
			// The page number advances only for a non-empty page. With pageNumber 0 and 20 tracks
			// returned it becomes 1; a null or empty result leaves it at 0, so the next pull asks
			// for the same page again.
			if ((localObject1 != null)
					&& (localObject1.size() > 0))
				this.query.pageNumber = (1 + this.query.pageNumber);
			localMusicListAdapter.setBusy(false);
			// Posting moves the adapter update onto the handler's thread, after the current
			// callback finishes.
			this.handler.post(new ArtistLoadedRunnable(this,
					localMusicListAdapter));
		}
	}

	@Override
	public final void update(Observable paramObservable, Object paramObject) {
		// Only a fragment-hide menu event posts an AdapterRefreshTask; every other observable
		// update is ignored.
		if ((paramObject instanceof MenuEvent)
				&& ((MenuEvent) paramObject).getType() == MenuEventType.TYPE_FRAGMENT_HIDE
				&& this.handler != null) {
			AdapterRefreshTask localAdapterRefreshTask = new AdapterRefreshTask(
					this);
			this.handler.post(localAdapterRefreshTask);
		}
	}

	// caches the sort key of the field selected by the query's sort type
	private void addToCache(Collection<MusicTrack2> items) {
		// Each non-null track adds at most one key. sortType 2 selects the title, 0 the artist and
		// 1 the album; any other value caches nothing.
		Iterator<MusicTrack2> localIterator = items.iterator();
		for (;;) {
			if (!localIterator.hasNext())
				return;
			MusicTrack2 localMusicTrack2 = localIterator.next();
			if ((this.query != null) && (localMusicTrack2 != null)) {
				String str = null;
				int i = this.query.sortType;
				if (i == 2)
					str = localMusicTrack2.title;
				else if (i == 0)
					str = localMusicTrack2.artist;
				else if (i == 1)
					str = localMusicTrack2.album;
				// DisplayNameCache is checked before converting. A freshly converted value is
				// written to both caches, and a null conversion is stored in neither.
				if ((str != null) && (!pinyinCache.containsKey(str))) {
					String localObject = DisplayNameCache.get(str);
					if (localObject == null) {
						localObject = PinyinUtil.toPinyin(str, "");
						if (localObject != null) {
							DisplayNameCache.put(str, localObject);
						}
					}
					if (localObject != null) {
						pinyinCache.put(str, localObject);
					}
				}
			}
		}
	}

	/**
	 * The plain and AfterRefresh variants behave the same; each of the four methods only toggles
	 * the empty view.
	 */
	static void showEmpty(ArtistDetailFragment fragment) {
		fragment.setEmptyVisible(true);
	}

	static void hideEmpty(ArtistDetailFragment fragment) {
		fragment.setEmptyVisible(false);
	}

	static void showEmptyAfterRefresh(ArtistDetailFragment fragment) {
		fragment.setEmptyVisible(true);
	}

	static void hideEmptyAfterRefresh(ArtistDetailFragment fragment) {
		fragment.setEmptyVisible(false);
	}

	/**
	 * A list with header or footer views wraps its adapter in HeaderViewListAdapter, so the
	 * adapter is unwrapped first. The method returns null before the list view exists, and an
	 * adapter that is not a MusicListAdapter throws ClassCastException.
	 */
	final MusicListAdapter getListAdapter() {
		MusicListAdapter localMusicListAdapter = null;
		if (this.listView == null) {
		} else if ((this.listView.getAdapter() instanceof HeaderViewListAdapter)) {
			localMusicListAdapter = (MusicListAdapter) ((HeaderViewListAdapter) this.listView
					.getAdapter()).getWrappedAdapter();
		} else {
			localMusicListAdapter = (MusicListAdapter) this.listView
					.getAdapter();
		}
		return localMusicListAdapter;
	}

	/**
	 * position must be a valid index into mPlayQueue. Artist and album visibility are set true
	 * only for real values: null, blank, or any letter case of <UNKNOWN> (for example "<unknown>",
	 * which upper-cases to "<UNKNOWN>") sets them false.
	 */
	public final void onItemsLoaded(int position, List<MusicTrack2> mPlayQueue) {
		updateItems(mPlayQueue, position);
		setLoadingVisible(false);
		refreshPlayerState();
		MusicTrack2 localMusicTrack2 = mPlayQueue.get(position);
		if ((localMusicTrack2.artist != null)
				&& (!(localMusicTrack2.artist.toUpperCase().equals("<UNKNOWN>")))
				&& (localMusicTrack2.artist.trim().length() != 0)) {
			setArtistVisible(true);
		} else {
			setArtistVisible(false);
		}
		if ((localMusicTrack2.album != null)
				&& (!(localMusicTrack2.album.toUpperCase().equals("<UNKNOWN>")))
				&& (localMusicTrack2.album.trim().length() != 0)) {
			setAlbumVisible(true);
		} else {
			setAlbumVisible(false);
		}
		showTrackMenu(this.listView);
	}

	public final void setKeyword(String paramString) {
		this.keyword = paramString;
	}

	@Override
	public final void bindListeners() {
		// The buttons, refresh layout and list used here are found in initViews, so that method
		// must run first.
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.refreshLayout.setOnRefreshListener(new ArtistPullRefreshListener(
				this));
		this.listView.setOnScrollListener(new ArtistScrollListener(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and then reused. A reused root is detached from its old
		// parent first, because an Android view can have only one parent.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(
					R.layout.frag_local_music_artist_details, null);
		} else if (this.rootView.getParent() != null) {
			((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
		}
		// initViews must come before bindListeners, which uses the views it finds; resetState runs
		// last, once views and listeners are in place.
		initViews();
		bindListeners();
		resetState();
		return rootView;
	}

}
