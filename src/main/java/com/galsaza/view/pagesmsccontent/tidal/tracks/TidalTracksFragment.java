/*
 * Shows the tracks of one Tidal playlist, album or artist under a header with a blurred cover and
 * play, preset and favorite buttons. setContent must supply the item and its type before the view
 * is built; onCreateView builds the header and list once. onActivityCreated then starts two
 * requests: the track page, answered through LoadCallback, and the user's collection of that type,
 * answered through FirstLoadCallback to set the heart. Results come back as runnables posted on
 * handler, which fill the adapter and sync the play button with the active device. Playback,
 * presets and favorites reuse the adapter's current tracks and the content's id or uuid.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.action.tidal.UrlBuilder;
import com.galsaza.b.tidal.TrackListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PresetItem;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import org.teleal.cling.support.queue.model.source.request.PlaySongRequest;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 
 * tidal tracks detail
 * 
 */
public final class TidalTracksFragment extends TidalBaseFragment implements Observer {

	/**
	 * Static, so one offset is shared by every instance of this fragment. It is the page offset
	 * for the track request, the playback queue URL and the non-playlist preset URL.
	 */
	static int pageOffset=0;
	Button backButton = null;
    ImageView moreButton = null;
    private TextView titleView = null;
    private LinearLayout tabLayout = null;
    
    ImageView headerImage = null;
    Button heartButton = null;
    Button presetButton = null;
    Button playButton = null;
    
	/**
	 * Created with the fragment, so posted runnables run on the looper of the thread that
	 * constructed it; the callbacks check it for null before posting.
	 */
	Handler handler=new Handler();
	TrackListAdapter adapter = null;
	/**
	 * Set by setContent. OwnedMediaItem instances are addressed by uuid, all others by their
	 * numeric id.
	 */
	MediaItem content = null;
	
	/**
	 * Compared against "playlists", "albums" and "artists"; the type picks the collection request,
	 * the favorite match rule, the row images and the favorite request type.
	 */
	String contentType = "";
	Resources resources = null;
	/**
	 * True when content is in the user's collection; FirstLoadResultApplier writes it and
	 * FavoriteButtonUpdater draws it.
	 */
	boolean favorite = false;
	
