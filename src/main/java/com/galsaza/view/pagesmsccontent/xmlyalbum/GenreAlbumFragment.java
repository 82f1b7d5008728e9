/*
 * Shows the albums of one category, fetched page by page, with three tabs over the same data. The
 * tabs show arrival order, names in descending order, and newest date first. requestData sends the
 * current page to XmlyApi, and AlbumLoadCallback returns the result to onItemsLoaded.
 * onItemsLoaded appends the page, rebuilds both sorted copies and binds the list for the current
 * sortMode. TabCheckListener and AlbumRefreshListener change sortMode and page and reuse the same
 * path. setCategory has to come before setupViews and requestData.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.xmly.XmlyLoadListener;
import com.galsaza.xmly.adapter.AnchorSimpleAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GenreAlbumFragment extends BaseContentFragment
{
	Handler handler = new Handler();

	// pull to list
	private PullableListView listView = null;
	/**
	 * header 组件
	 */
	private TextView titleView = null;
	private Button backButton = null;
	private ImageView searchButton = null;
	private XmlyItem category = null;

	/**
	 * True from requestData until AlbumLoadCallback reports a result; while it is set, requestData
	 * does nothing, so only one page request is in flight.
	 */
	boolean loading = false;
	private LinearLayout tabLayout;
	private RadioGroup tabGroup = null;
	RadioButton hotButton = null;
	RadioButton recentButton = null;
	RadioButton classicButton = null;
	/**
	 * Selected tab: 0 shows allItems (hot), 1 itemsSortedByName (recent update), 2
	 * itemsSortedByDate (classic); it is set by TabCheckListener.
	 */
	int sortMode = 0;
	/**
	 * Every item loaded so far, with pages appended in arrival order; the two sorted lists are
	 * rebuilt from it after each non-empty page.
	 */
	List<XmlyItem> allItems = new ArrayList<XmlyItem>();
	List<XmlyItem> itemsSortedByName = new ArrayList<XmlyItem>();
	List<XmlyItem> itemsSortedByDate = new ArrayList<XmlyItem>();
	/**
	 * Whether the last page returned any items; AlbumRefreshListener asks for another page only
	 * while this is true.
	 */
	boolean hasMore = false;
	/**
	 * Page number sent with the next request; it starts at 1 and is raised by
	 * AlbumRefreshListener.
	 */
	int page = 1;
	AnchorSimpleAdapter adapter;

	/**
	 * Stays null until setupViews, so image cancellation is skipped before then.
	 */
	ImageLoader2 imageLoader = null;
	private Resources resources = null;
	
	XmlyLoadListener loadCallback = new AlbumLoadCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MenuManager.getInstance().deleteObserver(this);
		AlarmConfigStore.getInstance().deleteObserver(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Shows the requesting state and fetches the first page as soon as the activity exists.
		setRequesting(true);
		requestData();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.frag_menu_xmly_genre_album;
	}

	public boolean isHeaderEnabled() {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
	}

	/**
	 * Starts fetching the current page unless one is already loading. Tagged categories use
	 * fetchTagged by id; others are fetched by id and name. The result arrives in loadCallback.
	 */
	final void requestData() {
		if (!loading) {
			loading = true;
			WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
			if (category.useTag) {
				XmlyApi.fetchTagged(category.id, page, loadCallback);
			} else {
				XmlyApi.fetch(category.id, category.name, page, loadCallback);
			}
		}
	}

	@Override
	public void setupViews() {
		resources = WAApplication.instance.getResources();
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		searchButton = (ImageView) rootView.findViewById(R.id.vmore);

		tabLayout = (LinearLayout) rootView
				.findViewById(R.id.tabhost_layout);
		tabLayout.setVisibility(View.VISIBLE);

		searchButton.setVisibility(View.VISIBLE);
		searchButton.setBackgroundResource(R.drawable.select_icon_menu_search);

		tabGroup = (RadioGroup) rootView
				.findViewById(R.id.vradio_group);
		hotButton = (RadioButton) rootView
				.findViewById(R.id.radio_song);
		recentButton = (RadioButton) rootView
				.findViewById(R.id.radio_album);
		classicButton = (RadioButton) rootView
				.findViewById(R.id.radio_songlist);

		hotButton.setText(resources
				.getString(R.string.txt_xmly_genre_hot));
		recentButton.setText(resources
				.getString(R.string.txt_xmly_genre_recentupdate));
		classicButton.setText(resources
				.getString(R.string.txt_xmly_genre_classic));
		// category is read here without a null check, so setCategory must already have been
		// called.
		titleView.setText(category.title.toUpperCase());

		// 空列表提示文字
		View view = rootView;
		String emptyMessage = WAApplication.instance.getResources().getString(
				R.string.txt_label_nothing);
		if (view != null) {
			View emptyView = view.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				TextView emptyTextView = (TextView) emptyView;
				if (emptyMessage != null) {
					emptyTextView.setText(emptyMessage);
				}
			}
		}

		imageLoader = new ImageLoader2(this.getActivity());

		initRootView(rootView);
		listView = baseListView;
		adapter = new AnchorSimpleAdapter(getActivity());

		adapter.setListener(new AlbumItemClickListener(this));
		adapter.setImageLoader(imageLoader);
		listView.setAdapter(adapter);
		// The empty label stays hidden until a load or a tab change finds nothing to show.
		setEmptyVisible(false);
	}


	@Override
	public void applyTheme() {
		tabLayout.setBackgroundColor(resources
				.getColor(R.color.content_bg));
		tabGroup.setBackgroundColor(resources
				.getColor(R.color.content_bg));
	}


	@Override
	public void bindClickListeners() {
		searchButton.setOnClickListener(new AlbumOpenClickListener(this));

		backButton.setOnClickListener(new BackClickListener(this));

		refreshLayout.setOnRefreshListener(new AlbumRefreshListener(this));
		listView.setOnScrollListener(new AlbumScrollListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	/**
	 * Binds the given list to the adapter for one tab. A null or empty list shows the empty label,
	 * as when switching to a tab with 0 items. Without an adapter, only the empty label is shown.
	 */
	static void showItems(GenreAlbumFragment fragment, int mode, List<XmlyItem> items) {
		AnchorSimpleAdapter adapter = fragment.adapter;

		if (adapter == null) {
			fragment.setEmptyVisible(true);
		} else {
			if (items != null && (items == null || items.size() > 0)) {
				fragment.setEmptyVisible(false);
			} else {
				fragment.setEmptyVisible(true);
			}

			adapter.setSelectedPosition(mode);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Handles one loaded page. A non-empty page sets hasMore, is appended to allItems, and both
	 * sorted lists are rebuilt from the full set. For example, two pages of 20 give 40 items in
	 * each list. An empty page sets hasMore false and changes no list.
	 */
	static void onItemsLoaded(GenreAlbumFragment fragment, List<XmlyItem> items) {
		if (items == null || items.size() == 0) {
			fragment.hasMore = false;
		} else {
			fragment.hasMore = true;
		}

		if (items != null && items.size() > 0) {
			fragment.allItems.addAll(items);
			List<XmlyItem> sortedByName = fragment.allItems;
			List<XmlyItem> sortedByNameList = new ArrayList<XmlyItem>();
			sortedByNameList.addAll(sortedByName);
			// Sorting copies keeps allItems in arrival order.
			Collections.sort(sortedByNameList, new ItemNameComparator(fragment));

			if (fragment.itemsSortedByName == null) {
				fragment.itemsSortedByName = new ArrayList<XmlyItem>();
			}

			fragment.itemsSortedByName.clear();
			fragment.itemsSortedByName.addAll(sortedByNameList);
			List<XmlyItem> sortedByDate = fragment.allItems;
			List<XmlyItem> sortedByDateList = new ArrayList<XmlyItem>();
			sortedByDateList.addAll(sortedByDate);
			Collections.sort(sortedByDateList, new ItemDateComparator(fragment));

			if (fragment.itemsSortedByDate == null) {
				fragment.itemsSortedByDate = new ArrayList<XmlyItem>();
			}

			fragment.itemsSortedByDate.clear();
			fragment.itemsSortedByDate.addAll(sortedByDateList);
		}

		AnchorSimpleAdapter adapter = fragment.adapter;
		List<XmlyItem> itemList = null;

		if (fragment.sortMode == 0) {
			itemList = fragment.allItems;
		} else if (fragment.sortMode == 1) {
			itemList = fragment.itemsSortedByName;
		} else if (fragment.sortMode == 2) {
			itemList = fragment.itemsSortedByDate;
		}

		// This only turns the empty label on; a non-empty result does not hide it here.
		if (itemList == null || (itemList != null && itemList.size() <= 0)) {
			fragment.setEmptyVisible(true);
		}

		if (adapter != null) {
			adapter.setSelectedPosition(fragment.sortMode);
			adapter.setItems(itemList);
			adapter.notifyDataSetChanged();
		}
	}

	static void showRequesting(GenreAlbumFragment fragment) {
		fragment.setRequesting(true);
	}

	/**
	 * 设置分类
	 * 
	 * @param category
	 */
	public void setCategory(XmlyItem category) {
		// Must be called before the views are set up or data is requested, since both read the
		// category.
		this.category = category;
	}
}
