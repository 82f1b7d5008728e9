/*
 * Shows one artist's page with top tracks, albums, EPs and singles, and compilations, each in its
 * own section, plus a header image and heart, preset and play buttons. setArtist must run first,
 * because initViews and onResume read artist and sourceType. onResume sends four list requests
 * that share playbackCallback, and updateContent shows or hides each section from the resulting
 * lists. Helper callbacks and tasks hold this fragment, read and write its package-private fields,
 * and post their UI work through uiHandler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.b.tidal.OnTrackSelectedListener;
import com.galsaza.b.tidal.WhatsNewGridAdapter;
import com.galsaza.b.tidal.WhatsNewListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetModel;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Tidal 艺人详情页：展示艺人的热门曲目、专辑、EP与单曲以及参与的作品
 */
public final class TidalArtistDetailFragment extends TidalBaseFragment implements Observer {
	Button backButton = null;

	ImageView headerMoreImage = null;

	TextView titleView = null;

	/**
	 * Each of the four sections has the same group of content, title bar, group title, more label
	 * and list or grid; the content view is what gets hidden when its list is empty.
	 */
	LinearLayout tracksContent = null;

	private RelativeLayout tracksTitleBar = null;

	private TextView tracksGroupTitle = null;

	TextView tracksMore = null;

	ExpendListView tracksList = null;

	LinearLayout albumsContent = null;

	private RelativeLayout albumsTitleBar = null;

	private TextView albumsGroupTitle = null;

	TextView albumsMore = null;

	private ExpendGridView albumsGrid = null;

	LinearLayout epsContent = null;

	private RelativeLayout epsTitleBar = null;

	private TextView epsGroupTitle = null;

	TextView epsMore = null;

	private ExpendGridView epsGrid = null;

	LinearLayout appearsContent = null;

	private RelativeLayout appearsTitleBar = null;

	private TextView appearsGroupTitle = null;

	TextView appearsMore = null;

	private ExpendGridView appearsGrid = null;

	LinearLayout contentLayout = null;

	RelativeLayout emptyLayout = null;

	private TextView emptyText = null;

	private View headerView = null;

	ImageView headerImage = null;
	Button heartButton = null;
	Button presetButton = null;
	Button playButton = null;

	/**
	 * These lists are filled from request results; updateContent treats null and empty alike and
	 * hides the matching section.
	 */
	List<MediaItem> albums = null;
	List<MediaItem> tracks = null;
	List<MediaItem> epsAndSingles = null;
	List<MediaItem> compilations = null;

	WhatsNewListAdapter tracksAdapter = null;
	WhatsNewGridAdapter albumsAdapter = null;
	WhatsNewGridAdapter epsAdapter = null;
	WhatsNewGridAdapter compilationsAdapter = null;

	private static int pendingCount = 0;

	/**
	 * Created with the fragment, so it uses the looper of the creating thread; callbacks
	 * null-check it before posting.
	 */
	Handler uiHandler = new Handler();

	Resources resources = null;

	/**
	 * These fields are static, so every instance of this fragment shares them; setArtist resets
	 * them to 4 and 0.
	 */
	static int fetchLimit = 0;
	static int fetchOffset = 0;
	ArtistQuery artist = null;
	/**
	 * Compared against "artists" when building favorite events and matching favorites; it stays
	 * empty until setArtist.
	 */
	String sourceType = "";

	OnTrackSelectedListener tracksAdapterListener = new TrackAdapterListener(this);

	View.OnClickListener clickListener = new ViewClickListener(this);

	RequestCallback albumsCallback = new PresetCallback(this);

	/**
	 * Whether the artist is a favorite; FavoriteUpdateTask flips it after a successful favorite
	 * request.
	 */
	boolean isFavorite = false;

	TidalUserInfo loginInfo = null;

	List<MediaItem> pendingTracks = null;

	SearchCallback playbackCallback = new PlaybackCallback(this);

	SearchCallback responseCallback = new ResponseCallback(this);

