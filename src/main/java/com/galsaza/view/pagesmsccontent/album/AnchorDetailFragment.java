/*
 * Shows the albums of one anchor in a list, fetched page by page through XimalayaRequest.
 * setAnchor must be called before the views are built, because initViews reads the anchor's name
 * for the title and loadData sends its id. initViews sets up the list adapter and image loader,
 * and onActivityCreated starts the first load. The static helpers act on a fragment passed to
 * them, changing its loading flag, items and adapter. toAlbumList turns search items into XmlyItem
 * rows, and appendItems adds rows to items and hands the whole list to the adapter.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.ximalaya.api.XimalayaCallback;
import com.galsaza.action.ximalaya.api.XimalayaRequest;
import com.galsaza.xmly.adapter.AnchorDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.data.SearchAlbumItem;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;

public final class AnchorDetailFragment extends BaseMusicFragment {
	Handler handler;
	/**
	 * Guards loadData so only one request is pending at a time; loadData sets it and only
	 * finishLoading clears it.
	 */
	boolean loading;
	private TextView titleView;
	private Button backButton;
	private ImageView moreButton;
	private XmlyItem anchor;
	/**
	 * Collects every page appended so far; it is created in the constructor and never reassigned,
	 * so it is never null.
	 */
	List<XmlyItem> items;
	/**
	 * True when the last list passed to appendItems had at least one element.
	 */
	boolean hasData;
	/**
	 * Page number sent with each request; it starts at 1.
	 */
	int page;
	AnchorDetailAdapter adapter;
	/**
	 * Image loader created in initViews; while it is null, onPause and loadData skip cancelling
	 * image loads.
	 */
	ImageLoader2 playManager;
	private Resources resources;
	XimalayaCallback callback;

	public AnchorDetailFragment() {
		super();
		handler = new Handler();
		loading = false;
		titleView = null;
		backButton = null;
		moreButton = null;
		anchor = null;
		items = new ArrayList<XmlyItem>();
		hasData = false;
		page = 1;
		adapter = null;
		playManager = null;
		resources = null;
		// One callback is built here and reused for every request the fragment sends.
		callback = new LoadRequestListener(this);
		return;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.frag_menu_xmly_anchor_detail;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.setLoading(true);
		this.loadData();
		return;
	}

	public final void onDataCleared() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public final void onPause() {
		super.onPause();
		if(this.playManager != null) {
			// cancelAll is static, so the instance check decides only whether cancelling happens
			// at all.
			ImageLoader2.cancelAll();
		}

		return;
	}

	@Override
	public final void initViews() {
		this.resources = WAApplication.instance.getResources();
		this.titleView = (TextView)this.rootView.findViewById(R.id.vtitle);
		this.backButton = (Button)this.rootView.findViewById(R.id.vback);
		this.moreButton = (ImageView)this.rootView.findViewById(R.id.vmore);
		this.moreButton.setVisibility(View.VISIBLE);
		this.moreButton.setImageResource(R.drawable.select_icon_menu_search);
		// Throws NullPointerException if setAnchor was not called or the anchor has no name.
		this.titleView.setText(this.anchor.name.toUpperCase());
		String emptyText = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
		if(this.rootView != null) {
			View emptyView = this.rootView.findViewById(R.id.emtpy_textview);
			// The text is replaced only when the empty view exists and the string resource
			// resolved.
			if((((TextView)emptyView) != null) && emptyText != null) {
				((TextView)emptyView).setText(emptyText);
			}
		}

		// The loader is created before the adapter so it can be handed to the adapter below.
		this.playManager = new ImageLoader2(this.getActivity());
		this.initRootViews(this.rootView);
		this.adapter = new AnchorDetailAdapter(this.getActivity());
		this.adapter.setListener(new SearchResultClickListener(this));
		this.adapter.setImageLoader(this.playManager);
		this.listView.setAdapter(this.adapter);
		this.setRefreshing(false);
		return;
	}

	@Override
	public final void bindListeners() {
		this.moreButton.setOnClickListener(new OpenSubFragmentClickListener(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.pullLayout.setOnRefreshListener(new ListPullToRefreshListener(this));
		this.listView.setOnScrollListener(new ScrollLoadIconListener(this));
		return;
	}

	public final boolean usesPullRefresh() {
		return false;
	}

	final void loadData() {
		// A second call while a request is pending does nothing.
		if(!this.loading) {
			this.loading = true;
			if(this.playManager != null) {
				ImageLoader2.cancelAll();
			}

			WAApplication.instance.showLoading(this.getActivity(), true, this.getString(R.string.pleasewait));
			// DismissLoadingRunnable is posted to run 15000 ms, that is 15 seconds, after the
			// request starts.
			this.handler.postDelayed(new DismissLoadingRunnable(this), 15000);
			// The numeric anchor id is sent as a decimal string, so id 42 becomes "42", together
			// with the current page.
			XimalayaRequest.getAnchorAlbums(new StringBuilder().append(this.anchor.id).toString(), this.page, this.callback);
		}

		return;
	}

	static void stopImageLoading(AnchorDetailFragment fragment) {
		if(fragment.playManager != null) {
			ImageLoader2.cancelAll();
		}
	}

	/**
	 * Keeps the input order and skips null elements; an element of another type throws
	 * ClassCastException, and a non-numeric id or tracksCount throws NumberFormatException.
	 */
	static List toAlbumList(List list) {
		List albums = new ArrayList<>();
		int size = list.size();
		for(int index = 0; index < size; ++index) {
			SearchAlbumItem searchItem = (SearchAlbumItem)list.get(index);
			if(searchItem != null) {
				XmlyItem album = new XmlyItem();
				album.coverUrl = searchItem.coverUrlSmall;
				album.id = Integer.parseInt(searchItem.id);
				album.title = searchItem.title;
				album.trackCount = Integer.parseInt(searchItem.tracksCount);
				// at most the first ten characters are kept
				String updatedAt = searchItem.updatedAt;
				if(updatedAt != null) {
					if(updatedAt.length() > 10) {
						updatedAt = updatedAt.substring(0, 10);
					}
				}
				else {
					// A missing update time becomes an empty string rather than null.
					updatedAt = "";
				}

				album.updatedAt = updatedAt;
				albums.add(album);
			}
		}

		return albums;
	}

	/**
	 * A null or empty list adds nothing, but it still clears hasData and runs the empty-state
	 * check again.
	 */
	static void appendItems(AnchorDetailFragment fragment, List list) {
		if(list != null && list.size() != 0) {
			fragment.hasData = true;
		}
		else {
			fragment.hasData = false;
		}

		if(list != null && list.size() > 0) {
			fragment.items.addAll(list);
		}

		AnchorDetailAdapter adapter = fragment.adapter;
		List<XmlyItem> items = fragment.items;
		// With nothing collected at all, refreshing is switched on and the empty view is shown.
		if(items == null || items != null && items.size() <= 0) {
			fragment.setRefreshing(true);
		}
		// Whether the empty view shows depends on all rows collected, not just this page, so an
		// empty later page keeps earlier rows visible.
		fragment.setEmptyVisible(items == null || items.size() <= 0);

		if(adapter != null) {
			// The adapter receives the fragment's own items list, the same object that later pages
			// are added to.
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears the loading flag so the next loadData call can send a request; the return value is
	 * always false.
	 */
	static boolean finishLoading(AnchorDetailFragment fragment) {
		fragment.loading = false;
		return false;
	}

	static void startLoading(AnchorDetailFragment fragment) {
		fragment.setLoading(true);
	}

	/**
	 * Stores the item by reference; its name and id are read later.
	 */
	public final void setAnchor(XmlyItem model) {
		this.anchor = model;
		return;
	}
}
