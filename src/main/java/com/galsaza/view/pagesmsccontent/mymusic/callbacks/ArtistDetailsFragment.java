/*
 * Lists one artist's tracks, loaded in pages on a worker thread and shown in a sorted list.
 * onCreateView builds the views and binds the listeners, then onActivityCreated attaches a
 * MusicListAdapter, disables pulling in both directions, builds a PageLoader from groupType and
 * the artist name, shows a loading dialog and starts LoadTracksRunnable on a new thread.
 * loadNextPage fetches a page from TrackStore, adds it to the adapter's items, caches sortable
 * names, sorts the list and posts UpdateListTask through the handler. setArtist must be called
 * before the view is created, because both the title and the query read the artist field.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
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
import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;
import org.almenex.PageLoader;
import org.almenex.store.TrackStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ArtistDetailsFragment extends TrackListFragment {
	/**
	 * Static, so every instance shares it: maps a raw title, album or artist string to its
	 * sortable form. It is synchronized because cacheDisplayNames fills it from the worker thread.
	 */
	public static final Map<String, String> displayNames = Collections
			.synchronizedMap(new HashMap<String, String>());
	private Button backButton = null;
	private Button moreButton = null;
	private TextView titleView = null;
	protected TextView emptyView = null;
	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs the fragment.
	 * loadNextPage posts its list update through it so that the update leaves the worker thread.
	 */
	protected Handler handler = new Handler();
	ImageLoader2 thumbLoader = null;
	private Resources resources = null;
	List<MusicTrack2> items = null;
	private String artist = "";
	/** What the page lists: 0 the songs of the singer artist, 1 those of the album (AlbumDetailsFragment). */
	int groupType = 0;
	PageLoader query = null;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated rootView is kept and reused when the view is recreated. A reused view that
		// still has a parent is detached first, because Android throws IllegalStateException when
		// a view that already has a parent is added again.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.frag_normal_local_music_artist_details, null);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		// initViews must run before bindListeners, because the listeners attach to the views it
		// finds. It also sets resources, which the next statement reads.
		initViews();
		bindListeners();
		rootView.setBackgroundColor(resources
				.getColor(R.color.content_bg));

		return rootView;
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.INVISIBLE);
		moreButton
				.setBackgroundResource(R.drawable.select_icon_menu_search);

		emptyView = (TextView) rootView.findViewById(R.id.emtpy_textview);
		initListViews(rootView);
		// The artist is read here, so an empty artist gives an empty title.
		titleView.setText(artist.toUpperCase());
		View view = rootView;
		String emptyText = resources.getString(R.string.txt_msg_search_empty);
		if (view != null) {
			View emptyTextView = view.findViewById(R.id.emtpy_textview);
			if (emptyTextView != null) {
				TextView textView = (TextView) emptyTextView;
				if (emptyText != null) {
					textView.setText(emptyText);
				}
			}
		}
		// The empty message starts hidden and is shown only once a load reports its result.
		setEmptyViewVisible(false);

		// This loader is handed to the adapter in onActivityCreated, which the fragment lifecycle
		// runs after onCreateView. Thumbnails are requested at 120 by 120.
		thumbLoader = new ImageLoader2(getActivity());
		thumbLoader.setImageSize(120, 120);
	}

	@Override
	public final void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnScrollListener(new MusicListScrollListener(this));
	}

	@Override
	public final void applyTheme() {
		rootView.setBackgroundColor(resources
				.getColor(R.color.content_bg));
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter's click listener and play listener are both callbacks that hold this
		// fragment.
		PullableListView listView = this.listView;
		MusicListAdapter listAdapter = new MusicListAdapter(getActivity());

		listAdapter.setImageLoader(thumbLoader);
		listAdapter.setItemClickListener(new PlaySongsCallback(this));
		listAdapter.setPlayListener(new ItemsLoadedCallback(this));
		listView.setAdapter(listAdapter);

		((PullableListViewWithControl) this.listView).setCanPullDown(false);
		((PullableListViewWithControl) this.listView).setCanPullUp(false);

		// Single quotes in the name are doubled so the name can sit inside a quoted query string,
		// e.g. O'Neil becomes O''Neil.
		this.query = new PageLoader(groupType,
				this.artist.replace("'", "''"));
		// The dialog is shown before the worker starts, so the list is never left interactive
		// during the first load.
		WAApplication.instance.showLoading(getActivity(), true,
				getString(R.string.pleasewait));
		Thread thread = new Thread(new LoadTracksRunnable(this));
		thread.start();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Only a MenuEvent of type TYPE_FRAGMENT_HIDE schedules a refresh; every other event is
		// ignored.
		if (data instanceof MenuEvent) {
			MenuEvent menuData = (MenuEvent) data;
			if (menuData.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				if (this.handler == null)
					return;
				handler.post(new RefreshAdapterTask(this));
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The static release is called only when this fragment created a loader.
		if (thumbLoader != null) {
			ImageLoader2.release();
		}

		// Clearing listView and query makes a loadNextPage that starts after this point return
		// early, because getListAdapter then yields null and query is null.
		this.footerView = null;
		this.listView = null;
		this.query = null;
		this.rootView = null;
		this.resources = null;
		this.backButton = null;
		this.moreButton = null;
		this.titleView = null;
		this.emptyView = null;
		this.refreshLayout = null;
		this.searchView = null;
		this.refreshLayout = null;
		this.listView = null;
		this.headerView = null;
		this.footerView = null;
	}

	// Runs on a worker thread: appends the next page, sorts it and hands it to the UI thread.
	final void loadNextPage() {
		if (thumbLoader != null) {
			ImageLoader2.release();
		}
		MusicListAdapter listAdapter = getListAdapter();
		// onDestroy may clear query while this runs, so the load keeps its own reference.
		PageLoader query = this.query;
		// Returns without posting anything when the fragment has lost its list or query.
		if (listAdapter == null || query == null) {
			return;
		}
		Collection<MusicTrack2> tracks = TrackStore.loadPage(query);
		// When the adapter already holds items, the new page is appended to that same list in
		// place. Otherwise a fresh ArrayList is used.
		List list = listAdapter.getItems();
		List emptyList = new ArrayList<MusicTrack2>();
		if ((list == null) || (list.size() <= 0)) {
			list = emptyList;
		}
		if (tracks != null) {
			list.addAll(tracks);
			cacheDisplayNames(tracks);
		}
		// The whole accumulated list is re-sorted on every page, not only the new page, so the
		// order holds across pages.
		Collections.sort(list, new TrackTitleComparator(this));
		this.items = list;
		// The page number moves on only when a page returned tracks. For example, page 0 with 20
		// tracks sets page to 1, and a following empty result leaves it at 1.
		if ((tracks != null) && (tracks.size() > 0)) {
			query.page++;
		}
		listAdapter.setLoading(false);
		// The adapter update runs on the handler's thread, not the worker thread.
		this.handler.post(new UpdateListTask(this, listAdapter));
	}

	// Caches the sortable form of the field the current query is keyed on.
	private void cacheDisplayNames(Collection<MusicTrack2> paramCollection) {
		// Reads the query's contentType: 2 takes title, 0 takes album and 1 takes artist, and any
		// other value gives null, so the track is skipped. A name is looked up in DisplayNameCache
		// first and converted with PinyinUtil only on a miss. Strings already in displayNames are
		// skipped, so a repeated name in one batch is worked out once.
		Iterator iterator = paramCollection.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			MusicTrack2 localSong = (MusicTrack2) iterator.next();
			// query is read again for each track, so if onDestroy clears it mid-loop, the
			// remaining tracks are skipped.
			if ((this.query == null) || (localSong == null)) {
				continue;
			}
			String str = null;
			if (this.query.contentType == 2) {
				str = localSong.title;
			} else if (this.query.contentType == 0) {
				str = localSong.album;
			} else if (this.query.contentType == 1) {
				str = localSong.artist;
			}
			if ((str == null) || (displayNames.containsKey(str)))
				continue;
			String dispName = DisplayNameCache.get(str);
			if (dispName == null) {
				dispName = PinyinUtil.toPinyin(str, "");
				if (dispName != null) {
					DisplayNameCache.put(str, dispName);
				}
			}
			if (dispName != null) {
				displayNames.put(str, dispName);
			}
		}
	}

	/**
	 * A ListView wraps its adapter in a HeaderViewListAdapter when it has header or footer views,
	 * so the wrapped adapter is unwrapped here. The method returns null once listView has been
	 * cleared.
	 */
	final MusicListAdapter getListAdapter() {
		MusicListAdapter adapter = null;
		if (this.listView == null) {
			adapter = null;
		} else if (this.listView.getAdapter() instanceof HeaderViewListAdapter) {
			adapter = (MusicListAdapter) ((HeaderViewListAdapter) this.listView
					.getAdapter()).getWrappedAdapter();
		} else {
			adapter = (MusicListAdapter) this.listView.getAdapter();
		}
		return adapter;
	}

	final void showEmptyState() {
		setEmptyViewVisible(true);
	}

	final void hideEmptyState() {
		setEmptyViewVisible(false);
	}

	/**
	 * Sets up the options menu for the tapped track, with delete always disabled. The album and
	 * artist options are disabled when the value is null, blank after trimming, or "<UNKNOWN>" in
	 * any case. For example, "<Unknown>" upper-cases to a match and "  " trims to length 0, so
	 * both disable the option. paramInt must be a valid index into setList.
	 */
	public final void showItem(int paramInt, List<MusicTrack2> setList) {
		setOptionsItems(setList, paramInt);

		setDeleteOptionEnabled(false);

		resetOptionsMenu();

		MusicTrack2 localSong = setList.get(paramInt);
		if ((localSong.album == null)
				|| (localSong.album.toUpperCase().equals("<UNKNOWN>"))
				|| (localSong.album.trim().length() == 0)) {
			setAlbumOptionEnabled(false);
		} else {
			setAlbumOptionEnabled(true);
		}
		if ((localSong.artist == null)
				|| (localSong.artist.toUpperCase().equals("<UNKNOWN>"))
				|| (localSong.artist.trim().length() == 0)) {
			setArtistOptionEnabled(false);
		} else {
			setArtistOptionEnabled(true);
		}
		showOptionsMenu(this.listView);
	}

	/**
	 * Must be called before the view is created, because initViews and onActivityCreated read the
	 * artist field.
	 */
	public final void setArtist(String param) {
		this.artist = param;
	}
}
