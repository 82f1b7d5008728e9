/*
 * Lets the user pick one of their playlists to receive the track passed in the intent under
 * ADD_TO_PLAYLIST. Each onResume drops both cached lists, shows a wait dialog, arms a 15 s timeout
 * on the shared handler and asks for playlists; playlistsCallback stores that answer and chains
 * the user-playlists request, and displayList finally cancels the timeout. A row tap records
 * selectedIndex and selectedPlaylist, then addToSelectedPlaylist starts a two-step request that
 * ends in addResultCallback. The callback classes hold this activity and read and write its
 * package-private fields.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.b.tidal.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.Playlist;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;
import com.galsaza.model.tidal.TidalUserInfo;

import java.util.ArrayList;
import java.util.List;

public class TabTidalMgtActivity extends Activity {

	private Button backButton = null;
	private TextView titleView = null;
	ListView listView = null;
	TextView emptyView = null;
	List<Playlist> tidalList = null;
    MusicTrack2 addToPlaylistItem = null;
    TidalUserInfo tidalAccount = null;
    PlaylistAdapter dataManager = null;
    /**
     * Built with the activity on the main thread, so it runs posted work there; callbacks post UI
     * work through it, and it also holds the pending timeout runnables.
     */
    Handler handler = new Handler();
	private ImageLoader2 imageLoader = null;
	List<MediaItem> playlists = null;
	List<MediaItem> userPlaylists = null;
    Resources resources = null;
      
	int offset = 0;
	int selectedIndex = 0;
	MediaItem selectedPlaylist = null;

	
	RequestCallback addCallback = new TidalAddToPlaylistCallback(this);
	
	RequestCallback addResultCallback = new TidalPlaylistCallback(this);
	
	SearchCallback playlistsCallback = new TidalPlaylistsCallback(this);
	
	SearchCallback userPlaylistsCallback = new TidalListResultCallback(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tabtidal_add2playlist);
		resources = WAApplication.instance.getResources();
		backButton = (Button) findViewById(R.id.vback);
		titleView = (TextView) findViewById(R.id.vtitle);
		listView = (ListView) findViewById(R.id.vlist);
		emptyView = (TextView) findViewById(R.id.vempty);
		
		titleView.setText(titleView.getText().toString().trim().toUpperCase());
		addToPlaylistItem = (MusicTrack2) getIntent().getSerializableExtra("ADD_TO_PLAYLIST");
		dataManager = new PlaylistAdapter(getApplicationContext());
		SessionManager.getInstance();
		tidalAccount = SessionManager.getUserInfo();
		imageLoader = new ImageLoader2(getApplicationContext());
		
		backButton.setOnClickListener(new TidalBackClickListener(this));
		listView.setOnItemClickListener(new TidalPlaylistItemClickListener(this));
		
		listView.setBackgroundColor(resources.getColor(R.color.content_bg));

		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	      playlists = null;
	      userPlaylists = null;
	      WAApplication.instance.showLoading(this, true, WAApplication.instance.getResources().getString(R.string.pleasewait));
	      // 15000 ms is 15 s; displayList removes this runnable, so it fires only if no list is
	      // shown first.
	      handler.postDelayed(new TidalPlaylistsTimeoutRunnable(this), 15000L);
	      emptyView.setVisibility(View.GONE);
	      MusicRequest.requestPlaylists(tidalAccount.userId, "playlists", tidalAccount.sessionId, "320x214", 20, playlistsCallback);
	}

	// Adds the item to the selected playlist, with a timeout while waiting
	static void addToSelectedPlaylist(TabTidalMgtActivity activity) {
		WAApplication.instance.showLoading(activity, true, activity.resources.getString(R.string.pleasewait));
		activity.handler.postDelayed(new TidalAddToPlaylistTimeoutRunnable(activity), 15000L);
		// The cast needs selectedPlaylist to be an OwnedMediaItem; this step uses the playlist's
		// session, while the add that follows in TidalAddToPlaylistCallback uses the account's.
		MusicRequest.preparePlaylistAdd("playlists", ((OwnedMediaItem) activity.selectedPlaylist).playlistId, activity.offset, activity.selectedPlaylist.sessionId, activity.addCallback);
	}

	// Keeps only the playlists whose type is "USER"
	static List filterUserPlaylists(List list) {
		// Builds a new list in the input's order, leaving the input untouched; an empty input
		// gives an empty list.
		List userList = new ArrayList<>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			MediaItem item = (MediaItem) list.get(i);
			// Both sides are upper-cased, so a type of user or User also passes.
			if (((OwnedMediaItem) item).type.toUpperCase().equals("USER".toUpperCase())) {
				userList.add(item);
			}
		}
		return userList;
	}

	/** The user's own playlists of a list, sorted by title: those the track can be added to. */
	static List sortItems(List<MediaItem> list) {
		List<MediaItem> sorted = filterUserPlaylists(list);
		// Sorting the filtered copy leaves the caller's list in its original order.
		java.util.Collections.sort(sorted, new PlaylistTitleComparator());
		return sorted;
	}

	/** Shows the playlists and ends the wait. */
	static void displayList(TabTidalMgtActivity activity, List list) {
		// A null token removes every pending runnable and message, including the 15 s timeout from
		// onResume.
		activity.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(activity, false, null);
		activity.dataManager.setPlaylists(list);
		activity.listView.setAdapter(activity.dataManager);
		// 8 is View.GONE and 0 is View.VISIBLE, so the empty view shows only when the list has no
		// rows.
		activity.emptyView.setVisibility(list.size() > 0 ? 8 : 0);
	}

	static void showPlaylists(TabTidalMgtActivity activity, List list) {
		// Without an adapter or a handler only the wait dialog is closed; otherwise the update is
		// posted to the handler's thread.
		if (activity.dataManager == null) {
			WAApplication.instance.showLoading(activity, false, null);
		} else if (activity.handler == null) {
			WAApplication.instance.showLoading(activity, false, null);
		} else {
			activity.handler.post(new TidalUserPlaylistsRunnable(activity, list));
		}
	}

}
