/*
 * Shows the active device's current play queue in a list. onCreate wires the views and registers
 * the activity with MenuManager, and onDestroy removes it. Each onResume posts refreshRunnable,
 * and refreshPlayList chooses by track source between an album header, a browse of the device
 * queue or an empty list. update turns menu events into handler posts, so list changes run on the
 * handler's thread. Static helpers take the activity as an argument and act on its songs, adapter
 * and handler.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayQueueInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PlaylistRequest;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.playlist.PlaylistLoader;
import app.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CurrPlayListActivity extends Activity implements Observer {
	private ImageView backButton = null;
	ListView listView;
	/**
	 * Built with the activity on the main thread, so everything posted here runs there.
	 */
	Handler handler = new Handler();
	BaseAdapter adapter = null;
	/**
	 * Cleared in place and never reassigned, so the reference passed to PlaylistRequest.songs
	 * keeps seeing later changes.
	 */
	List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
	/**
	 * Album title for the SPOTIFY queue; also the base of the loader cache key.
	 */
	String playingTitle = "";
	private Resources resources = null;
	/**
	 * Queue position from the last PLAYQUEUE_CHANGED event that matched the active device.
	 */
	int currentIndex = 0;
	private TextView titleView;
	private ImageView moreButton = null;
	TextView emptyView = null;
	private TextView headerView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_current_queue_playing);
		MenuManager.getInstance().addObserver(this);
		resources = WAApplication.instance.getResources();
		moreButton = (ImageView) findViewById(R.id.vmore);
		backButton = (ImageView) findViewById(R.id.vback);
		titleView = (TextView) findViewById(R.id.vtitle);
		emptyView = (TextView) findViewById(R.id.emtpy_textview);
		listView = (ListView) findViewById(R.id.vlist);
		// Hidden at creation; refreshPlayList later sets its visibility per source.
		moreButton.setVisibility(View.GONE);
		titleView.setText(getString(R.string.title_playing).toUpperCase());
		moreButton.setOnClickListener(new MoreButtonClickListener(this));
		backButton.setOnClickListener(new BackButtonClickListener(this));
		listView.setOnItemClickListener(new QueueItemClickListener(this));
		RelativeLayout vcontent = (RelativeLayout) findViewById(R.id.vcontent);
		emptyView.setTextColor(resources.getColor(R.color.white));
		vcontent.setBackgroundColor(resources.getColor(R.color.black));

	}

	

	/**
	 * Rebuilds the list for the active device and does nothing when there is none. A SPOTIFY track
	 * source or source name is checked first, so that queue never takes the browse path.
	 */
	public final void refreshPlayList() {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice != null) {
			PlayerStatus playerStatus = activeDevice.playerStatus;
			// The operator | does not short-circuit, so every comparison runs. The SONGLIST values
			// match only exactly, while QPLAY matches in any case: "qplay" passes,
			// "songlist-local" does not.
			boolean isLocalOrUSB = (playerStatus.getTrackSource().equals("SONGLIST-LOCAL")| 
					 false|
					 playerStatus.getTrackSource().equals("SONGLIST-LOCAL_TF")|
					playerStatus.getTrackSource().equals("SONGLIST-NETWORK") |
					playerStatus.getTrackSource().toUpperCase().equals("QPLAY"));
			if (playerStatus.getTrackSource().toUpperCase().equals("SPOTIFY")
					|| playerStatus.getSourceName().toUpperCase()
							.equals("SPOTIFY")) {

				if (AppConfig.edtPassword) {
					moreButton.setVisibility(View.INVISIBLE);
				} else {
					moreButton.setVisibility(View.VISIBLE);
				}

				playingTitle = activeDevice.playerStatus.currentAlbum.title;

				// Spotify queues show the album title as a list header
				TextView head = new TextView(CurrPlayListActivity.this);
				head.setText(playingTitle);
				head.setPadding(15, 15, 15, 15);
				head.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				head.setTextColor(WAApplication.instance.getResources()
						.getColor(R.color.song_title_fg));
				head.setSingleLine();
				head.setBackgroundResource(R.drawable.select_libg);
				head.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						WAApplication.instance.getResources()
								.getDimensionPixelSize(R.dimen.ts_bigger));

				Drawable topDrawable = WAApplication.instance.getResources()
						.getDrawable(R.drawable.icon_current_playqueue_spotify);
				// setCompoundDrawables draws nothing without bounds, so the drawable's minimum
				// size is set first.
				topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
						topDrawable.getMinimumHeight());
				head.setCompoundDrawables(topDrawable, null, null, null);
				// The previous header is replaced on every refresh, and refresh runs on every onResume.
				if (headerView != null) {
					listView.removeHeaderView(headerView);
				}
				headerView = head;
				// The header is added before setAdapter, which older ListView versions require.
				listView.addHeaderView(head);
				// songs is not cleared on this path, so earlier entries stay until something else
				// reloads them.
				adapter = new PlaylistAdapter(CurrPlayListActivity.this);
				listView.setAdapter(adapter);

			} else {
				moreButton.setVisibility(View.INVISIBLE);
				
				if (isLocalOrUSB) {
					emptyView.setVisibility(View.INVISIBLE);
					// Cleared before the fresh adapter is attached, so the list shows empty until
					// the browse reply arrives.
					songs.clear();
					adapter = new PlaylistAdapter(CurrPlayListActivity.this);
					listView.setAdapter(adapter);
					WAApplication.instance.showLoading(this, true,
							getString(R.string.pleasewait));
					// The reply goes to BrowseResultCallback with this activity.
					PlaybackService.browseQueue(new BrowseResultCallback(this));
					
				} else {
					// Sources that cannot be browsed show the empty text over an empty list.
					emptyView.setVisibility(View.VISIBLE);
					songs.clear();
					adapter = new PlaylistAdapter(CurrPlayListActivity.this);
					listView.setAdapter(adapter);
				}
			}

		}
	}

	/**
	 * A single shared instance, so every onResume posts the same task.
	 */
	final Runnable refreshRunnable = new PlayListRefreshTask(this);

	@Override
	public void update(Observable observable, Object data) {
		// View work is not done here but posted to handler.
		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			if (event.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
				if (this.handler != null) {
					this.handler.post(new FragmentHideTask(this));
				}
			} else if (event.getType() == MenuEventType.TYPE_PLAYQUEUE_CHANGED) {
				Object payload = event.getPayload();
				if (payload instanceof PlayQueueInfo) {
					try {
						DeviceItem ds = WAApplication.instance.activeDevice;
						PlayQueueInfo qInfo = (PlayQueueInfo) event
								.getPayload();
						// Events for other devices are ignored. A null active device or a
						// non-numeric index throws, and the catch below drops the event.
						if (ds.uuid.equals(qInfo.getDeviceUuid())) {
							// The index arrives as text, e.g. "3" becomes 3.
							currentIndex = Integer.parseInt(qInfo.getIndex());
							this.handler.post(new QueueIndexChangedTask(this));
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Replaces the activity's adapter and returns the new one; the list view keeps its old adapter
	 * until the caller sets this one.
	 */
	static BaseAdapter resetAdapter(CurrPlayListActivity activity) {
		activity.adapter = new PlaylistAdapter(activity);
		return activity.adapter;
	}

	/**
	 * Builds a PlaylistRequest for the current album and passes it to a new PlaylistLoader. It
	 * does nothing while adapter is null.
	 */
	static void loadSpotifyAlbum(CurrPlayListActivity activity) {
		if (activity.adapter != null) {
			DeviceItem activeDevice = WAApplication.instance.activeDevice;
			PlaylistRequest request = new PlaylistRequest();
			request.activity = activity;
			request.listView = activity.listView;
			request.id = 0L;
			request.path = "";
			request.title = activity.playingTitle;
			request.startIndex = 0;
			request.totalCount = 0;
			request.uri = activeDevice.playerStatus.currentAlbum.uri;
			request.songs = activity.songs;
			// Because the key is the title plus a shared suffix, two albums with the same title
			// share one cache key.
			request.cacheKey = activity.playingTitle + PlaylistRequest.keySuffix();
			request.source = "SPOTIFY";
			request.editable = false;
			new PlaylistLoader().load(request);
		}
	}

	static void playQueueItem(CurrPlayListActivity activity, int index) {
		// Only in-range, non-SPOTIFY songs are selected, e.g. index 5 in a four-song list is
		// ignored without notice.
		if (activity.songs.size() > index && !activity.songs.get(index).sourceName.contains("SPOTIFY")) {
			PlaybackService.selectQueueItem(activity.songs.get(index).sourceName, index);
			activity.handler.post(new QueueItemSelectedTask(activity));
		}
	}

	/**
	 * Shows the loading indicator, then asks for a one-item range shifted by one, e.g. list index
	 * 2 requests 3 to 3. QueueItemBrowseCallback receives the unshifted index.
	 */
	static void browseQueueItem(CurrPlayListActivity activity, int index) {
		WAApplication.instance.showLoading(activity, true, activity.getString(R.string.pleasewait));
		PlaybackService.browseQueueRange(index + 1, index + 1, new QueueItemBrowseCallback(activity, index));
	}

	/**
	 * Returns the first song whose trimmed title equals the trimmed source. With no match it
	 * returns 0, the same as a match on the first song. E.g. titles "A" and " B " with source "B"
	 * give 1, and source "C" gives 0.
	 */
	public final int findSongIndex(String source) {
		boolean found = false;
		int idx = 0;
		for (; idx < songs.size(); idx++) {
			if (songs.get(idx).title.trim().equals(source.trim())) {
				found = true;
				break;
			}
		}
		if (!found) {
			idx = 0;
		}

		return idx;
	}

	@Override
	protected void onDestroy() {
		// Removing the observer first stops MenuManager events reaching a destroyed activity.
		MenuManager.getInstance().deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted rather than called, so the refresh runs after onResume has returned.
		handler.post(refreshRunnable);
	}
}
