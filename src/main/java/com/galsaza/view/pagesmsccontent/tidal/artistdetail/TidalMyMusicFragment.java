/*
 * Shows the signed-in user's Tidal favourites under four radio tabs, kept in currentTab as 0
 * playlists, 1 artists, 2 albums and 3 tracks. onCreateView inflates the root once, then runs
 * initViews, which reads the session's user info and calls setupContent, followed by bindListeners
 * and applyColors; onActivityCreated then starts the first playlists request. setupContent must
 * run after currentTab changes, because it picks a grid layout for tabs 1 and 2 and a list layout
 * for tabs 0 and 3, and it installs a fresh adapter. Results and events arrive through the
 * package's helper classes and update(), which read and write the item lists, currentTab and
 * uiHandler directly; list refreshes in this class are posted to uiHandler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pulltolist.pulltorefresh.pullableview.PullableGridView;
import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.UrlBuilder;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.b.tidal.TrackListAdapter2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetInfo;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.model.tidal.event.TidalMyMusicEvent;
import com.galsaza.model.tidal.event.TidalMyMusicEventType;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalMyMusicFragment extends TidalBaseFragment implements Observer {
    public static List<MediaItem> playlistCache = null;
    public static List<MediaItem> albumCache = null;
    private static int loadCounter = 0;
    Button backButton = null;
    ImageView searchIcon = null;
    private TextView titleView = null;
    ImageView headerImage = null;
    Button heartButton = null;
    Button presetButton = null;
    Button playButton = null;
    private RelativeLayout contentContainer = null;
    /**
     * Set by markRefreshPending on a pull for more items; applyColors and loadCategory both clear
     * it.
     */
    boolean pendingRefresh = false;
    /**
     * A Handler built with no argument binds to the looper of the thread that constructs the
     * fragment; adapter, play-state and timeout work is posted here.
     */
    Handler uiHandler = new Handler();
    private LinearLayout tabLayout;
    private RadioGroup tabGroup = null;
    RadioButton playlistsTab = null;
    RadioButton artistsTab = null;
    RadioButton albumsTab = null;
    RadioButton tracksTab = null;
    /**
     * Selected tab as set by TidalMyMusicTabListener: 0 playlists, 1 artists, 2 albums, 3 tracks;
     * it starts on playlists.
     */
    int currentTab = 0;
    Resources resources = null;
    List<MediaItem> playlists = null;
    /**
     * Shown ahead of playlists when the playlists tab combines them; a playlists reload clears
     * both together.
     */
    List<MediaItem> userPlaylists = null;
    List<MediaItem> artists = null;
    List<MediaItem> albums = null;
    /**
     * Favourite tracks that back the tracks tab, playback, presets and the now-playing check; null
     * until loaded.
     */
    List<MediaItem> tracks = null;
    /**
     * Read once in initViews; its userId and sessionId feed the favourites requests and URLs built
     * here, so it must be non-null before loadTracks, addToPreset or loadCategory run.
     */
    TidalUserInfo userInfo = null;
    /**
     * One listener shared by the back button, the search icon and the tracks header's heart, play
     * and preset buttons.
     */
    View.OnClickListener clickListener = new WhatsNewClickListener(this);
    SearchCallback musicCallback = new MusicLoadCallback(this);
    /**
     * Receives the results of the favourites requests issued by loadCategory.
     */
    SearchCallback loadCallback = new FavoritesLoadCallback(this);
    /**
     * Receives the reply to the single-track request issued by loadSelectedTracks.
     */
    private RequestCallback trackCallback = new TracksActionListener(this);

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.searchIcon = (ImageView) this.rootView.findViewById(R.id.vmore);
        this.searchIcon.setVisibility(View.VISIBLE);
        this.searchIcon.setImageResource(R.drawable.select_icon_menu_search);
        this.tabLayout = (LinearLayout) this.rootView.findViewById(R.id.tabhost_layout);
        this.tabLayout.setVisibility(View.VISIBLE);
        this.contentContainer = (RelativeLayout) this.rootView.findViewById(R.id.vcontainer);
        this.tabGroup = (RadioGroup) this.rootView.findViewById(R.id.radiogroup);
        this.playlistsTab = (RadioButton) this.rootView.findViewById(R.id.radio_one);
        this.artistsTab = (RadioButton) this.rootView.findViewById(R.id.radio_two);
        this.albumsTab = (RadioButton) this.rootView.findViewById(R.id.radio_three);
        this.tracksTab = (RadioButton) this.rootView.findViewById(R.id.radio_four);
        this.playlistsTab.setText(this.resources.getString(R.string.sourcemanage_tidal_005));
        this.artistsTab.setText(this.resources.getString(R.string.sourcemanage_tidal_010));
        this.albumsTab.setText(this.resources.getString(R.string.sourcemanage_tidal_011));
        this.tracksTab.setText(this.resources.getString(R.string.sourcemanage_tidal_007));
        this.titleView.setText(this.resources.getString(R.string.sourcemanage_tidal_009).toUpperCase());
        View view = this.rootView;
        // The empty-state text is set only when the view, its empty text view and the string all
        // exist, so a layout without that view is tolerated.
        String emptyText = this.resources.getString(R.string.txt_msg_search_empty);
        if (view != null) {
            View emptyView = view.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                TextView emptyTextView = (TextView) emptyView;
                if (emptyText != null) {
                    emptyTextView.setText(emptyText);
                }
            }
        }
        // The empty message starts hidden; each request method below hides it again before
        // loading.
        setEmptyVisible(false);
        SessionManager.getInstance();
        this.userInfo = SessionManager.getUserInfo();
        // Builds content for whatever tab is current, so a recreated view keeps the tab it had.
        setupContent();
    }

    @Override
    public final void applyColors() {
        // A pull-for-more flagged before the view was rebuilt is dropped here.
        this.pendingRefresh = false;
        View view = this.rootView;
        int emptyColor = this.resources.getColor(R.color.white);
        if (view != null) {
            View emptyView = view.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                ((TextView) emptyView).setTextColor(emptyColor);
            }
        }
        // Tab strip, radio group and root share the content background colour, on which the empty
        // text is drawn white.
        this.tabLayout.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        this.tabGroup.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    /**
     * Converts every favourite track to a MusicTrack2 and hands the whole list with position to
     * PlaybackService.playSongs, so the queue is the full favourites list rather than the tapped
     * item alone. Nothing happens when tracks is null or empty; position is passed on unchecked.
     */
    void loadTracks(int position) {
        if (this.tracks != null && this.tracks.size() > 0) {
            int size = this.tracks.size();
            List<MusicTrack2> songList = new ArrayList();
            for (int i = 0; i < size; i++) {
                songList.add(MediaItem.toTrack(this.tracks.get(i)));
            }
            // The request is filled with this user's favourites-tracks URL (country code US), the
            // screen's title string and the text "Tidal" before playback starts.
            org.teleal.cling.support.c.a.a.d.a_2 playSongRequest = new org.teleal.cling.support.c.a.a.d.a_2();
            playSongRequest.d = UrlBuilder.base() + String.format("/users/%s/favorites/tracks?&countryCode=US", new Object[]{this.userInfo.userId});
            playSongRequest.b = this.resources.getString(R.string.sourcemanage_tidal_009);
            playSongRequest.c = "Tidal";
            playSongRequest.j = false;
            PlaybackService.playSongs(playSongRequest, songList, position);
            FragmentActivity activity = getActivity();
            // The bottom player panel is expanded only when the host is a
            // MusicContentPagersActivity; another host just starts playback.
            if (activity != null && (activity instanceof MusicContentPagersActivity)) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
            }
        }
    }

    /**
     * Pushes the device's play state to the tracks header: its real status when the now-playing
     * item is one of these tracks, otherwise "STOPPED", then redraws the current adapter.
     */
    public final void refreshPlayStatus() {
        if (this.tracks.size() > 0) {
            DeviceItem activeDevice = WAApplication.instance.activeDevice;
            // With no active device it returns before the redraw, leaving the list as it was.
            if (activeDevice == null) {
                return;
            }
            PlayerStatus playStatus = activeDevice.playerStatus;
            if (isPlayingFromThisList()) {
                this.uiHandler.post(new PlayStateTask(this, playStatus.getPlayStatus()));
            } else {
                this.uiHandler.post(new PlayStateTask(this, "STOPPED"));
            }
        }
        TrackListAdapter2 adapter = getCurrentAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    final void setupContent() {
        // A new adapter per call, so a tab switch never shows the previous tab's adapter.
        TrackListAdapter2 adapter = new TrackListAdapter2(getActivity());
        // Frees decoded images held in the image loader's memory cache before the old tab's views
        // are removed.
        ImageLoader.getInstance().clearMemoryCache();
        if (this.contentContainer != null) {
            // Only one content layout stays in the container; getCurrentAdapter and
            // refreshAdapterData look for it there.
            this.contentContainer.removeAllViews();
        }
        View contentView;
        // Artists and albums use the pull-to-refresh grid layout, playlists and tracks the list
        // layout; any other currentTab adds no content view.
        if (this.currentTab == 1 || this.currentTab == 2) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_gridview_downrefresh_base, null);
            this.contentContainer.addView(contentView);
            // Called after addView, so the new layout is already inside rootView when it runs.
            initContentViews(this.rootView);
            this.gridView.setAdapter(adapter);
            this.gridView.setOnItemClickListener(new TidalMyMusicItemClickListener(this));
        } else if (this.currentTab == 0 || this.currentTab == 3) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_xmly_pagesearch_base, null);
            this.contentContainer.addView(contentView);
            initContentViews(this.rootView);
            // Only the tracks tab gets the cover header with heart, preset and play buttons.
            if (this.currentTab == 3) {
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_album_header_001, null);
                // Header height is two fifths of the screen width, e.g. a 1080 px wide screen
                // gives 432 px.
                headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, (WAApplication.instance.screenWidth * 2) / 5));
                this.headerImage = (ImageView) headerView.findViewById(R.id.vcontent_header_img);
                this.heartButton = (Button) headerView.findViewById(R.id.vheart);
                this.presetButton = (Button) headerView.findViewById(R.id.vpreset);
                this.playButton = (Button) headerView.findViewById(R.id.vplay);
                // Under this config flag the preset button is invisible, so it keeps its
                // space. The heart below is gone.
                if (AppConfig.edtPassword && this.presetButton != null) {
                    this.presetButton.setVisibility(View.INVISIBLE);
                }
                // Default cover; the tab listener later requests the first track's art through
                // CoverImageListener.
                this.headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
                this.heartButton.setVisibility(View.GONE);
                this.heartButton.setOnClickListener(this.clickListener);
                this.playButton.setOnClickListener(this.clickListener);
                this.presetButton.setOnClickListener(this.clickListener);
                // The header is added before setAdapter, which older ListView versions require;
                // the adapter then comes back wrapped in a HeaderViewListAdapter.
                this.listView.addHeaderView(headerView);
            }
            this.listView.setAdapter(adapter);
            this.listView.setOnItemClickListener(new PlaylistItemClickListener(this));
            // The more listener is set on list tabs only; grid tabs rely on pull-to-refresh alone.
            adapter.setMoreListener(new TracksLoadedListener(this));
        }
        // Both layouts route their pull-to-refresh to PullRefreshListener.
        this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * Returns the adapter of the last content child that has R.id.content_view, or null. It
     * unwraps a header wrapper. The view is read as an AbsListView, so both list and grid tabs
     * work.
     */
    final TrackListAdapter2 getCurrentAdapter() {
        TrackListAdapter2 trackListAdapter;
        if (this.contentContainer != null) {
            int num = this.contentContainer.getChildCount();
            trackListAdapter = null;
            for (int i = 0; i < num; i++) {
                AbsListView gridView = (AbsListView) this.contentContainer.getChildAt(i).findViewById(R.id.content_view);
                if (gridView != null) {
                    if (gridView == null) {
                        trackListAdapter = null;
                    } else {
                        ListAdapter adapter = gridView.getAdapter();
                        if (adapter instanceof HeaderViewListAdapter) {
                            trackListAdapter = (TrackListAdapter2) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                        } else {
                            trackListAdapter = (TrackListAdapter2) adapter;
                        }
                    }
                }
            }
        } else {
            trackListAdapter = null;
        }
        return trackListAdapter;
    }

    /**
     * Finds the adapter like getCurrentAdapter, but the content view must be a PullableGridView;
     * its spacing is zeroed and a TrackListRefreshTask with firstVisibleItem and items is posted.
     * Nothing is posted when no adapter is found.
     */
    public final void refreshAdapterData(int firstVisibleItem, List<MediaItem> items) {
        TrackListAdapter2 adapter = null;
        if (this.contentContainer != null) {
            int num = this.contentContainer.getChildCount();
            adapter = null;
            for (int i = 0; i < num; i++) {
                PullableGridView gridView = (PullableGridView) this.contentContainer.getChildAt(i).findViewById(R.id.content_view);
                if (gridView != null) {
                    gridView.setHorizontalSpacing(0);
                    gridView.setVerticalSpacing(0);
                    if (gridView == null) {
                        adapter = null;
                    } else {
                        ListAdapter jsonAdapter = gridView.getAdapter();
                        if (jsonAdapter instanceof HeaderViewListAdapter) {
                            adapter = (TrackListAdapter2) ((HeaderViewListAdapter) jsonAdapter).getWrappedAdapter();
                        } else {
                            adapter = (TrackListAdapter2) jsonAdapter;
                        }
                    }
                }
            }
        }
        if (adapter != null && this.uiHandler != null) {
            this.uiHandler.post(new TrackListRefreshTask(this, adapter, firstVisibleItem, items));
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        // Base class handling runs first.
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent menuEvent = (MenuEvent) data;
            // Only a fragment-hide menu event while the tracks tab has an adapter re-posts the
            // cached tracks; other menu events return here.
            if (menuEvent.getType() != MenuEventType.TYPE_FRAGMENT_HIDE || this.currentTab != 3 || getCurrentAdapter() == null) {
                return;
            }
            if (this.tracks != null && this.tracks.size() > 0 && this.uiHandler != null) {
                this.uiHandler.post(new ShowItemsRunnable(this, this.tracks));
            }
        } else if (data instanceof TidalMyMusicEvent) {
            TidalMyMusicEvent navEvent = (TidalMyMusicEvent) data;
            // A playlists event clears both playlist lists and refetches; artists and albums clear
            // their list and refetch with the same image sizes the tab listener uses. Any other
            // event type starts no request.
            if (navEvent.getType() == TidalMyMusicEventType.PLAYLISTS) {
                if (this.playlists != null) {
                    this.playlists.clear();
                }
                if (this.userPlaylists != null) {
                    this.userPlaylists.clear();
                }
                requestItems("playlists");
            } else if (navEvent.getType() == TidalMyMusicEventType.ARTISTS) {
                if (this.artists != null) {
                    this.artists.clear();
                }
                loadCategory("artists", "320x214");
            } else if (navEvent.getType() == TidalMyMusicEventType.ALBUMS) {
                if (this.albums != null) {
                    this.albums.clear();
                }
                loadCategory("albums", "160x160");
            } else {
                int tracksType = TidalMyMusicEventType.TRACKS;
            }
        }
    }

    /**
     * Offers the whole favourites list as a preset through showPresetDialog, anchored at
     * anchorView; nothing happens while tracks is null or empty.
     */
    void addToPreset(View anchorView) {
        if (this.tracks != null && this.tracks.size() > 0) {
            List<MusicTrack2> songList = new ArrayList<>();
            int size = this.tracks.size();
            for (int i = 0; i < size; i++) {
                songList.add(MediaItem.toTrack(this.tracks.get(i)));
            }
            String url = UrlBuilder.base() + String.format("/users/%s/favorites/tracks?&countryCode=US", this.userInfo.userId);
            String title = this.resources.getString(R.string.sourcemanage_tidal_009);
            PresetInfo presetInfo = new PresetInfo();
            presetInfo.activity = getActivity();
            presetInfo.anchorView = anchorView;
            presetInfo.id = 0L;
            presetInfo.url = url;
            presetInfo.title = title;
            presetInfo.page = 0;
            presetInfo.total = 0;
            // The cover comes from the first converted track; the size check above ensures index 0
            // exists.
            presetInfo.coverUrl = songList.get(0).albumArtUri;
            presetInfo.tracks = songList;
            // The queue name is the title with PresetInfo.newKeySuffix() appended.
            presetInfo.queueName = title + PresetInfo.newKeySuffix();
            presetInfo.source = "Tidal";
            presetInfo.isRadio = false;
            showPresetDialog(presetInfo);
        }
    }

    /**
     * When this list is the device's current source, STOPPED or PAUSED_PLAYBACK sends play and
     * PLAYING sends pause; otherwise this list starts from its first track via loadTracks(0).
     * Nothing happens without an active device.
     */
    void togglePlayback() {
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null) {
            PlayerStatus playStatus = activeDevice.playerStatus;
            if (isPlayingFromThisList()) {
                String status = playStatus.getPlayStatus();
                if (status.equals("STOPPED")) {
                    WAApplication.instance.getPlayController().play();
                    status = "PLAYING";
                } else if (status.equals("PLAYING")) {
                    WAApplication.instance.getPlayController().pause();
                    status = "PAUSED_PLAYBACK";
                } else if (status.equals("PAUSED_PLAYBACK")) {
                    WAApplication.instance.getPlayController().play();
                    status = "PLAYING";
                }
                // The new status is written to the device's PlayerStatus and posted to the header
                // at once, without waiting for the device; any other status issues no command and
                // is posted unchanged.
                playStatus.setPlayStatus(status);
                this.uiHandler.post(new PlayStateTask(this, status));
            } else {
                loadTracks(0);
            }
        }
    }

    /**
     * Posts a TrackListUpdateTask for the current tab's adapter, list or grid, with
     * firstVisibleItem and items; skipped when no adapter is found.
     */
    void refreshListData(int firstVisibleItem, List<MediaItem> items) {
        TrackListAdapter2 adapter = getCurrentAdapter();
        if (adapter != null && this.uiHandler != null) {
            this.uiHandler.post(new TrackListUpdateTask(this, adapter, firstVisibleItem, items));
        }
    }

    /**
     * Fetches one favourites category for the session user, e.g. "artists" at "320x214" or
     * "albums" at "160x160"; results go to loadCallback.
     */
    void loadCategory(String category, String imagesize) {
        WAApplication.instance.showLoading(getActivity(), true, this.resources.getString(R.string.pleasewait));
        // CategoryTimeoutRunnable is scheduled 15,000 ms ahead on uiHandler alongside the request.
        this.uiHandler.postDelayed(new CategoryTimeoutRunnable(this), 15000);
        setEmptyVisible(false);
        if (this.pendingRefresh && this.tracks != null) {
            this.tracks.size();
        }
        MusicRequest.requestFavorites(this.userInfo.userId, category, this.userInfo.sessionId, imagesize, 9999, this.loadCallback);
        // Cleared once the request is issued, so a later load starts without the flag.
        this.pendingRefresh = false;
    }

    /**
     * Shows the loading dialog, schedules PlaylistsTimeoutRunnable 20,000 ms ahead and hides the
     * empty message, then leaves the fetch for category to AlbumArtRefreshTask posted on
     * uiHandler.
     */
    void requestItems(String category) {
        WAApplication.instance.showLoading(getActivity(), true, this.resources.getString(R.string.pleasewait));
        this.uiHandler.postDelayed(new PlaylistsTimeoutRunnable(this), 20000);
        setEmptyVisible(false);
        this.uiHandler.post(new AlbumArtRefreshTask(this, category));
    }

    /**
     * True when any track matches the device's current item on title, album and artist all
     * together. False while tracks is null, and every currentAlbum field must be non-null.
     */
    final boolean isPlayingFromThisList() {
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null && this.tracks != null) {
            PlayerStatus playStatus = activeDevice.playerStatus;
            List<MediaItem> col = this.tracks;
            for (int i = 0; i < col.size(); i++) {
                MusicTrack2 track = col.get(i);
                if (playStatus.currentAlbum.title.equals(track.title) && playStatus.currentAlbum.album.equals(track.album) && playStatus.currentAlbum.artist.equals(track.artist)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void bindListeners() {
        this.searchIcon.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        // Tab changes go to TidalMyMusicTabListener, which sets currentTab and rebuilds the
        // content.
        this.tabGroup.setOnCheckedChangeListener(new TidalMyMusicTabListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both playlist lists are reset so the first playlists load starts from empty.
        this.playlists = null;
        this.userPlaylists = null;
        requestItems("playlists");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once per fragment instance and reused when the view is recreated; a
        // reused root is first detached from its old parent, since a view can have only one
        // parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_tidal_mymisic_main, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // The order matters: listeners need the views found by initViews, and colours need the tab
        // layout and radio group it sets.
        initViews();
        bindListeners();
        applyColors();
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests the favourite track at itemHolder.position, read as a MusicTrack2; the reply goes
     * to trackCallback.
     */
    @Override
    public final void loadSelectedTracks() {
        super.loadSelectedTracks();
        WAApplication.instance.showLoading(getActivity(), true, this.resources.getString(R.string.pleasewait));
        // TrackRequestTimeoutRunnable is scheduled 20,000 ms ahead on uiHandler.
        this.uiHandler.postDelayed(new TrackRequestTimeoutRunnable(this), 20000);
        MusicTrack2 albumTrack = (MusicTrack2) this.itemHolder.items.get(this.itemHolder.position);
        SessionManager.getInstance();
        // User id and session id are read afresh from SessionManager here, not from the userInfo
        // snapshot.
        String userId = SessionManager.getUserInfo().userId;
        SessionManager.getInstance();
        String authToken = SessionManager.getUserInfo().sessionId;
        // Concatenation with "" turns the numeric songId into the string the request takes.
        MusicRequest.requestFavoriteItem(userId, "tracks", "" + albumTrack.songId, authToken, this.trackCallback);
    }

    // Accessors used by the helper classes of this package.
    static void postShowItems(TidalMyMusicFragment fragment, List<MediaItem> items) {
        // Lets callbacks put a list on screen through uiHandler.
        fragment.uiHandler.post(new ShowItemsRunnable(fragment, items));
    }

    static void loadCoverImage(TidalMyMusicFragment fragment, String coverUrl) {
        ImageLoader.getInstance().loadImage(coverUrl, new CoverImageListener(fragment));
    }

    static void saveAsPreset(TidalMyMusicFragment fragment, View anchor) {
        fragment.addToPreset(anchor);
    }

    static void playOrPause(TidalMyMusicFragment fragment) {
        fragment.togglePlayback();
    }

    /** A pull for more favourite tracks: the list is asked for again in full. */
    static void markRefreshPending(TidalMyMusicFragment fragment) {
        fragment.pendingRefresh = true;
    }

    static void showEmpty(TidalMyMusicFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void loadFavorites(TidalMyMusicFragment fragment, String category, String imagesize) {
        fragment.loadCategory(category, imagesize);
    }

    static void playFromTrack(TidalMyMusicFragment fragment, int position) {
        fragment.loadTracks(position);
    }

    /** The tab's list is drawn again. */
    final void refreshViews() {
        TrackListAdapter2 adapter = getCurrentAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
