/*
 * A track list page with a header banner that holds play and preset buttons. initViews finds the
 * views, adds a header sized from the screen width and shows the empty view. onActivityCreated
 * sets a ContentAdapter and loads currentItem's cover into the header. setItem is expected first,
 * because initViews reads title and onActivityCreated uses currentItem. togglePlay drives the
 * active device when its current song is in the list and otherwise plays the list. showPresetPopup
 * builds a PlayRequest for the popup. Tracks arrive through postList on handler, and
 * refreshPlayState keeps the play button in step with the device.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppConfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.adapter.ContentAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.service.PlaybackService;

import java.util.List;
import java.util.Observable;

public class PlayableListFragment extends BaseMusicFragment
{
	/**
	 * Also holds the header view, so the adapter comes back wrapped; use getAdapter() to reach the
	 * ContentAdapter.
	 */
	public ListView listView = null;
	public View headerView = null;
	public TextView titleView = null;
	public Button backButton = null;
	public Button moreButton = null;
	public ImageView headerBackground = null;
	public ImageView playButton = null;
	public ImageView presetButton = null;
	/** The empty view (R.id.emtpy_layout), shown while the list has no tracks. */
	public View emptyView = null;
	/**
	 * Bound to the looper of the thread that constructs the fragment. postList, postRefresh and
	 * update post onto it.
	 */
	public Handler handler = new Handler();
	public String title = "";
	public String sourceId = "";
	/**
	 * Set by setItem. Its cover fills the header, and showPresetPopup fills an empty cover URL
	 * from AlbumArtLoader's cache.
	 */
	MusicTrack2 currentItem = null;
	public ImageLoader2 headerImageLoader = null;
	private Resources appResources = null;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		headerImageLoader = new ImageLoader2(getActivity());
		// Target size is the screen width by the header height dimension.
		headerImageLoader.setImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
		ContentAdapter contentAdapter = new ContentAdapter(getActivity());
		contentAdapter.setPlaylistUpdateListener(new PlaylistUpdateListener(this));
		contentAdapter.setPlayIndexListener(new PlayIndexListener(this));
		listView.setAdapter(contentAdapter);
		headerImageLoader.loadImage(currentItem, headerBackground, R.drawable.global_banner, new CoverLoadCallback(this));
	}
	
	@Override
	protected final int getLayoutResId()
	{
		return R.layout.frag_content_base;
	}
	
	@Override
	public final void initViews()
	{
		appResources = WAApplication.instance.getResources();
		listView = (ListView) rootView.findViewById(R.id.vlist);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		// Shows the title that setItem set, in upper case; without setItem the bar stays blank.
		titleView.setText(title.toUpperCase());
		// INVISIBLE keeps the more button's space in the layout.
		moreButton.setVisibility(View.INVISIBLE);
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout, null);
		// Header height is two fifths of the screen width; for example, 1080 * 2 / 5 = 432 pixels,
		// and integer division drops any fraction.
		AbsListView.LayoutParams headerParam = new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
		headerView.setLayoutParams(headerParam);
		headerBackground = (ImageView) headerView.findViewById(R.id.vhead_favorite_bg);
		playButton = (ImageView) headerView.findViewById(R.id.vplay);
		presetButton = (ImageView) headerView.findViewById(R.id.vpreset);
		playButton.setOnClickListener(new PlayClickListener(this));
		presetButton.setOnClickListener(new EmptyViewVisibilityListener(this));
		// Once a header exists, ListView wraps the adapter set later in a HeaderViewListAdapter,
		// which getAdapter unwraps.
		listView.addHeaderView(headerView);
		emptyView = rootView.findViewById(R.id.emtpy_layout);
		// The empty view starts shown until tracks arrive.
		setEmptyVisible(true);
		
		View v = rootView;
		if (v != null)
		{
			// Replaces the empty view's text with the no-songs label.
			View view = v.findViewById(R.id.emtpy_textview);
			if (view != null)
			{
				((TextView) view).setText(R.string.my_music_no_songs_label);
			}
		}
		
	}
	
	@Override
	public final void bindEvents()
	{
		// This BackClickListener is the one imported from the mymusic.detail package, not the one
		// in this package.
		backButton.setOnClickListener(new BackClickListener(this));
	}
	
	@Override
	public final void updateTheme()
	{
		// When AppConfig.edtPassword is set, the preset button is removed with GONE, so it keeps
		// no space.
		if (AppConfig.edtPassword)
		{
			presetButton.setVisibility(View.GONE);
		}
		else presetButton.setVisibility(View.VISIBLE);
		// Both the content area and the root take the content_bg colour.
		RelativeLayout vcontent = (RelativeLayout) rootView.findViewById(R.id.vcontent);
		vcontent.setBackgroundColor(appResources.getColor(R.color.content_bg));
		rootView.setBackgroundColor(appResources.getColor(R.color.content_bg));
	}
	
	// Toggles playback when the current song belongs to this list, otherwise starts playing the list.
	static void togglePlay(PlayableListFragment fragment)
	{
		// Does nothing without an active device.
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice != null)
		{
			PlayerStatus status = activeDevice.playerStatus;
			if (fragment.isCurrentSongInList())
			{
				String sts = status.getPlayStatus();
				// STOPPED and PAUSED_PLAYBACK start playback and become PLAYING; PLAYING pauses
				// and becomes PAUSED_PLAYBACK; any other status is written back unchanged. The
				// local status is set at once, so the button changes without waiting for the
				// device.
				if (sts.equals("STOPPED"))
				{
					WAApplication.instance.getPlayer().play();
					sts = "PLAYING";
				}
				else if (sts.equals("PLAYING"))
				{
					WAApplication.instance.getPlayer().pause();
					sts = "PAUSED_PLAYBACK";
				}
				else if (sts.equals("PAUSED_PLAYBACK"))
				{
					WAApplication.instance.getPlayer().play();
					sts = "PLAYING";
				}
				status.setPlayStatus(sts);
				fragment.updatePlayButton(sts);
			}
			else
			{
				// The current song is not in this list, so the whole list plays from index 0. The
				// bottom panel expands when the host is a MusicContentPagersActivity.
				ContentAdapter adapter = fragment.getAdapter();
				if (adapter != null)
				{
					org.teleal.cling.support.c.a.a.d.a_2 header = new org.teleal.cling.support.c.a.a.d.a_2();
					header.b = fragment.title;
					header.c = org.teleal.cling.support.c.a.e.a_2.d;
					header.d = "";
					header.j = false;
					PlaybackService.playTracks(header, adapter.getItems(), 0);
					FragmentActivity activity = fragment.getActivity();
					if (activity != null && activity instanceof MusicContentPagersActivity)
					{
						BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
					}
				}
			}
		}
	}
	
	static void showPresetPopup(PlayableListFragment fragment)
	{
		// Does nothing when the adapter is missing or has no tracks. currentItem must be set,
		// because its cover is read.
		ContentAdapter adapter = fragment.getAdapter();
		if (adapter != null)
		{
			List<MusicTrack2> list = adapter.getItems();
			if (list != null && list.size() > 0)
			{
				PlayRequest request = new PlayRequest();
				// A null or empty cover URL is filled from AlbumArtLoader's cache and written back
				// to currentItem, so later calls reuse it.
				if (fragment.currentItem.coverUrl == null || fragment.currentItem.coverUrl.length() <= 0)
				{
					fragment.currentItem.coverUrl = AlbumArtLoader.getCachedUrl(fragment.currentItem);
				}
				request.activity = fragment.getActivity();
				request.rootView = fragment.rootView;
				request.id = 0L;
				request.description = "";
				request.title = fragment.title;
				request.index = 0;
				request.pageIndex = 0;
				request.coverUrl = fragment.currentItem.coverUrl;
				request.tracks = list;
				// The queue name is the title followed by PlayRequest's timestamp.
				request.queueName = fragment.title + PlayRequest.getTimestamp();
				request.sourceName = org.teleal.cling.support.c.a.e.a_2.d;
				request.autoPlay = false;
				fragment.showPopup(request);
			}
		}
	}
	
	static void postRefresh(PlayableListFragment fragment)
	{
		// Posts only when both handler and listView exist, so nothing runs before initViews.
		if (fragment.handler != null && fragment.listView != null)
		{
			fragment.handler.post(new PanelStateRunnable(fragment));
		}
	}
	
	public final ContentAdapter getAdapter()
	{
		// Returns null before initViews or before an adapter is set. With a header, the list
		// returns a HeaderViewListAdapter, and the ContentAdapter is taken from inside it.
		return listView == null ? null
				: (listView.getAdapter() instanceof HeaderViewListAdapter) ? (ContentAdapter) (((HeaderViewListAdapter) listView
						.getAdapter()).getWrappedAdapter())
						: (ContentAdapter) listView.getAdapter();
	}
	
	public final void refreshPlayState()
	{
		ContentAdapter adapter = getAdapter();
		if (adapter != null)
		{
			List<MusicTrack2> list = adapter.getItems();
			// An empty list skips the button update, but the adapter is still notified.
			if (list != null && (list.size() > 0))
			{
				DeviceItem activeDevice = WAApplication.instance.activeDevice;
				// With no active device this returns before notifyDataSetChanged.
				if (activeDevice == null) return;
				PlayerStatus status = activeDevice.playerStatus;
				boolean opFlag = isCurrentSongInList();
				if (opFlag)
				{
					String sts = status.getPlayStatus();
					updatePlayButton(sts);
				}
				else
				{
					// A list whose song is not current shows the stopped state.
					String sts = "STOPPED";
					updatePlayButton(sts);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onDataLoaded(int page, List<MusicTrack2> data)
	{
		
	}
	
	public void setItem(MusicTrack2 ti, boolean isAlbum, String sourceId)
	{
		// isAlbum uses the album name as the title; otherwise the track title is used.
		currentItem = ti;
		if (isAlbum)
		{
			title = ti.album;
		}
		else title = ti.title;
		this.sourceId = sourceId;
	}
	
	/**
	 * The preset button: the preset popup for the whole list.
	 */
	final void onEmptyViewClick()
	{
		showPresetPopup(this);
	}

	/**
	 * Shows the list, or the empty view while it has no tracks.
	 */
	final void checkListVisibility()
	{
		// Runs PanelStateRunnable directly on the calling thread, whereas postRefresh queues it on
		// handler.
		new PanelStateRunnable(this).run();
	}

	/**
	 * The page's views and list under the names that the list pages use.
	 */
	public final void setViewVisible(View view, boolean shown)
	{
		setEmptyVisible(view, shown);
	}

	public final void showPage(List<MusicTrack2> list, int page)
	{
		// page is ignored; each call posts the list to the adapter.
		postList(list);
	}

	public final void setHeaderVisible(boolean shown)
	{
		headerView.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public final void finishLoading()
	{
		setLoadComplete(true);
	}

	public final void setBackVisible(boolean shown)
	{
		backButton.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public final void setPlayVisible(boolean shown)
	{
		playButton.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public final void bindListView(ListView list)
	{
		setupListView(list);
	}

	public final void postList(final List<MusicTrack2> list)
	{
		// AdapterUpdateRunnable applies the list on handler's thread.
		if (handler == null) return;
		handler.post(new AdapterUpdateRunnable(this, list));
	}
	
	@Override
	public void update(Observable observable, Object data)
	{
		if (data instanceof MenuEvent)
		{
			MenuEvent e = (MenuEvent) data;
			// Only the fragment-hide menu event is handled; other events are ignored.
			if (e.getType() == MenuEventType.TYPE_FRAGMENT_HIDE)
			{
				handler.post(new HideFragmentTask(this));
			}
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Stops all ImageLoader2 work, not only this page's.
		ImageLoader2.cancelAll();
	}
	
    /**
     * True when the active device's current title, album and artist all equal those of some track
     * in the list. False without a device or adapter. The first match ends the scan.
     */
    final boolean isCurrentSongInList() {
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        PlayerStatus status;
        boolean opFlag = false;
        if (activeDevice != null) {
            status = activeDevice.playerStatus;
            ContentAdapter adapter = getAdapter();
            if (adapter != null) {
                List<MusicTrack2> list = adapter.getItems();
                for (int i = 0; i < list.size(); i++) {
                    MusicTrack2 ti = list.get(i);
                    if (status.currentAlbum.title.equals(ti.title) &&
                            status.currentAlbum.album.equals(ti.album) &&
                            status.currentAlbum.artist.equals(ti.artist)) {
                            opFlag = true;
                        break;
                    }
                }
                
            }

        }
        return opFlag;
    }
    
	/**
	 * STOPPED and PAUSED_PLAYBACK share one drawable and PLAYING uses the other. Any other status
	 * leaves the button as it was.
	 */
	private void updatePlayButton(String status)
	{
		if (status.equals("STOPPED"))
		{
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
		else if (status.equals("PLAYING"))
		{
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		}
		else if (status.equals("PAUSED_PLAYBACK"))
		{
			playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}
	

	
}
