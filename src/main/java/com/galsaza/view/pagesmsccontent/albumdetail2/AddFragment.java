/*
 * Searches an online radio catalogue and lists the results in four tabs, loaded in pages of 50.
 * onCreateView builds the view once and starts the tab 0 search; every search goes through
 * search(), which shows the wait state, queues two 15-second fallbacks on handler and sends the
 * request. The static helpers, called from the package's listeners and reply callbacks, share
 * currentTab, keyword, both item lists and the per-tab offsets and flags.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.DeviceManager;
import com.galsaza.action.qingting.LoadListener;
import com.galsaza.action.qingting.PlaybackController;
import com.galsaza.adapter2.HeartRadioAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.view.dlg.SearchDialog;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.pulltorefresh.library.view.PTRListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Qingting FM's first page, which the menu entry opens: what a search finds (all of it before the
 * first search), in four tabs: everything (tab 0, itemsA), live radio, albums and programs (tabs 1
 * to 3, itemsB). A pull loads the tab's next page of 50; the search box opens the search dialog.
 */
public final class AddFragment extends BaseContentFragment {
	/**
	 * Indexed by currentTab, so its order must follow the button order within each tab row,
	 * because selectTab takes currentTab from a button's position in its row.
	 */
	static final String[] TAB_TYPES = { "all", "channel_live", "channel_ondemand", "program_ondemand" };
	/**
	 * Holds both search fallbacks and the redraw posted by update; clearPendingLoad empties it all
	 * at once.
	 */
	public Handler handler = new Handler();
	PTRListView refreshLayout = null;
	PTRListView refreshView = null;
	View songsView = null;
	View loadingView = null;
	View emptyView = null;
	View scrollTopButton = null;
	RadioGroup tabGroup = null;
	RadioGroup secondTabGroup = null;
	View sortGroup = null;
	/** Opens the search dialog for the search box. */
	AddFragment clickHandler = this;
	/**
	 * currentTab chooses the type sent, the item list shown and which offset and flag a load uses;
	 * selectTab sets tabIndex to the same value.
	 */
	int currentTab = 0;
	int tabIndex = 0;
	/** The words searched for ("" lists everything). */
	String keyword = "";
	List<AlbumItem> itemsA = new ArrayList<AlbumItem>();
	List<AlbumItem> itemsB = new ArrayList<AlbumItem>();
	boolean hasMoreA = false;
	boolean hasMoreB = false;
	/** Each tab's offset, and whether its next pull moves on to the next page. */
	int tab0Page = 0;
	int tab1Page = 0;
	int tab2Page = 0;
	int tab3Page = 0;
	boolean increaseTab0 = false;
	boolean increaseTab1 = false;
	boolean increaseTab2 = false;
	boolean increaseTab3 = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates, wires and searches; a later call reuses the view, detached
		// first from any old container, since a view with a parent cannot be added again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_qingting_search, null);
			initViews();
			bindListeners();
			callTTPodTabSearchingTask(handler);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void initViews() {
		((TextView) rootView.findViewById(R.id.vtitle)).setText(R.string.audioplayer_sourcemanage_001);
		refreshLayout = (PTRListView) rootView.findViewById(R.id.vlist);
		refreshView = refreshLayout;
		songsView = refreshLayout;
		loadingView = rootView.findViewById(R.id.vloading);
		emptyView = rootView.findViewById(R.id.emtpy_layout);
		scrollTopButton = rootView.findViewById(R.id.vtop);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.vtabs);
		secondTabGroup = (RadioGroup) rootView.findViewById(R.id.vtabs2);
		sortGroup = tabGroup;
		// The first button of each row is checked before bindListeners runs, so no tab listener
		// reacts to this starting state.
		tabGroup.check(tabGroup.getChildAt(0).getId());
		secondTabGroup.check(secondTabGroup.getChildAt(0).getId());
		HeartRadioAdapter adapter = new HeartRadioAdapter(getActivity());
		adapter.setMode(1);
		adapter.setItemClickListener(new ItemClickListener(this));
		adapter.setMoreListener(new SilentAdapterListener(this));
		refreshLayout.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		// Must run after initViews, because it reads tabGroup, secondTabGroup and refreshLayout,
		// which are null until then.
		rootView.findViewById(R.id.vback).setOnClickListener(new BackClickListener(this));
		rootView.findViewById(R.id.vsearch_box).setOnClickListener(new SearchClickListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		secondTabGroup.setOnCheckedChangeListener(new SecondTabCheckedListener(this));
		refreshView.setOnRefreshListener(new TabRefreshListener(this));
		refreshLayout.setOnScrollListener(new ListScrollListener(this));
	}

	/** The search box: the search dialog, whose choice starts a new search. */
	void handleClick(View view) {
		SearchDialog dialog = new SearchDialog(getActivity(), "qingting_search");
		dialog.setSearchListener(new SortSelectListener(this));
		dialog.setOnDismissListener(new PopupDismissListener(this));
		dialog.show(view);
	}

	/**
	 * Null before initViews; otherwise unwraps the HeaderViewListAdapter that ListView puts around
	 * its adapter when it has header or footer views.
	 */
	public HeartRadioAdapter getListAdapter() {
		if (refreshLayout == null) {
			return null;
		}
		ListAdapter adapter = refreshLayout.getRefreshableView().getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return (HeartRadioAdapter) adapter;
	}

