/*
 * Shows one album's tracks in a pull-to-refresh list under a header with a blurred cover, a
 * play-all button and a preset button. onCreateView inflates or reuses the root view and runs
 * initViews, bindListeners and updateViewState. onActivityCreated then builds the
 * SongSearchAdapter, starts the cover load and calls refreshList for the first page. setAlbumInfo
 * must be called before these lifecycle methods, since both read albumInfo without a null check.
 * Pages come back through AlbumLoadCallback, which updates the loading flag and counters and posts
 * list changes to handler; menu events of type TYPE_FRAGMENT_HIDE make the fragment refresh its
 * play button.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.qingting.DeviceManager;
import com.galsaza.action.qingting.LoadTask;
import com.galsaza.action.qingting.PlaybackController;
import com.galsaza.adapter2.SongSearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetInfo;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qingting.SongConverter;
import com.galsaza.model.qingting.SongItem;
import com.galsaza.model.qingting.album.AlbumInfo;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class AlbumDetailFragment extends BaseContentFragment implements Observer {
	public View headView = null;
	public TextView titleView = null;
	public Button backButton = null;
	public ImageView moreButton = null;
	public ImageView headerBackground = null;
	public ImageView playButton = null;
	public ImageView presetButton = null;
	/**
	 * Created on the thread that constructs the fragment, so posted tasks run on that thread's
	 * looper; refreshList may clear every pending task on it.
	 */
	public Handler handler = new Handler();
	/**
	 * Set through setAlbumInfo before the view is built; it is cast to AlbumInfo wherever title or
	 * albumId is read, so it must be an AlbumInfo instance or those casts throw.
	 */
	AlbumItem albumInfo = null;
	/**
	 * Set by setCurrentSong together with currentSongSet; isCurrentSongMissing reads currentSong
	 * without a null check.
	 */
	SongItem currentSong = null;
	boolean currentSongSet = false;
	/**
	 * ImageLoader2 that loads the cover into headerBackground; refreshList and PullRefreshListener
	 * only test it for null before cancelling all image loads.
	 */
	public ImageLoader2 loadingDialog = null;
	/**
	 * Page number sent with each album request, starting at 1; PullRefreshListener raises it by
	 * one before a load only while hasMore is true.
	 */
	int pageIndex = 1;
	/**
	 * Keeps refreshList from starting a second request; set when a request starts and cleared by
	 * AlbumLoadCallback on success or failure and by NoMoreResultsTask.
	 */
	boolean loadingInProgress = false;
	/**
	 * Cleared when a load fails; PullRefreshListener advances pageIndex only while it is true.
	 */
	boolean hasMore = false;
	private final int pageSize = 50;
	/**
	 * Total song count from the last successful load; together with loadedCount it decides whether
	 * refreshList requests another page.
	 */
	int totalCount = 0;
	/**
	 * Running sum of the sizes of all pages received, e.g. pages of 50 and 23 for an album of 73
	 * give 73, and the next refreshList then reports that nothing more is left.
	 */
	int loadedCount = 0;
	private Resources resources = null;
	/**
	 * Songs that showEmptyIfNoSongs and onFailure test for emptiness; on failure it is handed to
	 * UpdateListTask as the adapter's new items.
	 */
	List<SongItem> pendingList = null;
	/**
	 * One callback instance serves every page request of this fragment.
	 */
	LoadTask callback = new AlbumLoadCallback(this);
	/** The track list (R.id.content_view) and its pull-to-refresh layout (R.id.refresh_view). */
	PullableListView listView = null;
	PullToRefreshLayout pullLayout = null;

	/** Finds the track list and its pull-to-refresh layout in the page's view. */
	final void bindTitleBar(View root) {
		pullLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		listView = (PullableListView) root.findViewById(R.id.content_view);
	}

	/** A load ended: the pull-to-refresh layout closes. */
	final void updateLoadingState() {
		// Both indicators are closed, so the same call works after success, failure and the
		// no-more-results path.
		pullLayout.refreshCompleted();
		pullLayout.loadmoreCompleted();
	}

	/** The song that the page was opened for plays once; later pages only add to the list. */
	static void clearCurrentSongSet(AlbumDetailFragment fragment) {
		fragment.currentSongSet = false;
	}

	/** A page with no songs: the empty view shows when the list holds none. */
	static void showEmptyIfNoSongs(AlbumDetailFragment fragment) {
		// A null list counts as empty.
		fragment.setEmptyVisible(fragment.pendingList == null || fragment.pendingList.isEmpty());
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reset so that the refreshList call at the end is not skipped when a previous load left
		// the flag set.
		loadingInProgress = false;
		loadingDialog = new ImageLoader2(this.getActivity());
		// The cover is requested at full screen width and the header-height dimension.
		int width = WAApplication.instance.screenWidth;
		int height = (int)this.getResources().getDimension(R.dimen.ttpod_header_height);
		loadingDialog.setImageSize(width, height);
		SongSearchAdapter adapter = new SongSearchAdapter(getActivity());
		adapter.setImageBaseUrl(albumInfo.coverUrl);
		adapter.setSourceName(albumInfo.name);
		// Row taps go to PlaylistAddCallback, which plays the whole album from the tapped row; the
		// adapter's more action goes to ResetCallback.
		adapter.setMoreListener(new ResetCallback(this));
		adapter.setItemClickListener(new PlaylistAddCallback(this));
		// The header was added in initViews before this call, so the ListView wraps the adapter in
		// a HeaderViewListAdapter, which getListAdapter unwraps.
		this.listView.setAdapter(adapter);
		// AlbumImageLoader shows the loaded cover blurred; global_banner is the fallback drawable.
		loadingDialog.display(albumInfo.coverUrl, headerBackground, R.drawable.global_banner, new AlbumImageLoader(this));
		// Requests the first page, pageIndex 1.
		refreshList();
	}

	public AlbumDetailFragment() {
	}

	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		// The inflated root is kept across view recreations; a reused root is detached from its
		// old parent first, because Android throws when a view that still has a parent is attached
		// again.
		if (this.rootView == null)
			this.rootView = paramLayoutInflater.inflate(R.layout.frag_qingting_basechoice_albuminfo_detail, null);
		else if (this.rootView.getParent() != null)
			((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
		// initViews must run first, since bindListeners and updateViewState use the views and
		// resources it looks up.
		initViews();
		bindListeners();
		updateViewState();
		return this.rootView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		ImageLoader2.cancelAll();
	}

	@Override
	public final void initViews() {
		// Kept for updateViewState, which reads the background color from it.
		this.resources = WAApplication.instance.getResources();
		titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
		backButton = (Button) this.rootView.findViewById(R.id.vback);
		moreButton = (ImageView) this.rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setImageResource(R.drawable.select_icon_menu_search);
		// The header and its buttons are built only once, so recreated views reuse the same header
		// and the same button references.
		if (headView == null) {
			headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout, null);
			int width = WAApplication.instance.screenWidth;
			// Header height is two fifths of the screen width, e.g. 1080 px wide gives 1080 * 2 /
			// 5 = 432 px.
			int height = width * 2 / 5;
			headView.setLayoutParams(new android.widget.AbsListView.LayoutParams(width, height));
			headerBackground = (ImageView) headView.findViewById(R.id.vhead_favorite_bg);
			playButton = (ImageView) headView.findViewById(R.id.vplay);
			presetButton = (ImageView) headView.findViewById(R.id.vpreset);
		}
		// listView must be bound here before it is asked for header views below.
		bindTitleBar(rootView);
		// Adds the header only when the list has none, so a reused root does not get a second
		// copy.
		if (this.listView.getHeaderViewsCount() == 0)
			this.listView.addHeaderView(headView);
		// The title is the album title in upper case; albumInfo must already be set.
		titleView.setText(((AlbumInfo) albumInfo).title.toUpperCase());
		View view = this.rootView;
		if (view != null) {
			TextView textview = (TextView) view.findViewById(R.id.emtpy_textview);
			if (textview != null) {
				textview.setText(R.string.my_music_no_songs_label);
			}
		}
	}

	@Override
	public final void bindListeners() {
		this.moreButton.setOnClickListener(new OpenFragmentClickListener(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.presetButton.setOnClickListener(new ReloadPageClickListener(this));
		this.playButton.setOnClickListener(new RefreshClickListener(this));
		this.pullLayout.setOnRefreshListener(new PullRefreshListener2(this));
		this.pullLayout.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * Get the list adapter of the underlying list.
	 * 
	 * @return The song list adapter.
	 */
	public final SongSearchAdapter getListAdapter() {
		if (listView == null) {
			return null;
		}
		SongSearchAdapter adapater = null;
		// With header views present the ListView returns a HeaderViewListAdapter, so the
		// SongSearchAdapter set in onActivityCreated is taken from inside it; null is returned
		// before the list is bound.
		if (listView.getAdapter() instanceof android.widget.HeaderViewListAdapter) {
			adapater = (SongSearchAdapter) ((android.widget.HeaderViewListAdapter) this.listView.getAdapter())
					.getWrappedAdapter();
		} else {
			adapater = (SongSearchAdapter) listView.getAdapter();
		}
		return adapater;
	}

	public final void updateViewState() {
		if (app.AppConfig.edtPassword) {
			this.presetButton.setVisibility(View.GONE);
		} else {
			this.presetButton.setVisibility(View.VISIBLE);
		}
		this.rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	public final void setAlbumInfo(AlbumItem albumitem) {
		albumInfo = albumitem;
	}

	public final void setCurrentSong(SongItem songitem) {
		// When albumInfo is already set, artist, album and creator of the caller's SongItem are
		// all overwritten with the album title; otherwise the song keeps its own fields.
		currentSongSet = true;
		currentSong = songitem;
		if (albumInfo != null) {
			currentSong.artist = ((AlbumInfo) albumInfo).title;
			currentSong.album = ((AlbumInfo) albumInfo).title;
			currentSong.creator = ((AlbumInfo) albumInfo).title;
		}
	}

	/**
	 * Check whether the current song is absent from the given list.
	 * 
	 * @param list
	 *            The songs to search.
	 * @return True if no song in the list matches the current song.
	 */
	final boolean isCurrentSongMissing(List list) {
		// A song counts as present only when trackId, album and creator all match; null items are
		// skipped and an empty list gives true.
		boolean missing = true;
		int size = list.size();
		for (int index = 0; index < size; index++) {
			SongItem song = (SongItem) list.get(index);
			if (song != null && song.trackId.equals(currentSong.trackId) && song.album.equals(currentSong.album)
					&& song.creator.equals(currentSong.creator)) {
				missing = false;
			}
		}
		return missing;
	}

	/**
	 * Toggle playback if the album is playing, otherwise play the whole album from the start.
	 */
	final void togglePlayAll() {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		// Nothing happens without an active device.
		if (activeDevice == null) {
			return;
		}
		PlayerStatus status = activeDevice.playerStatus;
		// For an album already playing the button toggles: STOPPED and PAUSED_PLAYBACK start
		// playback, PLAYING pauses, and any other state is written back unchanged.
		if (isCurrentAlbumPlaying()) {
			String state = status.getPlayState();
			if (state.equals("STOPPED")) {
				WAApplication.instance.getPlayController().play();
				state = "PLAYING";
			} else if (state.equals("PLAYING")) {
				WAApplication.instance.getPlayController().pause();
				state = "PAUSED_PLAYBACK";
			} else if (state.equals("PAUSED_PLAYBACK")) {
				WAApplication.instance.getPlayController().play();
				state = "PLAYING";
			}
			// The new state is stored in the shared PlayerStatus at once, so later checks such as
			// refreshPlayState see it.
			status.setPlayState(state);
			updatePlayButton(state);
		} else {
			// Otherwise every non-null adapter song becomes a MusicTrack2 with album, artist and
			// creator set to the album title, and playback starts at index 0.
			SongSearchAdapter adapter = getListAdapter();
			if (adapter != null) {
				int count = adapter.getItems() == null ? 0 : adapter.getItems().size();
				List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
				for (int index = 0; index < count; index++) {
					SongItem song = adapter.getItems().get(index);
					if (song != null) {
						MusicTrack2 track = SongConverter.toMusicTrack(song);
						track.album = ((AlbumInfo) albumInfo).title;
						track.artist = ((AlbumInfo) albumInfo).title;
						track.creator = ((AlbumInfo) albumInfo).title;
						tracks.add(track);
					}
				}
				a_2 playsongrequest = new a_2();
				playsongrequest.b = albumInfo.name;
				playsongrequest.c = "Qingtingfm";
				playsongrequest.d = "";
				playsongrequest.j = false;
				PlaybackService.playList(playsongrequest, tracks, 0);
				// Opens the bottom player and shows a wait indicator that closes after three
				// seconds.
				showPlayLoading();
			}
		}
	}

	/**
	 * Add the songs of the album as a preset.
	 */
	final void addAlbumToPreset() {
		SongSearchAdapter adapter = getListAdapter();
		if (adapter != null) {
			int count = adapter.getItems() == null ? 0 : adapter.getItems().size();
			// Unlike the play paths, the tracks are converted as they are, without the album title
			// copied into their fields.
			List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
			for (int index = 0; index < count; index++) {
				SongItem song = adapter.getItems().get(index);
				if (song != null) {
					tracks.add(SongConverter.toMusicTrack(song));
				}
			}
			PresetInfo preset = new PresetInfo();
			preset.activity = getActivity();
			preset.parentView = rootView;
			preset.id = 0L;
			preset.description = "";
			preset.name = albumInfo.name;
			preset.position = 0;
			preset.type = 0;
			preset.imageUrl = albumInfo.coverUrl;
			preset.tracks = tracks;
			// The queue name is the album name plus the suffix _#~qingting, e.g. Jazz becomes
			// Jazz_#~qingting.
			preset.queueName = albumInfo.name + "_#~qingting";
			preset.source = "Qingtingfm";
			preset.isLocal = false;
			addToPreset(preset);
		}
	}

	/**
	 * Update the play button to reflect the new state.
	 * 
	 * @param state
	 *            The current player state.
	 */
	private void updatePlayButton(String state) {
		// STOPPED and PAUSED_PLAYBACK set the pause drawable and PLAYING the play drawable; any
		// other string leaves the background as it was.
		if (state.equals("STOPPED")) {
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (state.equals("PLAYING")) {
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (state.equals("PAUSED_PLAYBACK")) {
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}

	/**
	 * Check if an song from the album is playing currently.
	 * 
	 * @return True if an song from the album is playing, false otherwise.
	 */
	final boolean isCurrentAlbumPlaying() {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice == null) {
			return false;
		}
		PlayerStatus status = activeDevice.playerStatus;
		SongSearchAdapter listAdapter = getListAdapter();
		if (listAdapter == null) {
			return false;
		}
		List<SongItem> songs = listAdapter.getItems();
		// Returns true at the first list song whose trackId, album and creator equal those of the
		// device's currentAlbum; the adapter's item list must not be null here.
		for (int index = 0; index < songs.size(); index++) {
			SongItem song = songs.get(index);
			if (song.trackId.equals(status.currentAlbum.trackId) && status.currentAlbum.album.equals(song.album)
					&& status.currentAlbum.creator.equals(song.creator)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Update the play button for the current album and refresh the list.
	 */
	public final void refreshPlayState() {
		SongSearchAdapter adapter = getListAdapter();
		if (adapter == null) {
			return;
		}
		List<SongItem> list = adapter.getItems();
		// The button is updated only when the list has songs; it shows the device state for this
		// album, or the stopped look when another album plays.
		if (list != null && list.size() > 0) {
			DeviceItem activeDevice = WAApplication.instance.activeDevice;
			// Without an active device the method returns before notifyDataSetChanged, so the rows
			// are not redrawn either.
			if (activeDevice == null) {
				return;
			}
			PlayerStatus status = activeDevice.playerStatus;
			if (isCurrentAlbumPlaying()) {
				updatePlayButton(status.getPlayState());
			} else {
				updatePlayButton("STOPPED");
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Only a MenuEvent of type TYPE_FRAGMENT_HIDE triggers a refresh; other notifications are
		// ignored.
		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			if (event.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				// This will need to be run within the main looper.
				handler.post(new RefreshPlayStateTask(this));
			}
		}
	}

	final void showPlayLoading() {
		// The host activity must be a MusicContentPagersActivity, or this cast throws.
		MusicContentPagersActivity activity = (MusicContentPagersActivity) getActivity();
		BottomPlayFragment.setPanelExpanded(activity, true);
		WAApplication.instance.showLoading(getActivity(), true, getActivity().getString(R.string.pleasewait));
		// HideLoadingTask closes the indicator after 3000 ms whether or not playback has started.
		handler.postDelayed(new HideLoadingTask(this), 3000);
	}

	final void refreshList() {
		// A request already running makes this call a no-op, so repeated pulls cannot stack
		// requests.
		if (loadingInProgress) {
			return;
		}
		if (loadingDialog != null) {
			ImageLoader2.cancelAll();
		}
		loadingInProgress = true;
		WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources().getString(
				R.string.pleasewait));
		// HideLoadingDelayedTask closes the indicator after 15 seconds in case no result arrives.
		handler.postDelayed(new HideLoadingDelayedTask(this), 15000);
		setEmptyVisible(false);
		// All songs are loaded once totalCount equals loadedCount and is not zero; both are zero
		// before any successful load, so the first call always requests, e.g. total 73 and loaded
		// 73 leads to the no-more message.
		if (totalCount == loadedCount && totalCount != 0) {
			if (handler == null) {
				WAApplication.instance.showLoading(getActivity(), false, null);
			} else {
				// Clears every pending task on handler, including the 15-second hide just posted,
				// before the no-more task runs.
				handler.removeCallbacksAndMessages(null);
				handler.post(new NoMoreResultsTask(this));
			}
		} else {
			// Each request asks for page pageIndex of the album for DeviceManager's device, and
			// the answer arrives at callback.
			DeviceManager.init();
			AlbumInfo albumInfo2 = (AlbumInfo) albumInfo;
			PlaybackController.loadAlbumSongs(DeviceManager.getInstance().device, albumInfo2.albumId, pageIndex, callback);
		}
	}

	/**
	 * Called by ResetCallback; its body is empty.
	 */
	public static void noop() {
	}

}
