/*
 * Holds one result list, one page number and one more-results flag per tab, indexed 0 for albums,
 * 1 for anchors and 2 for tracks. A search stores the keyword, shows the loading dialog and sends
 * one request. Albums and anchors answer through SearchPageCallback, tracks through trackCallback.
 * Switching tabs redraws the chosen list through NotifyPageRunnable and searches only a tab with
 * no results yet. resetSearch must run before a new keyword, or new pages are appended to the old
 * lists.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioGroup;

import com.galsaza.OPURES.R;
import com.galsaza.action.ximalaya.api.XimalayaCallback;
import com.galsaza.action.ximalaya.api.XimalayaRequest;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.dlg.SearchDialog;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.xmly.list.XmlySearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Ximalaya search: the search box (menuPopup) and three tabs of results, albums (0), anchors
 * (1) and tracks (2), each a page at a time. A tapped album or anchor opens its page, a tapped
 * track plays the found tracks from it.
 */
public final class SongListFragment extends BaseContentFragment
{
	/**
	 * Tied to the thread that creates the fragment; every list redraw is posted through it.
	 */
	Handler handler = new Handler();
	/**
	 * Index of the shown tab, 0, 1 or 2; SearchPageCallback redraws only when its tab matches
	 * this.
	 */
	int currentTab = 0;
	/**
	 * The last searched words. Empty means there has been no search yet, so switching tabs fetches
	 * nothing.
	 */
	String keyword = "";
	/**
	 * Raw lists of collected results, filled page by page and emptied by resetSearch.
	 */
	List albums = new ArrayList();
	List anchors = new ArrayList();
	List tracks = new ArrayList();
	/**
	 * For albums and anchors, SearchPageCallback sets these to false once a page comes back empty.
	 */
	boolean hasMoreAlbums = false;
	boolean hasMoreAnchors = false;
	boolean hasMoreTracks = false;
	/**
	 * Page numbers sent with each request, starting at 1 and set back to 1 by resetSearch.
	 */
	int albumPage = 1;
	int anchorPage = 1;
	int trackPage = 1;
	View emptyView;
	View stickyHeader;
	RadioGroup tabGroup;
	RadioGroup stickyTabGroup;
	SearchDialog menuPopup;
	private Button backButton;
	private View searchButton;
	private XmlySearchAdapter adapter;
	/**
	 * A single callback shared by every track search request.
	 */
	XimalayaCallback trackCallback = new LoadCallback(this);

	@Override
	protected int getLayoutId()
	{
		return R.layout.frag_xmly_search;
	}

	@Override
	public void initView()
	{
		backButton = (Button) rootView.findViewById(R.id.vback);
		searchButton = rootView.findViewById(R.id.vmore);
		emptyView = rootView.findViewById(R.id.emtpy_layout);
		stickyHeader = rootView.findViewById(R.id.tabhost_layout);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.vradio_group);
		stickyTabGroup = (RadioGroup) rootView.findViewById(R.id.songinfo_radiogroup);
		setupListView(rootView);
		adapter = new XmlySearchAdapter(getActivity());
		adapter.setItemListener(new ItemClickListener(this));
		adapter.setMoreListener(new ListLoadListener(this));
		listView.setAdapter(adapter);
		menuPopup = new SearchDialog(getActivity(), "xmly_search");
		menuPopup.setSearchListener(new FilterResultListener(this));
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void bindListeners()
	{
		backButton.setOnClickListener(new BackClickListener(this));
		searchButton.setOnClickListener(new ToolbarClickListener(this));
		tabGroup.setOnCheckedChangeListener(new SortCheckListener(this));
		stickyTabGroup.setOnCheckedChangeListener(new SecondSortCheckListener(this));
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnScrollListener(new ScrollVisibilityListener(this));
	}

	XmlySearchAdapter getAdapter()
	{
		return adapter;
	}

	void hideSoftInput()
	{
		FragmentActivity activity = getActivity();
		if (activity != null && activity.getCurrentFocus() != null)
		{
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard only when a view has focus, because that view's window token is
			// needed.
			manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	/** A new search starts every tab again from its first page. */
	void resetSearch()
	{
		albums.clear();
		anchors.clear();
		tracks.clear();
		albumPage = 1;
		anchorPage = 1;
		trackPage = 1;
		adapter.setItems(null);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows the tab of the checked button (either tab row; checking one checks the other's too), searching
	 * it when it has no results yet.
	 */
	void selectTab(int checkedId)
	{
		// Ids from both rows map to the same tab, and any id other than the album and anchor ones
		// means tracks. For example, radio_anchor2 gives 1.
		int tab = checkedId == R.id.radio_album || checkedId == R.id.radio_album2 ? 0
				: checkedId == R.id.radio_anchor || checkedId == R.id.radio_anchor2 ? 1 : 2;
		boolean changed = tab != currentTab;
		currentTab = tab;
		List list = tab == 0 ? albums : tab == 1 ? anchors : tracks;
		// The redraw is posted even when the tab did not change, so checking the same button
		// refreshes the list.
		handler.post(new NotifyPageRunnable(this, tab, list));
		// Only a changed tab that has no results and a keyword starts a search; returning to a
		// filled tab reuses the pages it already has.
		if (changed && list.isEmpty() && keyword.length() > 0)
		{
			if (tab == 0)
				searchAlbums(keyword);
			else if (tab == 1)
				searchAnchors(keyword);
			else
				searchTracks(keyword);
		}
	}

	private void showLoading(String words)
	{
		// The keyword is stored on every request, so the next tab switch searches for the same
		// words.
		keyword = words;
		WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
	}

	void searchAlbums(String words)
	{
		showLoading(words);
		// Anchors are searched with the type "users". Page counters are sent as they currently
		// stand.
		XimalayaRequest.search("albums", words, albumPage, new SearchPageCallback(this, 0));
	}

	void searchAnchors(String words)
	{
		showLoading(words);
		XimalayaRequest.search("users", words, anchorPage, new SearchPageCallback(this, 1));
	}

	void searchTracks(String words)
	{
		showLoading(words);
		XimalayaRequest.search("tracks", words, trackPage, trackCallback);
	}

	/** The search sets no timeout of its own: its reply hides the loading dialog. */
	void stopLoadingTimeout()
	{
	}

	/** The play bar's full view, once a track plays. */
	void openPlayView()
	{
		Activity activity = getActivity();
		if (activity instanceof MusicContentPagersActivity)
		{
			// The panel opens only inside MusicContentPagersActivity; in any other activity
			// nothing opens.
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}

	/** The tracks (and the entry) that the options menu acts on. */
	void showItems(List<MusicTrack2> models, int position)
	{
		setTrackList(models, position);
	}

	void updateQueueAvailability()
	{
		updateAppendVisibility();
	}
}