	/**
	 * Passed to removeFavorite's request; its failure and success handlers post FavoriteResetTask
	 * or FavoriteUpdateTask.
	 */
	RequestCallback presetCallback = new FavoriteCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built only once and then reused, so returning to this fragment keeps its
		// views and listeners instead of inflating again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_tidal_artist_detail, null);
			initViews();
			bindListeners();
			super.initState();
		}
		return rootView;
	}

	@Override
	public void initViews() {
		resources = WAApplication.instance.getResources();
		SessionManager.getInstance();
		// loginInfo is read here once; addFavorite and removeFavorite use its user and session
		// IDs.
		loginInfo = SessionManager.getUserInfo();

		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		headerMoreImage = (ImageView) rootView.findViewById(R.id.vmore);
		headerMoreImage.setVisibility(View.VISIBLE);
		headerMoreImage.setImageResource(R.drawable.select_icon_menu_search);
		if (artist != null)
			titleView.setText(artist.name.toUpperCase());

		tracksContent = (LinearLayout) rootView.findViewById(R.id.content_tracks);
		tracksTitleBar = (RelativeLayout) rootView.findViewById(R.id.vtitle_tracks);
		tracksGroupTitle = (TextView) rootView.findViewById(R.id.grounp_tracks);
		tracksMore = (TextView) rootView.findViewById(R.id.vmore_tracks);
		tracksList = (ExpendListView) rootView.findViewById(R.id.vgrid_tracks);
		tracksAdapter = new WhatsNewListAdapter(getActivity(), 3);
		tracksList.setAdapter(tracksAdapter);
		tracksGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_007).toUpperCase());
		// Each section starts hidden and is shown only by updateContent once its list has items.
		tracksContent.setVisibility(View.GONE);

		albumsContent = (LinearLayout) rootView.findViewById(R.id.content_albums);
		albumsTitleBar = (RelativeLayout) rootView.findViewById(R.id.vtitle_albums);
		albumsGroupTitle = (TextView) rootView.findViewById(R.id.grounp_albums);
		albumsMore = (TextView) rootView.findViewById(R.id.vmore_albums);
		albumsGrid = (ExpendGridView) rootView.findViewById(R.id.vgrid_albums);
		albumsAdapter = new WhatsNewGridAdapter(getActivity(), "ALBUMS", 4);
		albumsGrid.setAdapter(albumsAdapter);
		albumsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_011).toUpperCase());
		albumsContent.setVisibility(View.GONE);

		epsContent = (LinearLayout) rootView.findViewById(R.id.content_eps_singles);
		epsTitleBar = (RelativeLayout) rootView.findViewById(R.id.vtitle_eps_singles);
		epsGroupTitle = (TextView) rootView.findViewById(R.id.grounp_eps_singles);
		epsMore = (TextView) rootView.findViewById(R.id.vmore_eps_singles);
		epsGrid = (ExpendGridView) rootView.findViewById(R.id.vgrid_eps_singles);
		epsAdapter = new WhatsNewGridAdapter(getActivity(), "EPSANDSINGLES", 4);
		epsGrid.setAdapter(epsAdapter);
		epsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_022).toUpperCase());
		epsContent.setVisibility(View.GONE);

		appearsContent = (LinearLayout) rootView.findViewById(R.id.content_appears_on);
		appearsTitleBar = (RelativeLayout) rootView.findViewById(R.id.vtitle_appears_on);
		appearsGroupTitle = (TextView) rootView.findViewById(R.id.grounp_appears_on);
		appearsMore = (TextView) rootView.findViewById(R.id.vmore_appears_on);
		appearsGrid = (ExpendGridView) rootView.findViewById(R.id.vgrid_appears_on);
		compilationsAdapter = new WhatsNewGridAdapter(getActivity(), "COMPILATIONS", 4);
		appearsGrid.setAdapter(compilationsAdapter);
		appearsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_023).toUpperCase());
		appearsContent.setVisibility(View.GONE);

		headerView = rootView.findViewById(R.id.content_header);
		// The header spans the screen width and is two fifths of it tall; for example, a 1080 px
		// wide screen gives a 432 px tall header.
		LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
		headerView.setLayoutParams(hlp);
		headerImage = (ImageView) rootView.findViewById(R.id.vcontent_header_img);
		heartButton = (Button) rootView.findViewById(R.id.vheart);
		presetButton = (Button) rootView.findViewById(R.id.vpreset);
		playButton = (Button) rootView.findViewById(R.id.vplay);

		heartButton.setVisibility(View.VISIBLE);
		// This placeholder stays until HeaderImageCallback answers; a failed request restores the
		// same drawable.
		headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);

		if (artist != null) {
			MusicRequest.requestArtistImage("" + artist.id, new HeaderImageCallback(this));
		}

		// When the config flag is set, the preset button is hidden but keeps its space, because
		// INVISIBLE does not remove it from the layout.
		if (app.AppConfig.edtPassword && presetButton != null) {
			presetButton.setVisibility(View.INVISIBLE);
		}

		contentLayout = (LinearLayout) rootView.findViewById(R.id.layout_content);
		// The empty layout replaces contentLayout when there is no artist or when all four lists
		// come back empty.
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emtpy_layout);
		emptyText = (TextView) rootView.findViewById(R.id.emtpy_textview);
		emptyText.setText(resources.getString(R.string.txt_msg_search_empty));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume requests all four lists again, so returning to the page reloads its
		// content.
		if (artist != null) {
			if (artist != null) {
				WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
				// LoadingTimeoutTask runs 15000 ms later whether or not the responses have
				// arrived.
				uiHandler.postDelayed(new LoadingTimeoutTask(this), 15 * 1000);
				setRequestCanceled(false);
				// The four requests share playbackCallback; the last string of each names the list
				// (Tracks, ALBUMS, EPSANDSINGLES, COMPILATIONS), and tracks ask for 320x320 images
				// rather than the 160x160 album covers.
				MusicRequest.requestTracks("artists", "" + artist.id, "320x320", "Tracks", 0, playbackCallback);
				MusicRequest.requestAlbums("artists", "" + artist.id, "160x160", "ALBUMS", 0, playbackCallback);
				MusicRequest.requestAlbums("artists", "" + artist.id, "160x160", "EPSANDSINGLES", 0, playbackCallback);
				MusicRequest.requestAlbums("artists", "" + artist.id, "160x160", "COMPILATIONS", 0, playbackCallback);
			}

			if (uiHandler != null) {
				uiHandler.post(new RefreshTask(this));
			}
		} else {
			// Without an artist, nothing is requested and the empty state is shown.
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Always expands the bottom play panel; when show is true, it also shows the loading indicator
	 * and posts LoadingHideTask 3000 ms later. getActivity() is cast to
	 * MusicContentPagersActivity, so this must run while attached to that activity.
	 */
	final void showLoading(boolean show) {
		BottomPlayFragment.setPanelExpanded(((MusicContentPagersActivity) getActivity()), true);
		if (show) {
			WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.loading));
			uiHandler.postDelayed(new LoadingHideTask(this), 3000);
		}
	}

	/**
	 * Posts a PlayStateTask2 carrying the device's play status when the artist's tracks are
	 * playing, and STOPPED otherwise; it does nothing when there are no tracks or no active
	 * device.
	 */
	public final void refreshPlayState() {
		if (tracks == null || tracks.size() <= 0)
			return;
		DeviceItem playerItem = WAApplication.instance.activeDevice;
		if (playerItem != null) {
			PlayerStatus playerStatus = playerItem.playerStatus;
			String playState;
			if (isPlayingArtist()) {
				playState = playerStatus.getPlayStatus();
				uiHandler.post(new PlayStateTask2(this, playState));
			} else {
				playState = "STOPPED";
				uiHandler.post(new PlayStateTask2(this, playState));
			}
		}
	}

	/**
	 * Plays the tapped track unless the device already reports it as the current one, in which
	 * case only the panel is expanded. For a new track, the whole track list is sent as the queue,
	 * starting at position.
	 */
	final void playTrackAt(int position) {
		List<MediaItem> trackList = tracks;
		if (trackList != null && trackList.size() > 0) {
			MediaItem item = tracks.get(position);
			DeviceItem playerItem = WAApplication.instance.activeDevice;
			PlayerStatus playerStatus;
			boolean isCurrent;
			// A track counts as current when the title, artist and album of the device's current
			// entry all equal the tapped item's; for example, the same title on a different album
			// still starts playback.
			if (playerItem != null && (playerStatus = playerItem.playerStatus).currentAlbum.title.equals(item.title)
					&& playerStatus.currentAlbum.artist.equals(item.artist)
					&& playerStatus.currentAlbum.album.equals(item.album)) {
				isCurrent = true;
			} else {
				isCurrent = false;
			}
			if (isCurrent) {
				showLoading(false);
			} else {
				int size = trackList.size();
				List<MusicTrack2> list = new ArrayList<>();
				for (int i = 0; i < size; i++) {
					list.add(MediaItem.toMusicTrack(trackList.get(i)));
				}
				String title = titleView.getText().toString();
				String sourceUrl = TidalUrlBuilder.build("artists", "" + artist.id, 0);
				org.teleal.cling.support.c.a.a.d.a_2 queueInfo = new org.teleal.cling.support.c.a.a.d.a_2();
				queueInfo.b = title;
				queueInfo.c = "Tidal";
				queueInfo.d = sourceUrl;
				queueInfo.j = false;
				PlaybackService.play(queueInfo, list, position);
				showLoading(true);
			}
		}
	}

	/**
	 * Opens the album at position in a TidalTracksDetailFragment added to R.id.vfrag with the
	 * ALBUMS key; openEpOrSingle and openCompilation do the same for their lists and keys, and
	 * position must index the list.
	 */
	final void openAlbum(int position) {
		TidalTracksDetailFragment albumFragment = new TidalTracksDetailFragment();
		albumFragment.setItem(albums.get(position), "ALBUMS", false);
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, albumFragment, true);
		getActivity();
	}

	final void openEpOrSingle(int position) {
		TidalTracksDetailFragment albumFragment = new TidalTracksDetailFragment();
		albumFragment.setItem(epsAndSingles.get(position), "EPSANDSINGLES", false);
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, albumFragment, true);
		getActivity();
	}

	final void openCompilation(int position) {
		TidalTracksDetailFragment albumFragment = new TidalTracksDetailFragment();
		albumFragment.setItem(compilations.get(position), "COMPILATIONS", false);
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, albumFragment, true);
		getActivity();
	}

	/**
	 * Shows the wait indicator, schedules RemoveFavoriteTimeoutTask for 15 seconds later and sends
	 * the removal with the stored user and session IDs; loginInfo and artist must be set, because
	 * both are dereferenced here.
	 */
	final void removeFavorite() {
		WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
		uiHandler.postDelayed(new RemoveFavoriteTimeoutTask(this), 15000);
		setRequestCanceled(false);
		String artistId = "" + artist.id;
		MusicRequest.removeFavorite(loginInfo.userId, "artists", artistId, loginInfo.sessionId, presetCallback);
	}

	/**
	 * Mirrors removeFavorite for adding, with its own 15-second timeout task and albumsCallback as
	 * the result callback.
	 */
	final void addFavorite() {
		WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
		uiHandler.postDelayed(new AddFavoriteTimeoutTask(this), 15000);
		setRequestCanceled(false);
		MusicRequest.addFavorite(loginInfo.userId, "artists", "artistId", "" + artist.id, loginInfo.sessionId, albumsCallback);
	}

	/**
	 * Does nothing when there is no active device. If the artist's tracks are already playing, it
	 * toggles between play and pause; otherwise it queues all tracks from the first and expands
	 * the bottom panel.
	 */
	final void togglePlay() {
		DeviceItem playerItem = WAApplication.instance.activeDevice;
		if (playerItem != null) {
			PlayerStatus playerStatus = playerItem.playerStatus;
			if (isPlayingArtist()) {
				// 正在播放该艺人的曲目时，在播放与暂停之间切换
				String playState = playerStatus.getPlayStatus();
				// STOPPED and PAUSED_PLAYBACK go to PLAYING and PLAYING goes to PAUSED_PLAYBACK;
				// any other status is written back unchanged.
				if (playState.equals("STOPPED")) {
					WAApplication.instance.getPlayController().play();
					playState = "PLAYING";
				} else if (playState.equals("PLAYING")) {
					WAApplication.instance.getPlayController().pause();
					playState = "PAUSED_PLAYBACK";
				} else if (playState.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getPlayController().play();
					playState = "PLAYING";
				}
				// Right after the command is sent, the status is written into the local player
				// status and posted to the UI.
				playerStatus.setPlayStatus(playState);
				uiHandler.post(new PlayStateTask2(this, playState));
			} else {
				List<MediaItem> trackList = tracks;
				if (trackList != null && trackList.size() > 0) {
					int size = trackList.size();
					List<MusicTrack2> list = new ArrayList<>();
					for (int i = 0; i < size; i++) {
						list.add(MediaItem.toMusicTrack(trackList.get(i)));
					}
					String title = titleView.getText().toString();
					String sourceUrl = TidalUrlBuilder.build("artists", "" + artist.id, 0);
					org.teleal.cling.support.c.a.a.d.a_2 queueInfo = new org.teleal.cling.support.c.a.a.d.a_2();
					queueInfo.b = title;
					queueInfo.c = "Tidal";
					queueInfo.d = sourceUrl;
					queueInfo.j = false;
					// Starts at index 0, unlike playTrackAt, which starts at the tapped position.
					PlaybackService.play(queueInfo, list, 0);
					FragmentActivity activity = getActivity();
					if (activity != null && activity instanceof MusicContentPagersActivity) {
						BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
					}
				}
			}
		}
	}

	/**
	 * Builds a preset from all tracks, using the artist name as title and the first track's cover,
	 * then hands it to showPresetDialog; with no tracks, nothing happens.
	 */
	final void addToPreset() {
		if (tracks != null && tracks.size() > 0) {
			List<MusicTrack2> list = new ArrayList<>();
			int size = tracks.size();
			for (int i = 0; i < size; i++) {
				list.add(MediaItem.toMusicTrack(tracks.get(i)));
			}
			String sourceUrl = TidalUrlBuilder.build("artists", "" + artist.id, 0);
			String artistName = artist.name;
			PresetModel preset = new PresetModel();
			preset.activity = getActivity();
			preset.parentView = contentLayout;
			preset.id = 0L;
			preset.url = sourceUrl;
			preset.title = artistName;
			preset.trackIndex = 0;
			preset.pageIndex = 0;
			// list has the same size as tracks, so index 0 exists inside this branch.
			preset.coverUrl = list.get(0).coverUrl;
			preset.tracks = list;
			preset.queueName = artistName + PresetModel.getNameSuffix();
			preset.source = "Tidal";
			preset.isRadio = false;
			showPresetDialog(preset);
		}
	}

	/**
	 * If all four lists are null or empty, the whole content area is replaced by the empty layout.
	 * Otherwise each section is shown and refilled only when its list has items and is hidden
	 * otherwise; the loading indicator is cleared in both branches.
	 */
	final void updateContent() {
		boolean noEps = epsAndSingles == null || epsAndSingles.size() == 0;
		boolean noCompilations = compilations == null || compilations.size() == 0;
		boolean noAlbums = albums == null || albums.size() == 0;
		boolean noTracks = tracks == null || tracks.size() == 0;
		if (noEps && noCompilations && noAlbums && noTracks) {
			WAApplication.instance.showLoading(getActivity(), false, null);
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			if (noTracks) {
				tracksContent.setVisibility(View.GONE);
			} else {
				tracksContent.setVisibility(View.VISIBLE);
				tracksAdapter.setItems(tracks);
				tracksAdapter.notifyDataSetChanged();
				// refreshPlayState reads tracks, so it runs after the adapter has received them.
				refreshPlayState();
			}
			if (noAlbums) {
				albumsContent.setVisibility(View.GONE);
			} else {
				albumsContent.setVisibility(View.VISIBLE);
				albumsAdapter.setItems(albums);
				albumsAdapter.notifyDataSetChanged();
			}
			if (noEps) {
				epsContent.setVisibility(View.GONE);
			} else {
				epsContent.setVisibility(View.VISIBLE);
				epsAdapter.setItems(epsAndSingles);
				epsAdapter.notifyDataSetChanged();
			}
			if (noCompilations) {
				appearsContent.setVisibility(View.GONE);
			} else {
				appearsContent.setVisibility(View.VISIBLE);
				compilationsAdapter.setItems(compilations);
				compilationsAdapter.notifyDataSetChanged();
			}
			WAApplication.instance.showLoading(getActivity(), false, null);
		}
	}

	/**
	 * Returns true when the source type is artists and any favorite's artistId equals this
	 * artist's id; a null list gives false. The list is kept in pendingTracks even when nothing
	 * matches. For example, artistIds 7 and 12 with artist id 12 return true at the second item.
	 */
	final boolean isArtistInFavorites(List<MediaItem> favorites) {
		pendingTracks = favorites;
		if (favorites != null) {
			int size = pendingTracks.size();
			for (int i = 0; i < size; i++) {
				MediaItem item = pendingTracks.get(i);
				// sourceType is checked inside the loop, so any other type returns false only
				// after the whole list has been scanned.
				if (sourceType.equals("artists") && artist.id == item.artistId) {
					return true;
				}
			}
		}
		return false;
	}

	final void postFavoriteState() {
		if (uiHandler != null) {
			uiHandler.post(new FavoriteStateTask(this));
		}
	}

	/**
	 * Returns false when tracks is null. Matches the device's current album entry against each track
	 * by title, artist and album.
	 */
	final boolean isPlayingArtist() {
		// Also returns false when there is no active device or no track matches; an empty list
		// behaves like null, and the first match ends the scan.
		DeviceItem playerItem = WAApplication.instance.activeDevice;
		if (playerItem != null) {
			PlayerStatus playerStatus = playerItem.playerStatus;
			for (int i = 0, len = tracks == null ? 0 : tracks.size(); i < len; i++) {
				MusicTrack2 track = tracks.get(i);
				if (playerStatus.currentAlbum.title.equals(track.title) && playerStatus.currentAlbum.artist.equals(track.artist)
						&& playerStatus.currentAlbum.album.equals(track.album)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Must run before the view is created and before onResume, both of which read artist and
	 * sourceType. It also resets the static fetchLimit and fetchOffset to 4 and 0 for every
	 * instance.
	 */
	public final void setArtist(ArtistQuery artist, String sourceType) {
		this.sourceType = sourceType;
		fetchLimit = 4;
		fetchOffset = 0;
		this.artist = artist;
	}

	/**
	 * One shared click listener handles back, more, the four section more labels, heart, play and
	 * preset, while taps on items in each list or grid get their own listener. Must run after
	 * initViews, which assigns every view used here.
	 */
	@Override
	public void bindListeners() {
		backButton.setOnClickListener(clickListener);
		headerMoreImage.setOnClickListener(clickListener);

		tracksMore.setOnClickListener(clickListener);
		albumsMore.setOnClickListener(clickListener);
		epsMore.setOnClickListener(clickListener);
		appearsMore.setOnClickListener(clickListener);

		tracksList.setOnItemClickListener(new TrackItemClickListener(this));
		tracksAdapter.setListener(tracksAdapterListener);

		albumsGrid.setOnItemClickListener(new AlbumItemClickListener(this));
		epsGrid.setOnItemClickListener(new EpsItemClickListener(this));
		appearsGrid.setOnItemClickListener(new CompilationItemClickListener(this));

		heartButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		presetButton.setOnClickListener(clickListener);
	}

	@Override
	public void initState() {
		super.initState();
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if ((data instanceof MenuEvent)
				&& ((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE&&uiHandler!=null) {
			uiHandler.post(new HideFragmentTask(this));
		}

	}

	/** Set while the artist's requests are answered; a cancelled request's answer is dropped. */
	boolean requestCanceled = false;

	/**
	 * Called with false before each new request in onResume, removeFavorite and addFavorite.
	 */
	final void setRequestCanceled(boolean canceled) {
		requestCanceled = canceled;
	}
}