	TidalUserInfo userInfo = null;
	/**
	 * Holds the user's collection list from the last collection success, not the tracks shown in
	 * the list.
	 */
	List<MediaItem> loadedItems = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept and reused, so its header, adapter and listeners are set up
		// once; a recreated view is first detached from its old parent, as adding a view that
		// still has a parent throws.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.frag_tidal_tracks_detail, null);
			initViews();
			setListeners();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		// Reapplied on every call, including when the kept view is reused.
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));

		return rootView;
	}

	
	/**
	 * Needs content and contentType from setContent, and the adapter from initViews, which has
	 * already run by this point.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		CoverImageListener headerImageListener = new CoverImageListener(this);
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).build();
		
		// Fetches the cover asynchronously with memory and disk caching and EXIF orientation
		// applied; CoverImageListener blurs it into headerImage or falls back to the default
		// drawable.
		ImageLoader.getInstance().loadImage(content.imageUrl, options, headerImageListener);
		
		WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
		// Schedules LoadTimeoutRunnable 20 000 ms after the spinner is shown.
		handler.postDelayed(new LoadTimeoutRunnable(this), 20000);
		setEmptyVisible(false);
		
        String contentId = "";
        // Owned items are addressed by uuid and the rest by the decimal id; for example, id 123
        // becomes "123".
        if (content instanceof OwnedMediaItem) {
        	contentId = ((OwnedMediaItem) content).uuid;
        } else {
			contentId = "" + content.id;
		}
        
        // Requests the track page with 320x320 images; LoadCallback hides the spinner and hands
        // non-empty results to TrackListUpdater.
        MusicRequest.requestTracks(contentType, "320x320", contentId, pageOffset, content.limit, loadCallback);
		if (handler != null) {
			// Posting instead of calling directly runs the collection request after this method
			// returns, so the track request is always sent first.
			Runnable drun = new DelayedTrackLoader(this);
			handler.post(drun);
		}
	}

	@Override
	public void initViews() {
		resources=WAApplication.instance.getResources();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		int sw = WAApplication.instance.screenWidth;
		// The header height is two fifths of the screen width; for example, a width of 1080 px
		// gives 1080*2/5 = 432 px, and integer division rounds down.
		int sh = sw*2/5;
		
		View headerView = inflater.inflate(R.layout.item_album_header_001, null);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				WAApplication.instance.screenWidth, sh);
		headerView.setLayoutParams(layoutParams);
		
		headerImage = (ImageView)headerView.findViewById(R.id.vcontent_header_img);
		heartButton = (Button) headerView.findViewById(R.id.vheart);
		presetButton = (Button) headerView.findViewById(R.id.vpreset);
		playButton = (Button) headerView.findViewById(R.id.vplay);
		
		// Placeholder cover, shown until the image loader delivers or fails.
		headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
		
		presetButton.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the button's space in the header layout.
		if(AppConfig.edtPassword){
			presetButton.setVisibility(View.INVISIBLE);
		}
		
		backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        
        moreButton = (ImageView) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setImageResource(R.drawable.select_icon_menu_search);
        
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        tabLayout.setVisibility(View.GONE);
        
		bindViews(rootView);
		// Reads content, so setContent must have been called before the view is created.
		titleView.setText(content.title.toUpperCase());
		View root = rootView;
		String emptyText = resources.getString(R.string.txt_msg_search_empty);
		// Each lookup is checked, so a missing empty text view is skipped without error.
		if (root != null) {
			View emptyView = root.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				TextView emptyTextView = (TextView) emptyView;
				if (emptyText != null) {
					emptyTextView.setText(emptyText);
				}
			}
		}
		setEmptyVisible(false);
		
		// The header becomes row 0 of the list, which is why TrackItemClickListener subtracts one
		// from the row.
		listView.addHeaderView(headerView);
		
		// The session is refreshed before userInfo is read; DelayedTrackLoader later uses it for
		// the user id and country code.
		SessionManager.refresh();
		userInfo = SessionManager.getUserInfo();
		
		adapter = new TrackListAdapter(getActivity());
		// Album rows omit images; playlists and artists show them.
		if (contentType.equals("albums")) {
			adapter.setShowImages(false);
		} else {
			adapter.setShowImages(true);
		}
		
		listView.setAdapter(adapter);
	}
	
	@Override
	public void applyBackground() {
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	
	/**
	 * A single listener shared by the more, back, play, preset and heart buttons in setListeners.
	 */
	View.OnClickListener clickListener = new HeaderClickListener(this);
	
	/**
	 * Plays the track at a zero-based index into the adapter's tracks, which is the list row minus
	 * the header. If the active device already reports that track as its current album (same
	 * title, artist and url), it only expands the player panel. Otherwise it queues every shown
	 * track under a list URL for this content and starts at position, then shows a three-second
	 * spinner. With an empty list it does nothing.
	 */
	void playTrackAt(int position) {
		List<MediaItem> ms = adapter.getTracks();
		if (ms!=null&&ms.size()>0) {
			MediaItem item = ms.get(position);
			boolean isPlaying = false;
			DeviceItem currentDevice2 = WAApplication.instance.activeDevice;
			if (currentDevice2!=null) {
				PlayerStatus playerStatus = currentDevice2.playerStatus;
				if ((playerStatus.currentAlbum.title.equals(item.title))&&
						(playerStatus.currentAlbum.artist.equals(item.artist))&&
						(playerStatus.currentAlbum.url.equals(item.url))) {
					isPlaying = true;
				}
			}
			
			if (isPlaying) {
				setLoadingVisible(false);
			} else {
				int size = ms.size();
				List<MusicTrack2> trackList = new ArrayList<MusicTrack2>();
				for (int i=0; i<size; i++) {
					trackList.add(MediaItem.toTrack(ms.get(i)));
				}
				
				// 得到歌曲列表中的URL ,
		        String contentId = "";
		        if (content instanceof OwnedMediaItem) {
		        	contentId = ((OwnedMediaItem) content).uuid;
		        } else {
					contentId = "" + content.id;
				}
		        
				// Built from the same type, id, offset and limit as the track request in
				// onActivityCreated, so it names the same page that is being queued.
				String listUrl = UrlBuilder.build(contentType, 
						contentId,
						pageOffset,
						content.limit);
				
			    PlaySongRequest request = new PlaySongRequest();
				request.title = content.title;
				request.serviceName = "Tidal";
				request.url = listUrl;
				request.autoPlay = false;
				
				PlaybackService.play(request, trackList, position);
				setLoadingVisible(true);
			}
			
		}
	}
	
	/**
	 * Syncs the play button with the device. If this list holds the playing track, it posts the
	 * device's reported state; otherwise it posts "STOPPED". With no active device it returns
	 * before notifyDataSetChanged, so the rows are not redrawn; with an empty list only the redraw
	 * happens.
	 */
	public void refreshPlayState() {
		if (adapter!=null) {
			List<MediaItem> list = adapter.getTracks();
			int size = list.size();
			if (size>0) {
				DeviceItem currentDevice = WAApplication.instance.activeDevice;
				if (currentDevice==null) {
					return;
				}
				
				// player状态
				PlayerStatus playerStatus = currentDevice.playerStatus;
				if (isCurrentPlaying()) {
					handler.post(new PlayButtonUpdater(this, playerStatus.getPlayStatus()));
				} else {
					handler.post(new PlayButtonUpdater(this, "STOPPED"));
				}
			}
			adapter.notifyDataSetChanged();
		}
		
	}
	
	/**
	 * Always expands the bottom player panel, even when the argument is false. True also shows a
	 * spinner that HideLoadingRunnable hides 3000 ms later; false does not hide a spinner already
	 * shown.
	 */
	public void setLoadingVisible(boolean visible) {
		BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)getActivity(), true);
		if (visible) {
			WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.loading));				
			handler.postDelayed(new HideLoadingRunnable(this), 3000);
		}
	}
	
	/**
	 * Wraps the base setEmptyVisible for LoadCallback and LoadStateUpdater.
	 */
	public void showEmptyView(boolean visible) {
		setEmptyVisible(visible);
	}
	
	/**
	 * Plays or pauses the current queue when it belongs to this list,
	 * otherwise starts playback from the first track.
	 */
	void togglePlayPause() {
		DeviceItem currentDevice = WAApplication.instance.activeDevice;
		if (currentDevice != null) {
			PlayerStatus playerStatus = currentDevice.playerStatus;
			if (isCurrentPlaying()) {
				String state = playerStatus.getPlayStatus();
				// Each known state sends the matching controller command and records the expected
				// next state locally, so the button changes before the device reports back. For
				// example, PLAYING sends pause and stores PAUSED_PLAYBACK. Any other state sends
				// nothing and is stored unchanged.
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
				playerStatus.setPlayStatus(state);
				handler.post(new PlayButtonUpdater(this, state));
			} else {
				// The device is playing something outside this list, so playback starts from the
				// first track; an empty list does nothing.
				playTrackAt(0);
			}
		}
	}
	
	/**
	 * Builds a preset from every shown track and opens the preset dialog anchored to the given
	 * view; with no adapter or no tracks nothing happens. The preset always starts at track 0 and
	 * page 0, and its queue name is the title followed by PresetItem.uniqueSuffix().
	 */
	void showPreset(View anchor) {
		if (adapter != null) {
			List<MediaItem> tracks = adapter.getTracks();
			if (tracks != null && tracks.size() > 0) {
				List<MusicTrack2> trackList = new ArrayList<MusicTrack2>();
				int size = tracks.size();
				for (int i = 0; i < size; i++) {
					trackList.add(MediaItem.toTrack(tracks.get(i)));
				}
				String contentId;
				// Owned items use uuid, "albums" uses albumId, and every other type uses id; the
				// last two branches give the same result. For example, an album with albumId 55
				// gives "55".
				if (content instanceof OwnedMediaItem) {
					contentId = ((OwnedMediaItem) content).uuid;
				} else if (contentType.equals("albums")) {
					contentId = "" + content.albumId;
				} else if (!contentType.equals("ALBUMS") && !contentType.equals("EPSANDSINGLES") && !contentType.equals("COMPILATIONS")) {
					contentId = "" + content.id;
				} else {
					contentId = "" + content.id;
				}
				String listUrl;
				// Playlists get a preset URL at offset 0; every other type uses the albums tracks
				// path with the shared pageOffset and the content's limit.
				if (contentType.equals("playlists")) {
					listUrl = UrlBuilder.buildPresetUrl("playlists", contentId, 0, content.limit);
				} else {
					int offset = pageOffset;
					String limit = content.limit;
					listUrl = UrlBuilder.base() + String.format("/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s",
							contentId, "YOUR_TIDAL_TOKEN", String.valueOf(offset), limit);
				}
				PresetItem preset = new PresetItem();
				preset.activity = getActivity();
				preset.anchorView = anchor;
				preset.id = 0L;
				preset.url = listUrl;
				preset.title = content.title;
				preset.trackIndex = 0;
				preset.pageIndex = 0;
				preset.imageUrl = content.imageUrl;
				preset.tracks = trackList;
				preset.queueName = content.title + PresetItem.uniqueSuffix();
				preset.source = "Tidal";
				preset.isRadio = false;
				showPresetDialog(preset);
			}
		}
	}
	
	/**
	 * Sends a remove-favorite request after showing a spinner and scheduling RemoveFavoriteTimeout
	 * 15 000 ms later. Any type other than "albums" is sent as a playlist, so content must then be
	 * an OwnedMediaItem, or the cast throws ClassCastException.
	 */
	void removeFavorite() {
		WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
		handler.postDelayed(new RemoveFavoriteTimeout(this), 15000);
		setEmptyVisible(false);
		// The session is refreshed before each read of userId and sessionId.
		SessionManager.refresh();
		String userId = SessionManager.getUserInfo().userId;
		SessionManager.refresh();
		String sessionId = SessionManager.getUserInfo().sessionId;
		String contentId;
		String type;
		if (contentType.equals("albums")) {
			String albumId = "" + content.albumId;
			// Falls back to id when albumId is 0; for example, albumId 0 and id 77 send "77".
			contentId = content.albumId == 0L ? "" + content.id : albumId;
			type = "albums";
		} else {
			contentId = ((OwnedMediaItem) content).uuid;
			type = "playlists";
		}
		MusicRequest.removeFavorite(userId, type, contentId, sessionId, playlistTracksCallback);
	}
	
	/**
	 * Sends an add-favorite request with the same spinner and a 15 000 ms AddFavoriteTimeout. The
	 * request names its id field: "albumId" with the numeric id for albums, "uuid" for everything
	 * else, which must be an OwnedMediaItem.
	 */
	void addFavorite() {
		WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
		handler.postDelayed(new AddFavoriteTimeout(this), 15000);
		setEmptyVisible(false);
		SessionManager.refresh();
		String userId = SessionManager.getUserInfo().userId;
		SessionManager.refresh();
		String sessionId = SessionManager.getUserInfo().sessionId;
		String contentId;
		String type;
		String idKey;
		if (contentType.equals("albums")) {
			contentId = "" + content.id;
			type = "albums";
			idKey = "albumId";
		} else {
			contentId = ((OwnedMediaItem) content).uuid;
			type = "playlists";
			idKey = "uuid";
		}
		MusicRequest.addFavorite(userId, type, idKey, contentId, sessionId, albumTracksCallback);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	/**
	 * After the base handling, a fragment-hide menu event re-posts the current tracks through
	 * TrackListUpdater, which sets them on the adapter again and refreshes the play button. Other
	 * events, a missing adapter or an empty list change nothing here.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		
		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent)data;
			if (event.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				if (adapter!=null) {
					List<MediaItem> tracks = adapter.getTracks();
					if (tracks!=null&&tracks.size()>0) {
						if (handler != null) {
							Runnable drun = new TrackListUpdater(this, tracks);
							handler.post(drun);
						}
					}
				}
				
			}
			
		}
	}

	/**
	 * Returns true when any shown track matches the active device's current album on title, artist
	 * and url, and false when there is no active device. The adapter must already exist, as
	 * initViews ensures.
	 */
	@SuppressWarnings("unchecked")
	final boolean isCurrentPlaying() {
		DeviceItem currentDevice2 = WAApplication.instance.activeDevice;
		if (currentDevice2==null) {
			return false;
		}
		
		// player状态
		PlayerStatus playerStatus = currentDevice2.playerStatus;
		
		List<MediaItem> list = adapter.getTracks();
		for (int i=0; i<list.size(); i++) {
			MusicTrack2 t = list.get(i);
			if ((playerStatus.currentAlbum.title.equals(t.title))&&
					(playerStatus.currentAlbum.artist.equals(t.artist))&&
					(playerStatus.currentAlbum.url.equals(t.url))) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 设置加载列表需要的信息
	 *
	 */
	public void setContent(MediaItem item, String contentType) {
		// Must be called before the view is created: initViews reads the title and type, and
		// onActivityCreated reads the image URL, id, uuid and limit.
		this.content = item;
		this.contentType = contentType;
	}
	
	/**
	 * Runs once, right after initViews in onCreateView, because it needs the buttons and adapter
	 * that initViews creates.
	 */
	@Override
	public void setListeners() {
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		
		playButton.setOnClickListener(clickListener);
		presetButton.setOnClickListener(clickListener);
		heartButton.setOnClickListener(clickListener);
		
		// Pull-to-refresh and load-more only close their indicators; they send no request.
		pullLayout.setOnRefreshListener(new PullRefreshListener(this));
		
		listView.setOnItemClickListener(new TrackItemClickListener(this));
		// Row actions from the adapter come back as MediaItem lists through AdapterTrackListener.
		adapter.setTrackListener(new AdapterTrackListener(this));
		
	}

	/**
	 * Field initialisers run at construction, so each callback exists before any request is sent.
	 * listCallback answers the collection request and loadCallback answers the track request.
	 */
	SearchCallback listCallback = new FirstLoadCallback(this);
	SearchCallback loadCallback = new LoadCallback(this);
		
	/**
	 * removeFavorite passes playlistTracksCallback and addFavorite passes albumTracksCallback,
	 * whatever the content type.
	 */
	RequestCallback playlistTracksCallback = new PlaylistTracksCallback(this);
	
	RequestCallback albumTracksCallback = new AlbumTracksCallback(this);

}