	/**
	 * Tab 0 replies to ListLoadCallback; tabs 1 to 3 share SecondListLoadCallback, but each reads
	 * its own offset.
	 */
	void callTTPodTabSearchingTask(Handler handler) {
		search(handler, tab0Page, new ListLoadCallback(this));
	}

	void callTTPodSongSearchingTask(Handler handler) {
		search(handler, tab1Page, new SecondListLoadCallback(this));
	}

	void callTTPodArtistSearchingTask(Handler handler) {
		search(handler, tab2Page, new SecondListLoadCallback(this));
	}

	void callTTPodAlbumSearchingTask(Handler handler) {
		search(handler, tab3Page, new SecondListLoadCallback(this));
	}

	/** Asks for the page at offset of the current tab's type; the wait dialog closes after 15 s at the latest. */
	private void search(Handler handler, int offset, LoadListener listener) {
		// The fallbacks are queued before the request, so a reply handled through resetPageState
		// removes them; without a reply they close the wait after 15 s.
		WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
		handler.postDelayed(new HideProgressRunnable(this), 15000);
		handler.postDelayed(new RefreshCompleteTask(this), 15000);
		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		// The offset becomes a 1-based page of 50 by integer division: 0 and 49 give page 1, 50
		// gives 2, 120 gives 3.
		PlaybackController.search(DeviceManager.getSession().token, keyword, TAB_TYPES[currentTab],
				offset / 50 + 1, listener);
	}

	/** A tapped entry plays or opens a page: the pending timeouts of the search go. */
	static void clearPendingLoad(AddFragment fragment) {
		// Removes every callback and message on handler, not only this search's fallbacks, so a
		// redraw posted by update goes too.
		fragment.handler.removeCallbacksAndMessages(null);
	}

	/** A reply came: the waiting views go, and the tab's next pull asks for the next page. */
	static void resetPageState(AddFragment fragment) {
		clearPendingLoad(fragment);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.refreshLayout.setVisibility(View.VISIBLE);
		if (fragment.currentTab == 0) {
			fragment.increaseTab0 = true;
		} else if (fragment.currentTab == 1) {
			fragment.increaseTab1 = true;
		} else if (fragment.currentTab == 2) {
			fragment.increaseTab2 = true;
		} else {
			fragment.increaseTab3 = true;
		}
	}

	/** A new search over all tabs: what was found goes, and every tab starts again at its first page. */
	static void playAll(AddFragment fragment) {
		// Lists, offsets and flags are reset together, so any tab's next search asks for page 1;
		// the adapter is not notified here.
		fragment.itemsA.clear();
		fragment.itemsB.clear();
		fragment.tab0Page = fragment.tab1Page = fragment.tab2Page = fragment.tab3Page = 0;
		fragment.increaseTab0 = fragment.increaseTab1 = fragment.increaseTab2 = fragment.increaseTab3 = false;
	}

	static void applySort(AddFragment fragment, String keyword) {
		// Null is stored as an empty keyword and surrounding spaces are trimmed; no search starts
		// here, so the new words apply to the next one.
		fragment.keyword = keyword == null ? "" : keyword.trim();
	}

	/**
	 * Shows the tab whose button (in either row) has that id, or the current tab again for any
	 * other id, from its first page.
	 */
	static void selectTab(AddFragment fragment, int id) {
		// findViewById also finds deeper descendants, so the parent check accepts only a direct
		// button of the row; an id in neither row keeps currentTab and reloads that tab.
		for (RadioGroup group : new RadioGroup[] { fragment.tabGroup, fragment.secondTabGroup }) {
			View button = group.findViewById(id);
			if (button != null && button.getParent() == group) {
				fragment.currentTab = group.indexOfChild(button);
			}
		}
		fragment.tabIndex = fragment.currentTab;
		HeartRadioAdapter adapter = fragment.getListAdapter();
		if (fragment.currentTab == 0) {
			fragment.itemsA.clear();
			fragment.tab0Page = 0;
			fragment.increaseTab0 = false;
			adapter.setItems(fragment.itemsA);
			adapter.notifyDataSetChanged();
			fragment.callTTPodTabSearchingTask(fragment.handler);
			return;
		}
		// Tabs 1 to 3 share itemsB, so it is cleared and shown empty before the chosen tab
		// searches from offset 0.
		fragment.itemsB.clear();
		adapter.setItems(fragment.itemsB);
		adapter.notifyDataSetChanged();
		if (fragment.currentTab == 1) {
			fragment.tab1Page = 0;
			fragment.increaseTab1 = false;
			fragment.callTTPodSongSearchingTask(fragment.handler);
		} else if (fragment.currentTab == 2) {
			fragment.tab2Page = 0;
			fragment.increaseTab2 = false;
			fragment.callTTPodArtistSearchingTask(fragment.handler);
		} else {
			fragment.tab3Page = 0;
			fragment.increaseTab3 = false;
			fragment.callTTPodAlbumSearchingTask(fragment.handler);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only a hide event from the menu causes a redraw; it is posted to handler rather than run
		// inside update, and clearPendingLoad can still cancel it.
		if (data instanceof MenuEvent && ((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
			handler.post(new NotifyDataRunnable(this));
		}
	}
}
