/*
 * Shows the local tracks of one artist. setArtistName supplies the artist before the view is
 * built, and onCreateView and initViews set up the title, the empty hint and the image loader.
 * onActivityCreated then wires a MusicListAdapter and starts a background thread with
 * ArtistLoadTask. loadArtistTracks queries one page through TrackQuery, caches sort keys, sorts
 * the combined list into items and posts ArtistUpdateListTask on handler to fill the adapter. The
 * pager, items, listView and refreshLayout are shared with that load, and onDestroy clears them;
 * the load and the posted tasks check for the cleared fields.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.localmusic.MusicListClickCallback;
import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import org.almenex.PageLoader;
import org.almenex.query.TrackQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 本机音乐,艺术家对应的歌曲列表
 * 
 */
public final class ArtistDetailsFragment2 extends BaseMusicFragment {

	// 标题
	private TextView titleView = null;
	// 更多
	private Button moreButton = null;

	// 返回键
	private Button backButton = null;
	/**
	 * Sorted track list built by loadArtistTracks. It is assigned before ArtistUpdateListTask is
	 * posted, so that task reads the finished list.
	 */
	List<MusicTrack2> items = null;
	private String artistName = "";
	protected TextView emptyView = null;
	/**
	 * Created with the Looper of the thread that constructs the fragment. loadArtistTracks and
	 * update post their UI work through it.
	 */
	protected Handler handler = new Handler();
	ImageLoader2 imageLoader = null;
	/**
	 * Created in onActivityCreated from the escaped artist name. Its page advances after each
	 * non-empty load, and its sortType picks the field that cacheSortKeys caches.
	 */
	PageLoader pager = null;
	private Resources resources = null;
	/**
	 * Static, so every instance shares it, and nothing in this class clears it; it maps a title,
	 * artist or album string to the pinyin that cacheSortKeys computed.
	 */
	public static final Map<String, String> sortKeyCache = Collections
			.synchronizedMap(new HashMap<String, String>());

