/*
 * Shows one user playlist as a pull-to-refresh track list, with a header that holds the cover art
 * and the option, play and preset buttons. The small listener, callback and task classes in this
 * package keep a reference to the fragment and read or write its package-private fields, such as
 * tracks, playlist, the shared callbacks and the inherited handler, so the fragment holds the
 * state they share. setPlaylist must be called before the view is created, because initViews reads
 * the playlist name. Tracks load after the enter animation, and the delete and remove-track
 * actions work only after enableEditing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.music.ServiceClient;
import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackAdapter;
import com.galsaza.rhapsody.adapter.TrackClickCallback;
import com.galsaza.service.PlaybackService;

import app.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import org.teleal.cling.support.c.a.a.d.a_2;

public final class RhapsodyPlaylistFragment extends RhapsodyFragment {
	Button backButton = null;

	private TextView titleView = null;
	Button moreButton = null;

	Playlist playlist = null;

	View headerView = null;
	Button optionButton = null;
	Button presetButton = null;
	Button playButton = null;
	ImageView headerImage = null;

	/**
	 * Each request callback below is created on first use and then reused for later requests of
	 * the same kind.
	 */
	PlaylistFetchCallback fetchCallback;
	DeletePlaylistCallback deleteCallback;
	CopyTracksCallback addTracksCallback = null;
	LoadTracksCallback loadTracksCallback = null;

	TrackAdapter trackAdapter = null;
	/**
	 * Current track list; showTracks and RemoveTrackCallback replace it, and null or empty means
	 * the empty view is shown.
	 */
	List<Track> tracks = null;

	/**
	 * Set only by enableEditing; it gates delete, track removal and the edit rows of the option
	 * menus.
	 */
	boolean editable = false;

	RhapsodyMyPlaylistsFragment parentListener = null;
	TrackClickCallback trackListener = new TrackSelectListener(this);
	private View.OnClickListener clickListener = new HeaderClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and returned again when the fragment's view is recreated, so
		// initViews and bindListeners run once per fragment.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
			this.inflater = LayoutInflater.from(getActivity());
			initViews();
			bindListeners();
			rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
		}
		return rootView;
	}

	private LayoutInflater inflater = null;

	@Override
	public void initViews() {
		rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);

		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		// The playlist must already be set here, because its name is read without a null check.
		titleView.setText(playlist.name.toUpperCase());
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
		moreButton.setVisibility(View.VISIBLE);

		ptrListView = (PTRListView) rootView.findViewById(R.id.vlist);
		ptrListView.getRefreshableView().setDivider(
				new ColorDrawable(resources.getColor(R.color.vlist_sperator_gray)));
		ptrListView.getRefreshableView().setDividerHeight(0);

		headerView = inflater.inflate(R.layout.rhapsody_header_layout, null);
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				WAApplication.instance.screenWidth, resources
						.getDimensionPixelOffset(R.dimen.px150)));
		headerImage = (ImageView) headerView.findViewById(R.id.vcontent_header_img);
		optionButton = (Button) headerView.findViewById(R.id.voption);
		presetButton = (Button) headerView.findViewById(R.id.vpreset);
		playButton = (Button) headerView.findViewById(R.id.vplay);
		// When this config flag is on, the preset button is removed and the play button moves to
		// the right edge with a px40 right margin.
		if (AppConfig.edtPassword) {
			presetButton.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) playButton
					.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.rightMargin = resources.getDimensionPixelSize(R.dimen.px40);
			playButton.setLayoutParams(params);
		}
		ptrListView.getRefreshableView().addHeaderView(headerView);
		// The header is added to the list but stays hidden until showTracks receives a non-empty
		// list.
		headerView.setVisibility(View.GONE);

		trackAdapter = new TrackAdapter(this);
		trackAdapter.setTrackClickCallback(trackListener);
		ptrListView.setAdapter(trackAdapter);

		if (playlist != null) {
			// Cover request for this playlist id, with the default artwork as placeholder and
			// error image and caching of all disk data; the bitmap goes to HeaderImageTarget.
			String url = String
					.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=1x1",
							playlist.id);
			Glide.with(this).load(ServiceClient.address(url)).asBitmap()
					.placeholder(R.drawable.defaultrahpsodyartwork_002)
					.error(R.drawable.defaultrahpsodyartwork_002)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(new HeaderImageTarget(this));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDeleteAction() {
		// The confirmation appears only for an editable playlist on an attached fragment; the
		// delete itself is sent from DeletePlaylistDialogListener.
		if (isAttached()) {
			if (editable && playlist != null) {
				final Playlist _playlist = playlist;
				DialogHelper.dialog.showMessageDialog(getActivity(),
						resources.getString(R.string.delete_playlist),
						resources
								.getString(R.string.are_you_sure_you_want_to_delete_this_playlist),
						resources.getString(R.string.global_cancel),
						resources.getString(R.string.global_delete),
						new DeletePlaylistDialogListener(this, _playlist));
			}
		}
	}

	/**
	 * For a non-empty list it shows the header, hides the empty view, stores and binds the list,
	 * then syncs the play button. For null or empty it hides the header, shows the no-tracks
	 * message, clears the adapter and syncs the button with no tracks.
	 */
	void showTracks(List<Track> list) {
		if (list != null && list.size() != 0) {
			headerView.setVisibility(View.VISIBLE);
			showEmptyView(rootView, false, null);
			tracks = list;
			trackAdapter.setTracks(tracks);
			isPlayingPlaylistTrack(tracks);
		} else {
			headerView.setVisibility(View.GONE);
			showEmptyView(rootView, true,
					resources.getString(R.string.no_tracks_in_this_playlist));
			trackAdapter.setTracks((List<Track>) null);
			isPlayingPlaylistTrack((List<Track>) null);
		}
	}

	/**
	 * Builds the option menu for the playlist itself from a single converted item: row 1 is shown
	 * only when editable, row 0 only when not, and rows 2 to 14 are hidden.
	 */
	void showPlaylistOptions() {
		List<MusicTrack2> items = new ArrayList<MusicTrack2>();
		items.add(StationConverter.convertPlaylist(playlist));
		showItems(items, 0);
		if (isAttached()) {
			optionItems.get(1).visible = editable;
		}
		if (isAttached()) {
			optionItems.get(0).visible = !editable;
		}
		hideOptionItems(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);
		showOptions(rootView);
	}

	/**
	 * With no active device nothing happens. If the device already plays a track from this list,
	 * the status cycles STOPPED or PAUSED_PLAYBACK to PLAYING and PLAYING to PAUSED_PLAYBACK, with
	 * a matching play or pause call; otherwise the whole playlist starts from index 0.
	 */
	void togglePlayback() {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus deviceStatus = deviceItem.playerStatus;
			if (isPlayingPlaylistTrack(tracks)) {
				String playStatus = deviceStatus.getPlayStatus();
				if (playStatus.equals("STOPPED")) {
					playStatus = "PLAYING";
					WAApplication.instance.getActiveCallback().play();
				} else if (playStatus.equals("PLAYING")) {
					playStatus = "PAUSED_PLAYBACK";
					WAApplication.instance.getActiveCallback().pause();
				} else if (playStatus.equals("PAUSED_PLAYBACK")) {
					playStatus = "PLAYING";
					WAApplication.instance.getActiveCallback().play();
				}
				// Writes the expected status into the cached player status so later reads see it,
				// then redraws the button to match.
				deviceStatus.setPlayStatus(playStatus);
				updatePlayButton(playStatus);
			} else {
				if (showUpgradeDialogIfNeeded()) {
					return;
				}

				if (playlist != null) {
					a_2 target = new a_2();
					target.b = playlist.name;
					target.c = "Rhapsody";
					target.d = String
							.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s",
									playlist.id, "YOUR_API_KEY");

					// Playback gets a one-item list holding a blank MusicTrack2 and start index 0.
					MusicTrack2 station = new MusicTrack2();
					List<MusicTrack2> stations = Arrays.asList(station);
					PlaybackService.play(target, stations, 0);
					showLoadingDialog2();
				}
			}
		}
	}

	/**
	 * Builds a preset request for the playlist at position 0 with autoPlay off, using the same
	 * tracks endpoint as playback and the same cover format as the header, and hands it to the
	 * inherited addToPreset.
	 */
	void addToPreset() {
		if (playlist != null) {
			PlayRequest target = new PlayRequest();
			target.activity = getActivity();
			target.rootView = rootView;
			target.position = 0;
			target.url = String.format(
					"http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s",
					playlist.id, "YOUR_API_KEY");
			target.title = playlist.name;
			target.index = 0;
			target.count = 0;
			target.imageUrl = String
					.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=1x1",
							playlist.id);
			target.encodedCover = null;
			target.subtitle = playlist.name;
			target.source = "Rhapsody";
			target.extra = null;
			target.metadata = null;
			target.autoPlay = false;

			addToPreset(target);
		}
	}

	/**
	 * Closes the options dialog first and then replaces the target playlist's tracks with the
	 * given list; a null or empty list does nothing.
	 */
	void copyTracksToPlaylist(List<Track> list, Playlist target) {
		if (list != null && list.size() != 0) {
			handler.post(new DismissDialogTask(this));
			if (addTracksCallback == null) {
				addTracksCallback = new CopyTracksCallback(this);
			}
			MusicApi.replacePlaylistTracks(list, target.id, addTracksCallback);
		}
	}

	/**
	 * STOPPED and PAUSED_PLAYBACK show the pause drawable and PLAYING shows the play drawable; any
	 * other status leaves the button unchanged.
	 */
	private void updatePlayButton(String playStatus) {
		if (playStatus.equals("STOPPED")) {
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (playStatus.equals("PLAYING")) {
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (playStatus.equals("PAUSED_PLAYBACK")) {
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}

	/**
	 * Returns true at the first track for which isPlayingStation is true, after setting the button
	 * from the device status. When the source name contains the playback source string but the
	 * list is null or empty, the button is set as STOPPED. In every other case it returns false
	 * and leaves the button unchanged.
	 */
	boolean isPlayingPlaylistTrack(List<Track> tracks) {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus deviceStatus = deviceItem.playerStatus;
			String playingSource = deviceStatus.getSourceName();
			if (playingSource.contains("Rhapsody")) {
				if (tracks != null && tracks.size() != 0) {
					for (int i = 0; i < tracks.size(); i++) {
						Track track = tracks.get(i);
						if (isPlayingStation(track.id)) {
							updatePlayButton(deviceStatus.getPlayStatus());
							return true;
						}
					}
				} else {
					updatePlayButton("STOPPED");
				}
			}
		}

		return false;
	}

	// Creates a new playlist with the same name; its tracks are filled in by the callback
	@Override
	public void onCopyAction() {
		if (isAttached() && playlist != null) {
			// fetchCallback is shared, so the copy uses whatever tracks the fragment holds when
			// the new playlist arrives.
			if (fetchCallback == null) {
				fetchCallback = new PlaylistFetchCallback(this);
			}
			MusicApi.createPlaylist(playlist.name, fetchCallback);
		}
	}

	@Override
	public void onRemoveTrackAction() {
		if (isAttached()) {
			if (editable && tracks != null && tracks.size() != 0) {
				// selectedIndex is the row picked in the options dialog. The loop splits the
				// tracks into that one track and the rest: with 3 tracks and index 1, tracks 0 and
				// 2 are kept and track 1 is removed.
				int position = optionsDialog.selectedIndex;
				List<Track> newTracks = new ArrayList<Track>();
				Track track = null;
				for (int i = 0; i < tracks.size(); i++) {
					if (position == i) {
						track = tracks.get(i);
					} else {
						newTracks.add(tracks.get(i));
					}
				}

				// When no track would remain, the remove request is sent; otherwise the playlist's
				// tracks are replaced with the shorter list. Both requests report to a new
				// RemoveTrackCallback.
				if (newTracks.size() == 0) {
					MusicApi.removePlaylistTrack(playlist.id,
							new RemoveTrackCallback(this, newTracks, track));
				} else {
					MusicApi.replacePlaylistTracks(newTracks, playlist.id,
							new RemoveTrackCallback(this, newTracks, track));
				}

				if (optionsDialog != null && optionsDialog.isShowing()) {
					optionsDialog.dismiss();
				}
			}
		}
	}

	public void setPlaylist(Playlist playlist) {
		this.playlist = playlist;
	}

	public void setParentListener(RhapsodyMyPlaylistsFragment listener) {
		this.parentListener = listener;
	}

	/**
	 * Tracks set here are shown by LoadTracksTask without a server request.
	 */
	public void setTracks(List<Track> tracks) {
		this.tracks = tracks;
	}

	@Override
	public void bindListeners() {
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		optionButton.setOnClickListener(clickListener);
		presetButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		// A row tap starts playback, while the adapter's TrackSelectListener, set in initViews,
		// opens the track options menu.
		ptrListView.setOnItemClickListener(new TrackItemClickListener(this));
	}

	@Override
	public void applyBackground() {
		rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
	}

	@Override
	protected void onEnterAnimationEnd() {
		super.onEnterAnimationEnd();
		if (playlist != null) {
			// Shows the loading message with a 5000 ms value, then loads tracks 150 ms later
			// through the handler.
			showLoadingMessage(resources.getString(R.string.loading), 5000l);
			handler.postDelayed(new LoadTracksTask(this), 150l);
		}
	}

	public void enableEditing() {
		this.editable = true;
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);

		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			// Only fragment-hide menu events trigger a refresh, and it is queued on the handler
			// rather than run inline.
			if (event.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				handler.post(new RefreshTracksTask(this));
			}
		}
	}
}
