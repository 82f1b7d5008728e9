/*
 * Shows the songs stored in one folder, named by queueName, as a list under a banner header with
 * play and preset buttons, and starts or toggles playback of that folder on the active device.
 * onCreate restores queueName and detailTitle from saved state and builds the album-art loader.
 * onCreateView reuses or inflates the root view, then initViews adds the header once and initList
 * fills a SongListAdapter2 from albumDao. refreshContent sets the empty placeholder, list
 * visibility, play icon and banner image from the folder's current contents. Updates from
 * onResume, menu events and queueSongs are posted to the shared handler as runnables, and onPause
 * removes any still pending and empties the adapter's track list.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.adapter.SongListMode;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;
import com.galsaza.utils.ViewUtils;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class MusicFolderDetailFragment extends BaseMusicFragment {
	
	/**
	 * Carries the banner as a header view, so getAdapter can return a HeaderViewListAdapter around
	 * the SongListAdapter2; every reader below unwraps it before casting.
	 */
	ListView songListView;
	ImageLoader2 albumArtLoader;
	
	private TextView titleView = null;
	
	/**
	 * Folder key for every albumDao lookup; it must be set through setQueueName or restored state
	 * before onResume, which calls equals on it.
	 */
	String queueName;
	
	/**
	 * Starts empty so the toUpperCase call in initViews has a value even when no title was set; it
	 * is also part of the preset queue name.
	 */
	String detailTitle = "";
	
	private View headerView = null;
	private ImageView headerBgView = null;
	
	private ImageView playButton = null;
	private ImageView presetButton = null;
	
	/**
	 * Bound to the looper of the thread that constructs the fragment, so the runnables posted
	 * below run there, and onPause can cancel all of them at once.
	 */
	Handler handler = new Handler();
	
	private Resources resources = null;

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		if (rootView == null) {
			rootView = paramLayoutInflater.inflate(R.layout.frag_music_folder_playing_details, null);
		} else if (rootView.getParent() != null) {
			ViewGroup localViewGroup = (ViewGroup) rootView.getParent();
			localViewGroup.removeView(rootView);
		}
		// initViews finds its views under rootView, so it has to follow the inflate above;
		// applyStyle then hides presetButton, which initViews sets when it builds the header.
		initViews();
		songListView.setLongClickable(false);
		View bb = rootView.findViewById(R.id.vback);
		bb.setOnClickListener(new BackClickListener(this));
		applyStyle();
		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Nothing is loaded without a play controller, or when queueName equals the external
		// constant that getPlayableSongs also filters out.
		if (WAApplication.instance.getPlayController() != null
				&& !queueName.equals(org.teleal.cling.support.c.a.e.a_2.b)) {
			// The USB queue is requested from the device: a progress dialog is shown,
			// UsbQueueTimeoutRunnable is posted 5000 ms later, and the result is delivered to
			// UsbQueueCallback.
			if (queueName.equals("USBDiskQueue")) {
				WAApplication.instance.showProgressDialog(getActivity(), true, getString(R.string.pleasewait));
				handler.postDelayed(new UsbQueueTimeoutRunnable(this), 5000L);
				if (WAApplication.instance.getPlayController() != null) {
					WAApplication.instance.getPlayController().requestUsbQueue(new UsbQueueCallback(this));
				}
			} else {
				// Any other folder is read locally and handed to QueueUpdateRunnable on the
				// handler under the fixed name MyFavouriteQueue.
				List<MusicTrack2> tracks = albumDao.getSongsInFolder(queueName);
				handler.post(new QueueUpdateRunnable(this, tracks, "MyFavouriteQueue"));
			}
		}
	}

	@Override
	public final void setupListeners() {
		songListView.setLongClickable(false);

		View bb = rootView.findViewById(R.id.vback);
		bb.setOnClickListener(new BackClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// clearCache is called on the class, not on albumArtLoader, so the null check only decides
		// whether it runs.
		if (albumArtLoader != null) {
			ImageLoader2.clearCache();
		}
		// Removes pending queue updates and the USB timeout so none of them runs against the
		// paused fragment.
		handler.removeCallbacksAndMessages(null);
		
		SongListAdapter2 adp = null;
		if(songListView.getAdapter() instanceof HeaderViewListAdapter){
			HeaderViewListAdapter wrap = (HeaderViewListAdapter)songListView.getAdapter();
			adp = (SongListAdapter2)wrap.getWrappedAdapter();
		}
		else
			adp = (SongListAdapter2)songListView.getAdapter();
		if(songListView != null && adp != null) {
			// Empties the adapter's list in place, so the rows stay blank until initList or a
			// queue update supplies tracks again.
			adp.getTracks().clear();
			adp.notifyDataSetChanged();
		}
		
	}

	public final void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public final void setDetailTitle(String title) {
		this.detailTitle = title;
	}

	@Override
	public final void initViews() {
		this.resources = WAApplication.instance.getResources();
		
		songListView = (ListView) rootView.findViewById(R.id.vlist);
		
		this.titleView = (TextView)rootView.findViewById(R.id.vtitle);
		this.titleView.setText(detailTitle.toUpperCase());
		
		// The header is added once per ListView: when the root view is reused the count is already
		// 1, and the header and button fields from the first pass are kept.
		if (songListView.getHeaderViewsCount() == 0) {
			headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout,null);
			// The header is two fifths of the screen width tall, e.g. 1080 px wide gives 1080 * 2
			// / 5 = 432 px.
			headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
			this.headerBgView = (ImageView)headerView.findViewById(R.id.vhead_favorite_bg);
			this.playButton = (ImageView) headerView.findViewById(R.id.vplay);
			this.presetButton = (ImageView) headerView.findViewById(R.id.vpreset);
		
			this.playButton.setOnClickListener(new PlayClickListener(this));
			this.presetButton.setOnClickListener(new PresetClickListener(this));
		
			songListView.addHeaderView(headerView);
		}
		
		View localView = this.rootView;
		if (localView != null) {
			View v1 = localView.findViewById(R.id.emtpy_textview);
			if (v1 != null) {
				TextView txtEmpty = (TextView) v1;
				txtEmpty.setText(R.string.empty_music_holder);
			}
		}
		
		initList();
	}
	
	/**
	 * Calls refreshContent first for the empty view, icon and banner, then builds a new adapter
	 * from a second read of the folder; setting it replaces any earlier adapter.
	 */
	public final void initList(){
		if(songListView != null){
			refreshContent();
			
			SongListAdapter2 adapter = new SongListAdapter2(getActivity());
			adapter.setDisplayMode(SongListMode.FOLDER);
			adapter.setTracks(albumDao.getSongsInFolder(queueName));
			adapter.setItemListener(new TrackClickListener(this));
			adapter.setMoreListener(new TrackOptionListener(this));
			songListView.setAdapter(adapter);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		
		if (data instanceof MenuEvent) {
			// Both cases post to the handler rather than act here, so the work runs on the
			// handler's looper and is dropped if onPause clears it first.
			if (((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				if(handler != null){
					handler.post(new FragmentHideRunnable(this));
				}
			} else if (((MenuEvent) data).getType() == MenuEventType.TYPE_LOC_MUSIC_BARS && !"USBDiskQueue".equals(queueName)) {
				// the stored songs changed (one removed from its options menu): the list shows them again
				handler.post(new QueueUpdateRunnable(this, albumDao.getSongsInFolder(queueName), "MyFavouriteQueue"));
			}
		}
	}

	/**
	 * Keeps the adapter's tracks that have a non-blank playUri and a sourceType other than the
	 * external constant, in list order; e.g. playUris "a", "  ", "b" keep two tracks. initList
	 * must have set an adapter.
	 */
	final List<MusicTrack2> getPlayableSongs() {
		SongListAdapter2 adp = null;
		
		if(songListView.getAdapter() instanceof HeaderViewListAdapter){
			HeaderViewListAdapter wrap = (HeaderViewListAdapter)songListView.getAdapter();
			adp = (SongListAdapter2)wrap.getWrappedAdapter();
		}
		else
			adp = (SongListAdapter2)songListView.getAdapter();
		
		List<MusicTrack2> tracks = adp.getTracks();
		List<MusicTrack2> passed = new ArrayList<MusicTrack2>();
		for(int i=0; i<tracks.size(); i++){
			if(tracks.get(i).playUri.trim().length() > 0
					&& !tracks.get(i).sourceType.equals(org.teleal.cling.support.c.a.e.a_2.b))
				passed.add(tracks.get(i));
		}
		
		return passed;
	}
	
	@Override
	public final void applyStyle() {
		// Must run after initViews, because presetButton is assigned there together with the
		// header.
		ViewUtils.applyTheme((ViewGroup) rootView);

		this.presetButton.setVisibility(View.GONE);

		View localView = this.rootView;
		if (localView != null) {
			View v1 = localView.findViewById(R.id.emtpy_textview);
			if (v1 != null) {
				TextView txtEmpty = (TextView) v1;
				txtEmpty.setTextColor(resources.getColor(R.color.white));
			}
		}
		
		// 更新theme
		this.rootView.setBackgroundColor(resources.getColor(R.color.black));
	}

	/**
	 * Drops the current page entry and rebuilds the menus, then refreshes the empty view, icon and
	 * banner; the adapter is only redrawn, its own track list is not reloaded.
	 */
	@Override
	public final void onResumeRefresh() {
		super.onResumeRefresh();
		SongListAdapter2 adp = null;
		if(songListView.getAdapter() instanceof HeaderViewListAdapter){
			HeaderViewListAdapter wrap = (HeaderViewListAdapter)songListView.getAdapter();
			adp = (SongListAdapter2)wrap.getWrappedAdapter();
		}
		else
			adp = (SongListAdapter2)songListView.getAdapter();
		pageRegistry.entries.remove(pageRegistry.current);
		MenuManager.getInstance().refreshMenus();
		refreshContent();
		adp.notifyDataSetChanged();
	}
	
	/**
	 * Reads the folder once to choose the state. With songs and an active device the list is
	 * shown, the play icon follows the device status only when its current track belongs to this
	 * folder, otherwise the stopped state, and the banner loads from the first song; with no songs
	 * the list is hidden and the placeholder text is reset.
	 */
	private void refreshContent(){
		List<MusicTrack2> items = albumDao.getSongsInFolder(queueName);
		if (items.size() == 0) {
			showEmptyView(rootView, true);
		} 
		else { 
			showEmptyView(rootView, false);
		}

		// With songs but no active device, visibility, icon and banner are left as they were.
		if (items.size() > 0) {
			DeviceItem activeDev = WAApplication.instance.activeDevice;
			if(activeDev != null){
				PlayerStatus status = activeDev.playerStatus;

				songListView.setVisibility(View.VISIBLE);

				if(this.isQueuePlaying())
					updatePlayButton(status.getPlayStatus());
				else
					updatePlayButton("STOPPED");

				albumArtLoader.loadImage(albumDao.getSongsInFolder(queueName).get(0), headerBgView, R.drawable.global_banner,
						new HeaderImageLoadListener(this));
			}
		} 
		else {
			if(this.headerView != null)
				songListView.setVisibility(View.GONE);
			
			View localView = this.rootView;
			if (localView != null) {
				View v1 = localView.findViewById(R.id.emtpy_textview);
				if (v1 != null) {
					TextView txtEmpty = (TextView) v1;
					txtEmpty.setText(R.string.empty_music_holder);
				}
			}
			showEmptyView(rootView, true);
		}
	}

	/**
	 * When the current track is in this folder, STOPPED and PAUSED_PLAYBACK send play and record
	 * PLAYING, PLAYING sends pause and records PAUSED_PLAYBACK, and any other status is written
	 * back unchanged; the value is stored on the shared PlayerStatus and shown on the icon at
	 * once.
	 */
	final void onPlayButtonClicked() {
		DeviceItem activeDev = WAApplication.instance.activeDevice;
		if (activeDev != null) {
			PlayerStatus status = activeDev.playerStatus;
			if (isQueuePlaying()) {
				String playStatus = status.getPlayStatus();
				if (playStatus.equals("STOPPED")) {
					WAApplication.instance.getPlayController().play();
					playStatus = "PLAYING";
				} else if (playStatus.equals("PLAYING")) {
					WAApplication.instance.getPlayController().pause();
					playStatus = "PAUSED_PLAYBACK";
				} else if (playStatus.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getPlayController().play();
					playStatus = "PLAYING";
				}
				status.setPlayStatus(playStatus);
				updatePlayButton(playStatus);
			} else {
				// this folder is not the current queue: start it from the first song
				List<MusicTrack2> tracks = ListUtils.copy(albumDao.getSongsInFolder(queueName));
				org.teleal.cling.support.c.a.a.d.a_2 queueInfo = new org.teleal.cling.support.c.a.a.d.a_2();
				queueInfo.b = "MyFavouriteQueue";
				queueInfo.c = "MyFavouriteQueue";
				queueInfo.d = "";
				queueInfo.j = false;
				PlaybackService.play(queueInfo, tracks, 0);
				FragmentActivity activity = getActivity();
				if (activity != null && activity instanceof MusicContentPagersActivity) {
					BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
				}
			}
		}
	}

	/**
	 * Does nothing when there are no playable songs; otherwise the preset request names its queue
	 * WiimuCustomList_ plus the title, e.g. the title Road gives WiimuCustomList_Road.
	 */
	final void onPresetButtonClicked() {
		List<MusicTrack2> tracks = getPlayableSongs();
		if (!tracks.isEmpty()) {
			List<MusicTrack2> playable = new ArrayList<MusicTrack2>();
			for (MusicTrack2 track : tracks) {
				if (track.playUri.trim().length() > 0
						&& !track.sourceType.equals(org.teleal.cling.support.c.a.e.a_2.b)) {
					playable.add(track);
				}
			}
			PlayRequest preset = new PlayRequest();
			preset.activity = getActivity();
			preset.rootView = rootView;
			preset.id = 0L;
			preset.subtitle = "";
			preset.title = detailTitle;
			preset.index = 0;
			preset.description = "";
			preset.tracks = getPlayableSongs();
			preset.queueName = "WiimuCustomList_" + detailTitle;
			preset.sourceName = "WiimuCustomList";
			preset.editable = false;
			showPresetDialog(preset);
		}
	}

	final void openPlayingView() {
		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof MusicContentPagersActivity) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}
	
	/**
	 * True when the device's current track has the same playUri as any song in this folder; false
	 * with no active device or an empty folder.
	 */
	final boolean isQueuePlaying(){
		boolean result = false;
		DeviceItem activeDev = WAApplication.instance.activeDevice;
		if(activeDev != null){
			PlayerStatus status = activeDev.playerStatus;
			List<MusicTrack2> tracks = this.albumDao.getSongsInFolder(queueName);
			for(int i=0; i<tracks.size(); i++){
				if(status.currentAlbum.playUri.equals(tracks.get(i).playUri)){
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Uses the same membership test as isQueuePlaying, then shows the device status or the stopped
	 * state; without an active device the icon is left alone.
	 */
	public final void syncPlayButtonState(){
		DeviceItem activeDev = WAApplication.instance.activeDevice;
		if(activeDev != null){
			PlayerStatus status = activeDev.playerStatus;

			boolean playing = false;
			for(int i=0; i<this.albumDao.getSongsInFolder(queueName).size(); i++){
				if(status.currentAlbum.playUri.equals(albumDao.getSongsInFolder(queueName).get(i).playUri)){
					playing = true;
					break;
				}
			}
			if(playing)
				updatePlayButton(status.getPlayStatus());
			else
				updatePlayButton("STOPPED");
		}
	}
	
	/**
	 * Acts only once the header exists, because playButton is assigned with it; any status string
	 * other than the three listed leaves the icon unchanged.
	 */
	private void updatePlayButton(String status){
		if(this.headerView != null){
			if(status.equals("STOPPED"))
				playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			else if(status.equals("PLAYING"))
				playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
			else if(status.equals("PAUSED_PLAYBACK")) 
				playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}
	
	/**
	 * The update goes through the handler, so it runs in order with the other posted updates and
	 * is discarded if onPause runs first.
	 */
	public final void queueSongs(String ctrlShowName, List<MusicTrack2> tracks) {
		handler.post(new QueueUpdateRunnable(this, tracks, ctrlShowName));
	}
	
	 @Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	        // Restores the keys written by onSaveInstanceState, so a recreated fragment queries
	        // the same folder and shows the same title.
	        if (savedInstanceState != null) {   
	            String str = savedInstanceState.getString("QueueName");
	            queueName = str;
	            String str2 = savedInstanceState.getString("detailTitle");
	            detailTitle = str2;
	        }
	        albumArtLoader = new ImageLoader2(getActivity());
			// Images are sized to the full screen width by the header-height dimension, matching
			// the banner slot.
			albumArtLoader.setImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
	    }
	 @Override
	    public void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        // These keys must stay the same as the ones read in onCreate.
	        outState.putString("QueueName", queueName);  
	        outState.putString("detailTitle", detailTitle);
	    }

}
