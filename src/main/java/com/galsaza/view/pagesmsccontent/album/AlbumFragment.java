/*
 * Shows one album as a cover header with preset and play buttons above a paged list of its tracks,
 * loading 50 tracks per page and keeping the play button in step with the active device. The album
 * field must be set before the view is created, because initViews and onViewCreated read it. Track
 * pages are requested through requestTracks and return on AlbumListRequestListener.
 * AlbumTracksAppendRunnable then appends them to tracks on the handler and posts
 * SyncPlayStateRunnable. Clicks, pull-ups and menu events are handled by small listener classes in
 * this package that read and write the fragment's package-private fields directly.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.ximalaya.request.AlbumRequest;
import com.galsaza.action.ximalaya.request.AlbumRequestCallback;
import com.galsaza.xmly.list.AnchorListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.ximalaya.XimalayaItem;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 专辑详细页面
 */
public final class AlbumFragment extends BaseMusicFragment {

	private ImageView headerImage;
	private Button presetButton;
	/**
	 * Package-private so that PlayButtonStateRunnable can swap its background.
	 */
	Button playButton;
	protected Button backButton;
	protected TextView titleView;
	/**
	 * Created in onCreate and sized to the header; the adapter uses the same loader for its rows.
	 */
	private ImageLoader2 imageLoader = null;
	private ImageView moreImage = null;
	private Resources resources = null;

	/**
	 * Must be set by the caller before the view is created; initViews, onViewCreated and several
	 * listeners read it without a null check.
	 */
	XimalayaItem album = null;
	/**
	 * The 1-based page asked for next. LoadNextPageRunnable advances it only while hasMore is
	 * true, and LoadAlbumClickListener copies it together with pageSize into its request.
	 */
	int pageIndex = 1;
	int pageSize = 50;
	/**
	 * Every track loaded so far, in arrival order; AlbumTracksAppendRunnable appends each page
	 * here and hands this same list to the adapter.
	 */
	List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();

	AnchorListAdapter adapter = null;
	/**
	 * Set by requestTracks and cleared by AlbumTracksAppendRunnable, so a second request made
	 * while one is out is ignored.
	 */
	boolean loading = false;
	/**
	 * True when the last page held at least one track. After a page with 0 tracks, pageIndex stays
	 * put, so the next pull-up asks for the same page again.
	 */
	boolean hasMore = false;
	/**
	 * Handler() with no arguments binds to the looper of the constructing thread; every runnable
	 * posted here touches views, so that thread must be the UI thread.
	 */
	Handler handler = new Handler();

	/**
	 * One callback object serves every track request this fragment makes.
	 */
	private AlbumRequestCallback requestListener = new AlbumListRequestListener(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept across view recreation, so its header, adapter and listeners are
		// set up once; a reused view is detached from its old parent first, as adding a view that
		// still has a parent throws.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.ptr_list_view_basefrag, container, false);
			initViews();
			bindListeners();
		} else {
			if (rootView.getParent() != null) {
				ViewGroup vg = (ViewGroup) rootView.getParent();
				vg.removeView(rootView);
			}
		}

		// The preset button is hidden whenever AppConfig.edtPassword is set;
		// refreshPresetVisibility applies the same rule later without rebuilding the view.
		if (AppConfig.edtPassword) {
			presetButton.setVisibility(View.GONE);
		} else {
			presetButton.setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pending loads are cancelled through a static method, called only once this fragment has
		// built its own loader.
		if (imageLoader != null) {
			ImageLoader2.cancelPending();
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			MenuEvent e = (MenuEvent) data;
			// Hiding a fragment redraws the list and then resyncs the play button; both go to the
			// same handler, so the redraw runs first.
			if (e.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				if (handler != null) {
					handler.post(new NotifyAdapterRunnable(this));
				}
				if (handler != null) {
					handler.post(new SyncPlayStateRunnable(this));
				}

			}
		}
	}

	/**
	 * Whether the track playing on the active device belongs to this album's list.
	 */
	final boolean isCurrentAlbumPlaying() {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice == null) {
			return false;
		}
		PlayerStatus status = activeDevice.playerStatus;
		// A track counts only if title, album and artist all match; only tracks already handed to
		// the adapter are compared.
		List<MusicTrack2> items = adapter.getItems();
		for (int i = 0; i < items.size(); ++i) {
			MusicTrack2 track = items.get(i);
			if (status.currentAlbum.title.equals(track.title) && status.currentAlbum.album.equals(track.album)
					&& status.currentAlbum.artist.equals(track.artist)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader2(getActivity());
		// Header images are decoded at screen width by two fifths of it, e.g. 1080 by 432 pixels.
		imageLoader.setImageSize(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request starts before the cover loads; album must already be set or both lines fail.
		// A view recreated over tracks already listed keeps them rather than appending the page
		// again.
		if (tracks.size() <= 0) {
			requestTracks();
		}
		AlbumImageLoadListener listener = new AlbumImageLoadListener(this);
		imageLoader.displayImage(album.coverUrl, headerImage, R.drawable.global_banner, listener);
	}

	final void requestTracks() {
		if (!loading) {
			loading = true;

			String tip = resources.getString(R.string.pleasewait);
			WAApplication.instance.showLoading(getActivity(), true, tip);
			// hide the loading dialog after 15 seconds in case the request never returns
			handler.postDelayed(new DismissAlbumLoadingRunnable(this), 15000);
			// albumId + "" turns the id into the string form the request takes.
			AlbumRequest.requestAlbumTracks(album.albumId + "", pageIndex, pageSize, requestListener);
		}
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();
		// The header is inflated without a parent and given list-item layout params because it
		// becomes a list header, not a child of rootView.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.frag_menu_content_ttpod_viewheader, null);

		AbsListView.LayoutParams params = new AbsListView.LayoutParams(WAApplication.instance.screenWidth,
				WAApplication.instance.screenWidth * 2 / 5);
		view.setLayoutParams(params);

		headerImage = (ImageView) view.findViewById(R.id.vcontent_header_img);
		presetButton = (Button) view.findViewById(R.id.vpreset);
		playButton = (Button) view.findViewById(R.id.vplay);

		// Title, back and more views live in rootView itself, not in the header.
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreImage = (ImageView) rootView.findViewById(R.id.vmore);
		moreImage.setVisibility(View.VISIBLE);
		moreImage.setImageResource(R.drawable.select_icon_menu_search);

		titleView.setText(album.title);
		initPullToRefresh(rootView);

		adapter = new AnchorListAdapter(getActivity());
		adapter.setImageLoader(imageLoader);

		// The header is added before setAdapter, which older platform releases require for header
		// views.
		listView.addHeaderView(view);
		listView.setAdapter(adapter);
		showEmptyView(false);
	}

	@Override
	public final void bindListeners() {
		// Runs once per root view, after initViews has created the adapter and found every view
		// wired up here.
		backButton.setOnClickListener(new BackClickListener(this));
		moreImage.setOnClickListener(new OpenFragmentClickListener(this));
		presetButton.setOnClickListener(new LoadAlbumClickListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		adapter.setAnchorItemListener(new TrackItemClickListener(this));
		adapter.setAnchorMoreListener(new AlbumLoadListener(this));
		refreshLayout.setOnRefreshListener(new PullToRefreshListener(this));
	}

	public final void refreshPresetVisibility() {
		if (AppConfig.edtPassword) {
			presetButton.setVisibility(View.GONE);
		} else {
			presetButton.setVisibility(View.VISIBLE);
		}
	}
}