	// 艺术家歌曲列表
	@Override
	public final View onCreateView(LayoutInflater aInflater,
			ViewGroup aContainer, Bundle aSavedInstanceState) {
		// The root view is inflated only on the first call and reused afterwards.
		if (rootView == null) {
			rootView = aInflater.inflate(R.layout.frag_normal_local_music_artist_details,
					null);
		} else {
			// A reused view that is still attached to its old container must be removed first,
			// since Android throws IllegalStateException when a view that already has a parent is
			// added again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		// initViews must run first: it finds backButton and calls initPullList, and bindListeners
		// then dereferences backButton, refreshLayout and listView.
		this.initViews();
		this.bindListeners();
		rootView.setBackgroundColor(resources
				.getColor(R.color.content_bg));
		return rootView;
	}

	@Override
	public final void onActivityCreated(Bundle aSavedInstanceState) {
		// After the base setup, both pull directions are turned off, so only the load started
		// below fills the list; the casts require listView to be a PullableListViewWithControl.
		super.onActivityCreated(aSavedInstanceState);
		((PullableListViewWithControl) listView)
				.setCanPullDown(false);
		((PullableListViewWithControl) listView)
				.setCanPullUp(false);
		PullableListView list = listView;
		MusicListAdapter adapter = new MusicListAdapter(getActivity());
		adapter.setImageLoader(imageLoader);
		// The play listener opens the more-menu through onItemsLoaded, while the click listener
		// starts playback through ArtistPlayCallback.
		MusicListPlayCallback playCallback = new ArtistItemsLoadedCallback(this);
		adapter.setPlayListener(playCallback);
		MusicListClickCallback clickCallback = new ArtistPlayCallback(this);
		adapter.setItemClickListener(clickCallback);
		list.setAdapter(adapter);

		// Each single quote is doubled before the name goes into the PageLoader, e.g. "Rock 'n'
		// Roll" becomes "Rock ''n'' Roll".
		String name = artistName.replace("'", "''");
		pager = new PageLoader(0, name);
		// The loading dialog stays up until ArtistUpdateListTask hides it.
		WAApplication.instance.showLoading(getActivity(), true,
				getString(R.string.pleasewait));
		new Thread(new ArtistLoadTask(this)).start();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The static ImageLoader2 cache is cleared only when this page created a loader.
		if (imageLoader != null) {
			ImageLoader2.clearCache();
		}
		// A nulled refreshLayout is also how ArtistUpdateListTask detects that the page is gone
		// and skips its update.
		menuPopup = null;
		listView = null;
		pager = null;
		artistName = null;
		rootView = null;
		resources = null;
		backButton = null;
		moreButton = null;
		titleView = null;
		emptyView = null;

		refreshLayout = null;

		headerView = null;
		refreshLayout = null;
		listView = null;
		footerView = null;
		menuPopup = null;
	}

	@Override
	public final void initViews() {
		// resources must be set here, because onCreateView uses it for the background colour right
		// after this call.
		resources = WAApplication.instance.getResources();
		backButton = (Button) rootView
				.findViewById(R.id.vback);
		titleView = (TextView) rootView
				.findViewById(R.id.vtitle);
		moreButton = (Button) rootView
				.findViewById(R.id.vmore);
		// INVISIBLE keeps the more button's layout space but hides it from taps.
		moreButton.setVisibility(View.INVISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
		emptyView = (TextView) rootView
				.findViewById(R.id.emtpy_textview);
		initPullList(rootView);
		// artistName must be non-null here, or toUpperCase throws a NullPointerException.
		titleView.setText(artistName.toUpperCase());

		// The empty hint gets the search-empty text and stays hidden until a load reports its
		// result.
		View v = rootView;
		String hint = resources.getString(R.string.txt_msg_search_empty);
		if (v != null) {
			View hintView = v.findViewById(R.id.emtpy_textview);
			if (hintView != null) {
				TextView hintText = (TextView) hintView;
				if (hint != null) {
					hintText.setText(hint);
				}
			}
		}
		showEmptyView(false);

		// A new loader is made on each view creation and requests 120 by 120 images.
		imageLoader = new ImageLoader2(getActivity());
		imageLoader.setImageSize(120, 120);
	}

	@Override
	public final void applyTheme() {
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	@Override
	public final void update(Observable arg0, Object arg1) {
		// Only a MenuEvent of type TYPE_FRAGMENT_HIDE triggers work, and any other argument is
		// ignored. The refresh is posted so that it runs on handler's thread.
		if (!(arg1 instanceof MenuEvent))
			return;
		MenuEvent event = (MenuEvent) arg1;
		if (event.getType() != MenuEventType.TYPE_FRAGMENT_HIDE) {
			return;
		}
		if (handler != null) {
			handler.post(new ArtistRefreshAdapterTask(this));
		}
	}

	// 读取艺术家的歌曲并排序
	static void loadArtistTracks(ArtistDetailsFragment2 fragment) {
		// ImageLoader2's static cache is cleared before each page load.
		if (fragment.imageLoader != null) {
			ImageLoader2.clearCache();
		}
		MusicListAdapter adapter = fragment.getListAdapter();
		// onDestroy may clear pager while this runs, so the load keeps its own reference.
		PageLoader pager = fragment.pager;
		// When the list view or the pager has already been released, the load does no query and
		// posts nothing.
		if (adapter != null && pager != null) {
			Collection<MusicTrack2> loaded = TrackQuery.load(pager);
			List<MusicTrack2> list = adapter.getItems();
			List<MusicTrack2> emptyList = new ArrayList<MusicTrack2>();
			// A missing or empty adapter list is replaced by a fresh one, so the first page starts
			// a new list. A non-empty list gets the new page appended, e.g. 20 shown tracks plus a
			// page of 20 give 40.
			if (list == null || list.size() <= 0) {
				list = emptyList;
			}
			if (loaded != null) {
				list.addAll(loaded);
				fragment.cacheSortKeys(loaded);
			}
			// The whole combined list is re-sorted with TrackSortComparator, not only the new
			// page.
			Collections.sort(list, new TrackSortComparator(fragment));
			fragment.items = list;
			// The page advances only when the query returned tracks, so an empty result keeps the
			// next request on the same page.
			if (loaded != null && loaded.size() > 0) {
				pager.page++;
			}
			// Scrolling mode is reset, and the adapter update is posted to handler instead of
			// being applied here.
			adapter.setScrolling(false);
			fragment.handler.post(new ArtistUpdateListTask(fragment, adapter));
		}
	}

	//拼音缓存
	private void cacheSortKeys(Collection<MusicTrack2> aList) {
		// Computes a pinyin sort key for each loaded track and stores it in sortKeyCache. Null
		// tracks, a missing pager and keys that are already cached are skipped.
		for (Iterator<MusicTrack2> localIterator = aList.iterator(); localIterator
				.hasNext();) {
			MusicTrack2 track = (MusicTrack2) localIterator.next();
			if (pager == null) {
				continue;
			}
			if (track == null) {
				continue;
			}
			// sortType picks the field: 2 is the title, 0 the artist and 1 the album. Any other
			// value gives no key, so nothing is cached.
			int i = pager.sortType;
			String key = null;
			if (i == 2) {
				key = track.title;
			} else if (i == 0) {
				key = track.artist;
			} else if (i == 1) {
				key = track.album;
			}
			if (key == null)
				continue;
			if (sortKeyCache.containsKey(key))
				continue;
			// DisplayNameCache is checked first, and a fresh conversion is written there too, so a
			// later lookup of the same string in either cache avoids another conversion.
			String s = DisplayNameCache.get(key);
			if (s == null) {
				s = PinyinUtil.toPinyin(key, "");
				if (s != null) {
					DisplayNameCache.put(key, s);
				}
			}
			if (s == null)
				continue;
			sortKeyCache.put(key, s);
		}
	}

	@Override
	public final void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
	}

	/**
	 * Returns null before the list view exists and after onDestroy. When a list has headers or
	 * footers, ListView wraps its adapter in a HeaderViewListAdapter, so the MusicListAdapter is
	 * unwrapped from it.
	 */
	final MusicListAdapter getListAdapter() {
		if (listView == null) {
			return null;
		}
		Adapter wrapper = listView.getAdapter();
		if (wrapper instanceof HeaderViewListAdapter) {
			HeaderViewListAdapter headerWrapper = (HeaderViewListAdapter) wrapper;
			return (MusicListAdapter) headerWrapper
					.getWrappedAdapter();
		} else {
			return (MusicListAdapter) listView.getAdapter();
		}
	}

	/**
	 * Static helpers that ArtistUpdateListTask and ArtistRefreshAdapterTask use to toggle the
	 * empty hint.
	 */
	static void showEmptyOnLoad(ArtistDetailsFragment2 fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyOnLoad(ArtistDetailsFragment2 fragment) {
		fragment.showEmptyView(false);
	}

	static void showEmptyOnRefresh(ArtistDetailsFragment2 fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyOnRefresh(ArtistDetailsFragment2 fragment) {
		fragment.showEmptyView(false);
	}

	/**
	 * Called through ArtistItemsLoadedCallback. It records the selection, rebuilds the more-menu
	 * and enables the artist and album entries only for tracks that have them, then shows the menu
	 * over the list; aIndex must be a valid index into aList.
	 */
	public final void onItemsLoaded(int aIndex, List<MusicTrack2> aList) {
		setSelectedItems(aList, aIndex);
		setMenuEditable(false);
		initMoreMenu();
		boolean haveArtist = false;
		boolean haveAlbum = false;
		MusicTrack2 item = aList.get(aIndex);
		// A field counts as present when it is non-null, not "<UNKNOWN>" in any letter case and
		// not blank. "<unknown>" upper-cases to "<UNKNOWN>" and "  " trims to length 0, so both
		// disable the option.
		if (item.artist != null
				&& !item.artist.toUpperCase().equals("<UNKNOWN>")
				&& item.artist.trim().length() != 0) {
			haveArtist = true;
		}

		if (item.album != null
				&& !item.album.toUpperCase().equals("<UNKNOWN>")
				&& item.album.trim().length() != 0) {
			haveAlbum = true;
		}

		setArtistOptionEnabled(haveArtist);
		setAlbumOptionEnabled(haveAlbum);
		showMoreMenu(listView);
	}

	/**
	 * Must be called before the view is created, since initViews upper-cases the name for the
	 * title and onActivityCreated builds the pager from it.
	 */
	public final void setArtistName(String aName) {
		artistName = aName;
	}

	@Override
	public final void bindListeners() {
		// refreshLayout and listView must already exist, so this runs only after initViews.
		View.OnClickListener buttonListener = new BackButtonListener(this);
		backButton.setOnClickListener(buttonListener);

		RefreshListener2 refreshListener = new RefreshListener2(this);
		this.refreshLayout.setOnRefreshListener(refreshListener);

		listView.setOnScrollListener(new ArtistScrollListener(this));
	}
}
