/*
 * Lists the tracks found for one search query and offers a per-track options menu. After the entry
 * animation a delayed LoadTracksRunnable calls loadTracks, which sends the search;
 * TracksFetchCallback and ShowTracksRunnable later append the results to tracks and hand them to
 * the adapter. The menu takes two steps: showTrackMenu asks for the user's favourite tracks, then
 * TracksLoadCallback posts a runnable that sets isFavorite and calls showOptionsMenu, which builds
 * the items that onMenuItemClicked handles by id. Helpers in the package read and write the
 * package-private fields (tracks, adapter, handler, selectedIndex, offset, query, isFavorite)
 * directly, and every result is applied through a handler post.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.action.qobuz.QobuzAccountManager;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.adapter.qobuz.TrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.catalog.QobuzAlbum;
import com.galsaza.model.qobuz.catalog.QobuzTrack;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzFragment;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.artist.ArtistDetailFragment;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public final class SeeAllTracksFragment extends QobuzFragment {

	/**
	 * Bound to the looper of the thread that constructs the fragment; callbacks post their UI work
	 * here instead of touching views from whatever thread they are called on.
	 */
	Handler handler = new Handler();

    private TextView titleView = null;
    private ImageView backImage = null;
    private ImageView moreImage = null;
    private RelativeLayout container = null;
    private RelativeLayout infoLayout = null;
    private TextView emptyHint = null;

    /**
     * Taken from the application object in onCreate, so strings can be read without an attached
     * activity.
     */
    Resources resources;
	
	/**
	 * Null until the first search result is applied; ShowTracksRunnable creates it and then only
	 * appends, so a later page adds to the tracks already shown. The adapter is given this same
	 * list.
	 */
	List<MediaItem> tracks = null;
	TrackAdapter adapter = null;
	
	/**
	 * Passed to every search and written into the playback source URLs; nothing in this class
	 * changes it.
	 */
	int offset = 0;
	/**
	 * Set through setQuery before the view is built, since initViews copies it into the title.
	 */
	String query = "";

	/**
	 * Position in tracks of the track the menu acts on; every menu action and ApplyTracksRunnable
	 * call tracks.get with it, so it must lie inside the range of tracks when they run.
	 */
	int selectedIndex = 0;
    /**
     * Whether the selected track is a favourite; set just before each showOptionsMenu call and
     * read by buildOptionMenu and by the id 3 branch of onMenuItemClicked.
     */
    boolean isFavorite = false;

    /**
     * One callback instance serves every search request from this fragment.
     */
    ActionCallback tracksCallback = new TracksFetchCallback(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	resources = WAApplication.instance.getResources();
    	super.onCreate(savedInstanceState);
        pullListEnabled = false;
    }

	@Override
    protected void onEnterAnimationDone() {
		// The first search starts 100 ms after the entry animation ends, on this fragment's
		// handler.
		handler.postDelayed(new LoadTracksRunnable(this), 100);
    }

	/**
	 * Static so the runnables can call it with the fragment. The loading display started here is
	 * ended by TracksFetchCallback.onSuccess.
	 */
	static void loadTracks(SeeAllTracksFragment fragment) {
		WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
		QobuzActions.searchTracks(fragment.query, fragment.offset, fragment.tracksCallback);
	}

	/**
	 * Queues the loaded list with a source built from this search, starts at index, then expands
	 * the player panel.
	 */
	static void playTracks(SeeAllTracksFragment fragment, int index) {
		a_2 source = new a_2();
		source.c = "Qobuz";
		source.b = fragment.query;
		QobuzAccountManager.getInstance();
		source.f = "" + QobuzAccountManager.getUserId();
		QobuzAccountManager.getInstance();
		// The URL repeats this page's search: limit 50, the current offset, the query passed
		// through Uri.encode (so "blue note" is sent as blue%20note) and the login's auth token.
		source.d = String.format(QobuzActions.apiBase() + "catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
				50, fragment.offset, Uri.encode(fragment.query), "YOUR_QOBUZ_APP_ID", QobuzAccountManager.getLoginInfo().authToken);

		// one empty entry per loaded track
		List<MusicTrack2> list = new ArrayList<MusicTrack2>();
		// The list size equals tracks.size(), so index keeps its meaning as a position in tracks.
		for (int i = 0; i < fragment.tracks.size(); i++) {
			list.add(new MusicTrack2());
		}
		PlaybackService.playQueue(source, list, index);

		FragmentActivity activity = fragment.getActivity();
		// The player panel is expanded only when the host is a MusicContentPagersActivity; other
		// hosts just start playback.
		if (activity != null && activity instanceof MusicContentPagersActivity) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}

	// the options menu is shown once the favorite tracks have been fetched
	static void showTrackMenu(SeeAllTracksFragment fragment) {
		// TracksLoadCallback ignores both outcomes unless this flag is set.
		fragment.menuRequested = true;
		WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
		// Asks for favourites of type "tracks"; the answer decides whether the menu offers add or
		// remove.
		QobuzActions.getFavorites("tracks", new TracksLoadCallback(fragment));
	}

	static void onMenuItemClicked(SeeAllTracksFragment fragment, int position) {
		// position indexes menuItems, which buildOptionMenu fills with ids 3, 4, 5, 6 and 7 in
		// that order, so position 0 is the favourite toggle. Each branch except id 5 does nothing
		// when the selected item is not a QobuzTrackEntry.
		MenuItem item = fragment.menuItems.get(position);
		if (item.id == 3) {
			// isFavorite was set by the runnable that opened this menu, so the action matches the
			// label the user saw.
			if (fragment.isFavorite) {
				MediaItem mediaItem = fragment.tracks.get(fragment.selectedIndex);
				if (mediaItem instanceof QobuzTrackEntry) {
					QobuzActions.removeFavorite("track_ids", ((QobuzTrackEntry) mediaItem).trackId, new RemoveFavoriteCallback(fragment));
				}
			} else {
				MediaItem mediaItem = fragment.tracks.get(fragment.selectedIndex);
				if (mediaItem instanceof QobuzTrackEntry) {
					QobuzTrackEntry entry = (QobuzTrackEntry) mediaItem;
					String trackId = entry.trackId;
					String title = entry.title;
					QobuzActions.addFavorite("track_ids", trackId, new AddFavoriteCallback(fragment, title));
				}
			}
		} else if (item.id == 4) {
			Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
			MediaItem mediaItem = fragment.tracks.get(fragment.selectedIndex);
			if (mediaItem instanceof QobuzTrackEntry) {
				QobuzTrackEntry entry = (QobuzTrackEntry) mediaItem;
				// The playlist screen receives an album built from the single track, with the
				// track's id and title copied into the album's id and title, and a one-element
				// track list alongside.
				QobuzAlbum album = new QobuzAlbum();
				album.artistName = entry.artistName;
				album.title = entry.title;
				album.id = entry.trackId;
				QobuzTrack track = new QobuzTrack();
				track.id = entry.trackId;
				track.title = entry.title;
				intent.putExtra("TabQobuzMgtActivity_data_item", album);
				intent.putExtra("TabQobuzMgtActivity_tracks",
						(Serializable) Arrays.asList(new QobuzTrack[]{track}));
				fragment.startActivity(intent);
			}
		} else if (item.id == 5) {
			// Refills the shared playSource with this search's URL and the user id before the
			// superclass's handleMenuItem acts on it.
			a_2.a(fragment.playSource);
			fragment.playSource.b = "CurrentQueue";
			fragment.playSource.c = "Qobuz";
			QobuzAccountManager.getInstance();
			fragment.playSource.d = String.format(QobuzActions.apiBase() + "catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
					50, fragment.offset, Uri.encode(fragment.query), "YOUR_QOBUZ_APP_ID", QobuzAccountManager.getLoginInfo().authToken);
			fragment.playSource.j = false;
			QobuzAccountManager.getInstance();
			fragment.playSource.f = "" + QobuzAccountManager.getUserId();
			fragment.handleMenuItem(item);
		} else if (item.id == 6) {
			MediaItem mediaItem = fragment.tracks.get(fragment.selectedIndex);
			if (mediaItem instanceof QobuzTrackEntry) {
				QobuzTrackEntry entry = (QobuzTrackEntry) mediaItem;
				// The artist screen takes a QobuzAlbum carrying only the artist name and id.
				ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();
				QobuzAlbum album = new QobuzAlbum();
				album.artistName = entry.artistName;
				album.artistId = entry.artistId;
				artistDetailFragment.setArtist(album);
				pushFragment(fragment.getActivity(), artistDetailFragment);
			}
		} else if (item.id == 7) {
			MediaItem mediaItem = fragment.tracks.get(fragment.selectedIndex);
			if (mediaItem instanceof QobuzTrackEntry) {
				AlbumDetailFragment albumDetailFragment = new AlbumDetailFragment();
				// QobuzTrackEntry.convert builds the album that the album screen opens.
				albumDetailFragment.setAlbum(QobuzTrackEntry.convert((QobuzTrackEntry) mediaItem));
				pushFragment(fragment.getActivity(), albumDetailFragment);
			}
		}
	}
	
	@Override
    protected void showOptionsMenu(View v) {
        // Only QobuzTrackEntry items that toMusicTrack turns into a non-null track go into this
        // list.
        List<MusicTrack2> list = new ArrayList<MusicTrack2>();
        for (int i = 0; i < tracks.size(); i++) {
            MediaItem item = tracks.get(i);
            if (item instanceof QobuzTrackEntry) {
                QobuzTrackEntry e = (QobuzTrackEntry)item;
                MusicTrack2 track = e.toMusicTrack(e);
                if (track != null) list.add(track);
            }
        }

		// The menu tracks are prepared before buildOptionMenu runs and before the items are handed
		// to the popup.
		prepareMenuTracks(list, selectedIndex);
    	buildOptionMenu();
	    optionsPopup.setItems(menuItems);
    	// The popup opens at the bottom centre over v, which the runnables pass as rootView; its
    	// click and dismiss listeners are attached right after it opens.
    	optionsPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        optionsPopup.setOnMenuItemClickListener(new MenuItemClickListener(this));
        optionsPopup.setOnMenuDismissListener(new MenuDismissListener(this));
	}
	
	@Override
	public void buildOptionMenu() {
		// When canShowMenu is false the list is left untouched, so the popup shows whatever
		// menuItems last held.
		if (canShowMenu()) {
        	if (menuItems != null) menuItems.clear();

            MenuItem mi = new MenuItem();
            mi.visible = true;
            mi.enabled = true;
            // The ids set here are the ones onMenuItemClicked branches on.
            mi.id = 3;
            // The favourite entry shows remove with its icon when isFavorite is true, and add with
            // the other icon otherwise.
            if (isFavorite) {
                mi.iconRes = R.drawable.icon_option0;
                mi.title = resources.getString(R.string.Delete_from_Favorites);
            } else {
                mi.iconRes = R.drawable.icon_option1;
                mi.title = resources.getString(R.string.add_to_favorites);
            }
            menuItems.add(mi);

        	MenuItem mi1 = new MenuItem();
        	mi1.visible = true;
        	mi1.enabled = true;
        	mi1.id = 4;
			mi1.iconRes = R.drawable.icon_option2;
			mi1.title = resources.getString(R.string.Add_to_Playlists);
			menuItems.add(mi1);
        	
        	MenuItem mi2 = new MenuItem();
        	mi2.visible = true;
        	mi2.enabled = true;
        	mi2.id = 5;
			mi2.iconRes = R.drawable.icon_option3;
			mi2.title = resources.getString(R.string.Play_next);
			DeviceItem deviceItem = WAApplication.instance.activeDevice;
			// Play next is enabled only when an active device exists and its play source contains
			// SONGLIST-NETWORK or SONGLIST-LOCAL; with no active device it is disabled.
			if(deviceItem != null && (deviceItem.playerStatus.getPlaySource().contains("SONGLIST-NETWORK") || deviceItem.playerStatus.getPlaySource().contains("SONGLIST-LOCAL")))
			{
				mi2.enabled = true;
			}else {
				mi2.enabled = false;
			}
			menuItems.add(mi2);
			
        	MenuItem mi3 = new MenuItem();
        	mi3.visible = true;
        	mi3.enabled = true;
        	mi3.id = 6;
			mi3.iconRes = R.drawable.icon_option4_an;
			mi3.title = resources.getString(R.string.see_artist);
			menuItems.add(mi3);

        	MenuItem mi4 = new MenuItem();
        	mi4.visible = true;
        	mi4.enabled = true;
        	mi4.id = 7;
			mi4.iconRes = R.drawable.icon_option5_an;
			mi4.title = resources.getString(R.string.See_Album);
			menuItems.add(mi4);
		}
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are inflated and wired only once; later calls return the cached rootView with its
        // list and adapter intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_qobuz_see_all_tracks, null);

            // Order matters: initViews finds the views and creates the adapter that bindListeners
            // uses.
            initViews();
            bindListeners();
            initData();
        }

        return rootView;
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent e = (MenuEvent)data;
            // Only TYPE_FRAGMENT_HIDE menu events are acted on, and that work is posted to the
            // handler.
            if (e.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
                if (handler!=null)  {
                    handler.post(new HideFragmentRunnable(this));
                }
            }
        }
    }

	@Override
	public void initViews() {
        container = (RelativeLayout) rootView.findViewById(R.id.container);
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.vinfolayout);
        emptyHint = (TextView) rootView.findViewById(R.id.vemptyHint);

		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backImage = (ImageView) rootView.findViewById(R.id.vimgback);
		moreImage = (ImageView) rootView.findViewById(R.id.vimgmore);

		/*
         * 歌曲列表及项设置相关操作
         */
		pullListView = (PTRListView) rootView.findViewById(R.id.vlist);
		// The image loader pauses while the list is scrolled or flung.
		pullListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		pullListView.setMode(p.PULL_FROM_END);
		pullListView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
		pullListView.getRefreshableView().setScrollingCacheEnabled(false);

        // The header's more button is kept invisible; per-track menus come from the adapter's
        // more-click listener.
        moreImage.setVisibility(View.INVISIBLE);
		moreImage.setImageResource(R.drawable.select_icon_more);

		// A null query gives an empty title; otherwise the query is shown in upper case and cut
		// with an ellipsis at the end.
		String vTitle = (query == null ? "" : query.toUpperCase());
		titleView.setText(vTitle);
		titleView.setEllipsize(TextUtils.TruncateAt.END);

	    // The no-results hint stays hidden until a search completes with nothing to show.
	    setEmptyHintVisible(false);

		// The adapter starts without tracks; ShowTracksRunnable gives it the list later.
		adapter = new TrackAdapter(getActivity(), this);
        pullListView.setAdapter(adapter);
	}

	/**
	 * true shows the info layout with the global_none_search text; false hides it with GONE so it
	 * takes no space.
	 */
	final void setEmptyHintVisible(boolean b) {
		if (b) {
			infoLayout.setVisibility(View.VISIBLE);
			String hint = resources.getString(R.string.global_none_search);
			emptyHint.setText(hint);
		}
		else {
			infoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void bindListeners() {
		// Needs initViews to have run, since it uses backImage, pullListView and adapter.
		backImage.setOnClickListener(new BackClickListener(this));
		pullListView.setOnRefreshListener(new TracksRefreshListener(this));
        adapter.setOnTrackClickListener(new TrackClickListener(this));
        adapter.setOnMoreClickListener(new TrackMoreClickListener(this));
	}
	public void setQuery(String q_) {
        // Must be called before the view is created for the title to show the query.
        query = q_;
	}
}
