/*
 * Shows one album's tracks under a blurred cover header, fetches them page by page and keeps the
 * header play button in step with the device's player. The album must be supplied through setAlbum
 * first, because setupViews and loadAlbumTracks both dereference it. Fetch results arrive in
 * AlbumTrackLoadCallback, which appends them to items and pushes them into the adapter. Small
 * listener classes in this package drive the buttons and gestures and reach back into the
 * package-private fields. Play-button updates run as a chain of Runnables posted to the shared
 * handler.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.xmly.XmlyLoadListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.xmly.adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class AlbumDetailFragment extends BaseContentFragment {
	private Button chooseButton;
	private ImageView headerImage;
	private ImageLoader2 headerLoader;
	private Button presetButton;
	Button playButton;
	/**
	 * First visible list position and one past the last, header included; ScrollListener records
	 * them so thumbnails can load once scrolling stops.
	 */
	int firstVisible;
	int lastVisible;
	/**
	 * Created with the no-argument constructor, so it posts to the Looper of the thread that
	 * constructs the fragment; every refresh task in this package runs through it in posting
	 * order.
	 */
	Handler handler;
	/**
	 * Set while a page fetch is in flight, so repeated load-more gestures start no second request;
	 * both load callbacks clear it.
	 */
	boolean loading;
	PlaylistAdapter adapter;
	private TextView titleView;
	private Button backButton;
	private ImageView moreButton;
	XmlyItem album;
	ImageLoader2 thumbLoader;
	/**
	 * Tracks from every page fetched so far; the load callback appends to it and hands it whole to
	 * the adapter.
	 */
	List<MusicTrack2> items;
	/**
	 * True when the last fetched page held at least one playable track; only then does load-more
	 * advance the page.
	 */
	boolean hasMore;
	int page;
	AbsListView.OnScrollListener scrollListener;
	XmlyLoadListener loadCallback;

	public AlbumDetailFragment() {
		handler = new Handler();
		loading = false;
		chooseButton = null;
		titleView = null;
		backButton = null;
		moreButton = null;
		album = null;
		thumbLoader = null;
		items = new ArrayList();
		hasMore = false;
		page = 1;
		scrollListener = new ScrollListener(this);
		loadCallback = new AlbumTrackLoadCallback(this);
	}

	/**
	 * Clears the shared image cache, but only after setupViews has created the adapter.
	 */
	public final void onPause() {
		super.onPause();
		if (adapter != null)
			com.galsaza.action.image.ImageLoader2.clearCache();
	}

	public final void setupViews() {
		android.view.View headerView = View.inflate(getActivity(),
				R.layout.frag_menu_content_ttpod_viewheader, null);
		// The header is two fifths of the screen width tall, for example 432 pixels on a
		// 1080-pixel-wide screen, matching the size given to headerLoader in onCreate.
		android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
		headerView.setLayoutParams(layoutparams);
		headerImage = (ImageView) headerView.findViewById(R.id.vcontent_header_img);
		presetButton = (Button) headerView.findViewById(R.id.vpreset);
		playButton = (Button) headerView.findViewById(R.id.vplay);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (ImageView) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
		titleView.setText(album.title.toUpperCase());
		View emptyRoot = rootView;
		String emptyText = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
		if (emptyRoot != null) {
			View emptyView = emptyRoot.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				TextView emptyTextView = (TextView) emptyView;
				if (emptyText != null)
					emptyTextView.setText(emptyText);
			}
		}
		thumbLoader = new ImageLoader2(getActivity());
		initContentViews(rootView);
		PlaylistAdapter playlistadapter = new PlaylistAdapter(getActivity());
		playlistadapter.setMoreListener(new TrackItemClickListener(this));
		playlistadapter.setItemListener(new TrackListLoadListener(this));
		adapter = playlistadapter;
		adapter.setImageLoader(thumbLoader);
		// The header must be added before setAdapter, because older ListView versions reject
		// addHeaderView once an adapter is set; it also shifts every track's list position up by
		// one.
		listView.addHeaderView(headerView);
		listView.setOnScrollListener(scrollListener);
		listView.setAdapter(adapter);
		setEmptyVisible(false);
		chooseButton = (Button) rootView.findViewById(R.id.dlg_xmly_choose_setsup_btn);
	}

	final void loadAlbumTracks() {
		// Without an active callback the empty view is shown and no fetch starts; otherwise the
		// empty view is hidden before the loading check.
		if (WAApplication.instance.getActiveCallback() == null) {
			setEmptyVisible(true);
			return;
		}
		setEmptyVisible(false);
		if (loading) {
			return;
		}
		loading = true;
		if (thumbLoader != null)
			com.galsaza.action.image.ImageLoader2.clearCache();
		WAApplication.instance.showLoading(getActivity(), true,
				getString(R.string.pleasewait));
		// Results arrive in loadCallback, which clears loading; the current page decides which
		// slice of the album is requested.
		XmlyApi.fetchAlbumTracks(album.id, page, loadCallback);
	}

	/**
	 * Reports whether the device's current item matches any loaded track on title, album and
	 * creator together, and returns false when no device is active. The adapter must already
	 * exist.
	 */
	final boolean containsCurrentTrack() {
		boolean flag = false;
		DeviceItem deviceitem = WAApplication.instance.activeDevice;
		if (deviceitem != null) {
			PlayerStatus playerstatus = deviceitem.playerStatus;
			List list = adapter.getTracks();
			for (int i = 0; i < list.size(); i++) {
				MusicTrack2 musictrack2 = (MusicTrack2) list.get(i);
				if (playerstatus.currentAlbum.title.equals(musictrack2.title)
						&& playerstatus.currentAlbum.album.equals(musictrack2.album)
						&& playerstatus.currentAlbum.creator.equals(musictrack2.creator))
					return true;
			}

		}
		return flag;
	}

	public final void setAlbum(XmlyItem xmlyItem) {
		album = xmlyItem;
	}

	public final void bindClickListeners() {
		moreButton.setOnClickListener(new OpenFragmentClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		chooseButton.setOnClickListener(new ShowMenuClickListener(this));
		presetButton.setOnClickListener(new AddAllClickListener(this));
		playButton.setOnClickListener(new PlayToggleClickListener(this));
	}

	public final void updatePlayButtonVisibility() {
		super.updatePlayButtonVisibility();
		if (AppConfig.edtPassword)
			presetButton.setVisibility(View.GONE);
		else
			presetButton.setVisibility(View.VISIBLE);
	}

	protected final int getLayoutResId() {
		return R.layout.frag_menu_xmly_anchor_detail;
	}

	/**
	 * Runs after onCreate, so headerLoader already exists; the cover loads with a banner
	 * placeholder and is shown blurred through PlaceholderImageCallback.
	 */
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		setLoadMoreEnabled(true);
		loadAlbumTracks();
		PlaceholderImageCallback placeholderimagecallback = new PlaceholderImageCallback(
				this);
		headerLoader.displayImage(album.coverUrl, headerImage, R.drawable.global_banner,
				placeholderimagecallback);
	}

	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		headerLoader = new ImageLoader2(getActivity());
		headerLoader.setImageSize(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
	}

	public final void update(Observable observable, Object obj) {
		super.update(observable, obj);
		// Only a fragment-hide menu event triggers a redraw, and the redraw is posted to the
		// handler rather than run inline.
		if (obj instanceof MenuEvent) {
			MenuEvent menuevent = (MenuEvent) obj;
			if (menuevent.getType() == MenuEventType.TYPE_FRAGMENT_HIDE
					&& handler != null)
				handler.post(new AdapterRefreshTask(this));
		}
	}

}
