/*
 * Displays one channel's track list under a banner header, loads it through ChannelLoader, and
 * lets the user play it or save it as a preset. Callers set category, channelId and title before
 * the fragment is shown; onActivityCreated then starts a load whose result arrives in
 * TtpodLoadCallback. The helper classes in this package read and write this fragment's
 * package-private fields directly. Most view updates are posted as Runnables on the shared
 * handler, so they run on that handler's thread in the order they were posted. Tracks are copied
 * into items on pause and stop, so a rebuilt view can reuse them without reloading.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.adapter.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetInfo;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import app.AppConfig;

import java.util.List;
import java.util.Observable;

public final class TtpodFragment extends BaseMusicFragment {
	PTRListView listView;
	SearchResultAdapter adapter;
	TextView emptyLabel = null;
	List<MusicTrack2> items = null;
	Handler handler = new Handler();
	/**
	 * Rank-list channel passed to ChannelLoader and formatted into the preset URL; it stays 0
	 * until setChannelId is called.
	 */
	long channelId = 0;
	Button backButton;
	TextView titleView;
	/**
	 * Used both as the banner image source and as the preset cover URL.
	 */
	String category = "";
	String title = "";
	int searchPage = 1;
	/**
	 * Blocks a second load while one is pending; the load callback and NoMoreResultsNotifier clear
	 * it.
	 */
	boolean isLoading = false;
	/**
	 * Set by onCreate so the next onActivityCreated loads, then cleared, so a view rebuilt without
	 * a new onCreate reuses items.
	 */
	private boolean needsReload = false;
	LoadCallback2 loadCallback = new TtpodLoadCallback(this);
	Resources resources;
	ImageLoader2 imageLoader;
	ImageView headerImage;
	Button presetButton;
	Button playButton;
	/**
	 * Counts reported by the last successful load; loadedCount grows across loads, and when it
	 * equals a nonzero totalCount, everything has been loaded.
	 */
	int totalCount, loadedCount, pageCount;
	private final int pageSize = 50;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_menu_content_ttpod;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores title and page after recreation; a missing title becomes empty, so title is
		// never null.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("mTitle");
			if (title == null) {
				title = "";
			}
			searchPage = savedInstanceState.getInt("mSearchPage");
			isLoading = false;
		}
		needsReload = true;
		imageLoader = new ImageLoader2(getActivity());
		// The banner is scaled to full screen width and two fifths of that width in height, e.g.
		// 1080 wide gives 432 high.
		imageLoader.setImageSize(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString("mTitle", title);
		savedInstanceState.putInt("mSearchPage", searchPage);
		isLoading = false;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isLoading = false;
		// With no reload pending, this reuses the tracks cached by onPause or onStop and only
		// refreshes the empty label.
		if (!needsReload) {
			if (items != null) {
				adapter.setTracks(items);
				adapter.notifyDataSetChanged();
			}
			
			if (null != handler && null != emptyLabel) {
				EmptyLabelUpdater updater = new EmptyLabelUpdater(this);
				handler.post(updater);
			}
		} else {
			showEmptyView(false);
			// A load needs an active playback callback, and isLoading prevents overlapping
			// requests.
			if (WAApplication.instance.getActiveCallback() != null && !isLoading) {
				isLoading = true;
				WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
				// All reported tracks are already loaded (e.g. totalCount 50 and loadedCount 50),
				// so no request is made, and pending posts are dropped before the notifier is
				// queued. A totalCount of 0 means nothing has loaded yet, so it falls through to a
				// request.
				if (totalCount == loadedCount && totalCount != 0) {
					if (null == handler) {
						isLoading = false;
						if (listView.isRefreshing()) {
							listView.onRefreshComplete();
						}
					} else {
						WAApplication.instance.showLoading(getActivity(), false, null);
						handler.removeCallbacksAndMessages(null);
						NoMoreResultsNotifier updater = new NoMoreResultsNotifier(this);
						handler.post(updater);
					}
				} else {
					ChannelLoader.loadChannel(channelId, loadCallback);
				}
			}

			BannerLoadListener bannerCallback = new BannerLoadListener(this);
			// The category string is passed as the image source, with bannerCallback receiving the
			// load result.
			imageLoader.displayImage(category, headerImage, R.drawable.global_banner, bannerCallback);
			if (title != null) {
				titleView.setText(title.toUpperCase());
			}
			needsReload = false;
		}
	}
	
	public final void setCategory(String category) {
		this.category = category;
	}
	
	public final void setChannelId(long channelId) {
		this.channelId = channelId;
	}
	
	/**
	 * Null becomes empty, the same as in onCreate.
	 */
	public final void setTitle(String title) {
		this.title = title;
		if (this.title == null) {
			this.title = "";
		}
	}
	
	@Override
	public void onStop() {
		// Cancels pending image loads, then caches the current tracks in items for
		// onActivityCreated to restore.
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		super.onStop();
		items = adapter.getTracks();
	}
	
	@Override
	public void onPause() {
		// Does the same caching as onStop, so the tracks are kept whichever callback runs last.
		if (imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		super.onPause();
		items = adapter.getTracks();
	}

	@Override
	public final void initTheme() {
		if (AppConfig.edtPassword) {
			presetButton.setVisibility(View.GONE);
		} else {
			presetButton.setVisibility(View.VISIBLE);
		}

		// resources and emptyLabel are assigned in initView, so initView must have run first.
		emptyLabel.setTextColor(resources.getColor(R.color.white));
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	@Override
	public final void initView() {
		// Assigns resources and the views that initTheme, initListeners and onActivityCreated use.
		resources = WAApplication.instance.getResources();
		// The header is inflated without a parent, so its size is set explicitly with the
		// AbsListView.LayoutParams a list header needs: full width by two fifths of that width.
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
		header.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
		headerImage = (ImageView) header.findViewById(R.id.vcontent_header_img);
		presetButton = (Button) header.findViewById(R.id.vpreset);
		playButton = (Button) header.findViewById(R.id.vplay);
		listView = (PTRListView) rootView.findViewById(R.id.vlist);
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		emptyLabel = (TextView) rootView.findViewById(R.id.vlabelempty);
		listView.getRefreshableView().addHeaderView(header);
		titleView.setText(resources.getString(R.string.title_ttpod));
		adapter = new SearchResultAdapter(getActivity());
		listView.setAdapter(adapter);
		
		// Row callbacks route back into this fragment: "more" opens the popup and a tap plays from
		// that row.
		adapter.setOnMoreClickListener(new OnListLoadedListener(this));
		adapter.setOnItemClickListener(new OnItemPlayListener(this));
	}

	@Override
	public final void initListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		presetButton.setOnClickListener(new PresetClickListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));
	}

	@Override
	public final void update(Observable paramObservable, Object paramObject) {
		super.update(paramObservable, paramObject);
		// Handles only the fragment-hide menu event, and only when a handler exists to post to.
		if ((paramObject instanceof MenuEvent)) {
			MenuEvent localMenuEvent = (MenuEvent) paramObject;
			if ((localMenuEvent.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) && (this.handler != null)) {
				this.handler.post(new FragmentHiddenRunnable(this));
			}
		}
	}

	/**
	 * Refreshes the header play button for the active device, then redraws the rows. If tracks are
	 * present but there is no active device, it returns before notifyDataSetChanged.
	 */
	public final void updatePlayState() {
		if (adapter != null) {
			if (adapter.getTracks().size() > 0) {
				DeviceItem localDeviceItem = WAApplication.instance.activeDevice;
				if (localDeviceItem == null) {
					return;
				}
				PlayerStatus localPlayerStatus = localDeviceItem.playerStatus;
				// Shows the device's actual state only when its current song is in this list;
				// otherwise the button is drawn as for STOPPED.
				if (isCurrentPlaying()) {
					String state = localPlayerStatus.getPlayStatus();
					PlayButtonUpdater updater = new PlayButtonUpdater(this, state);
					handler.post(updater);
				} else {
					PlayButtonUpdater updater = new PlayButtonUpdater(this, "STOPPED");
					handler.post(updater);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	// Saves the loaded rank list as a preset.
	void presetTracks() {
		// Saves nothing when the adapter is missing or empty. The URL embeds channelId and always
		// asks for page 1, while page and pageCount record the current search page and the last
		// load's page total.
		if (adapter != null) {
			List<MusicTrack2> list = adapter.getTracks();
			if (list != null && list.size() > 0) {
				PresetInfo preset = new PresetInfo();
				String url = String.format("http://api.dongting.com/channel/ranklist/%s/songs?page=1", "" + channelId);
				preset.activity = getActivity();
				preset.rootView = rootView;
				preset.id = 0L;
				preset.url = url;
				preset.title = title;
				preset.page = searchPage;
				preset.pageCount = pageCount;
				preset.coverUrl = category;
				preset.tracks = list;
				preset.queueName = title + PresetInfo.getNameSuffix();
				preset.sourceName = org.teleal.cling.support.c.a.e.a_2.c;
				preset.editable = false;
				addToPreset(preset);
			}
		}
	}

	// Toggles play/pause if this list is playing, otherwise starts it from the first track.
	void togglePlayback() {
		// Does nothing when there is no active device.
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice != null) {
			PlayerStatus playerStatus = activeDevice.playerStatus;
			if (isCurrentPlaying()) {
				String state = playerStatus.getPlayStatus();
				// STOPPED and PAUSED_PLAYBACK resume and PLAYING pauses. The new state is written
				// back locally and the button redrawn at once, without waiting for the device. Any
				// other state is written back unchanged and leaves the button as it is.
				if (state.equals("STOPPED")) {
					WAApplication.instance.getActiveCallback().play();
					state = "PLAYING";
				} else if (state.equals("PLAYING")) {
					WAApplication.instance.getActiveCallback().pause();
					state = "PAUSED_PLAYBACK";
				} else if (state.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getActiveCallback().play();
					state = "PLAYING";
				}
				playerStatus.setPlayStatus(state);
				handler.post(new PlayButtonUpdater(this, state));
			} else {
				// Otherwise the whole list is started from index 0, as in OnItemPlayListener.
				org.teleal.cling.support.c.a.a.d.a_2 playRequest = new org.teleal.cling.support.c.a.a.d.a_2();
				playRequest.b = title;
				playRequest.c = org.teleal.cling.support.c.a.e.a_2.c;
				playRequest.d = "";
				playRequest.j = false;
				PlaybackService.playTracks(playRequest, adapter.getTracks(), 0);
				FragmentActivity activity = getActivity();
				if (null != activity && activity instanceof MusicContentPagersActivity) {
					BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
				}
			}
		}
	}

	/**
	 * Returns true when any track matches the device's current album entry on title, artist and
	 * album together; an empty list or no active device gives false. It expects adapter and those
	 * three strings to be non-null.
	 */
	final boolean isCurrentPlaying() {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (null != activeDevice) {
			PlayerStatus playerStatus = activeDevice.playerStatus;
			List<MusicTrack2> list = adapter.getTracks();
			for (int i = 0; i < list.size(); i++) {
				MusicTrack2 item = list.get(i);
				if (playerStatus.currentAlbum.title.equals(item.title) 
						&& playerStatus.currentAlbum.artist.equals(item.artist)
						&& playerStatus.currentAlbum.album.equals(item.album)) {
					return true;
				}
			}
		}
		return false;
	}
}
