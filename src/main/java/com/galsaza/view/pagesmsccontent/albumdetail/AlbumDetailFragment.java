/*
 * Shows one album's tracks in a pull-to-refresh list, under a header with the album's large
 * thumbnail, a play toggle and a preset button. The caller sets the album with setCurrentItem
 * before the view is created. onCreateView finds the views and wires the listeners;
 * onActivityCreated then installs the SongSearchAdapter, loads the header image and starts the
 * first loadData. loadData is guarded by the loading flag, which finishLoading clears, and either
 * requests one page of album tracks with LoadTask as callback or posts a ReloadTask. The play and
 * preset actions both rebuild a MusicTrack2 list from the adapter's items and an album URL from
 * the device id, album id and current pageIndex.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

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
import android.widget.TextView;

import app.AppConfig;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.qingting.AlbumTracksCallback;
import com.galsaza.action.qingting.DeviceManager;
import com.galsaza.action.qingting.PlaybackController;
import com.galsaza.action.qingting.UrlBuilder;
import com.galsaza.adapter2.SongSearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetInfo;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qingting.SongConverter;
import com.galsaza.model.qingting.SongItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer only for update, which reacts to a fragment-hide menu event.
 */
public final class AlbumDetailFragment extends BaseContentFragment implements Observer {

    public View        headerView         = null;
    public TextView    titleView          = null;
    public Button      backButton         = null;
    public ImageView   moreButton         = null;

    public ImageView   headerImage        = null;
    public ImageView   playButton         = null;
    public ImageView   presetButton       = null;
    /**
     * Created with the fragment, so posted tasks run on the Looper of the thread that constructed
     * it. setItems, refreshList, update and the 15000 ms task all go through it.
     */
    Handler            handler            = new Handler();
    /**
     * Album being shown. It must be set through setCurrentItem before onCreateView, because
     * initViews and onActivityCreated read its title, id and thumbs without null checks.
     */
    SongItem           currentItem        = null;
    public ImageLoader2 imageLoader3       = null;
    /**
     * Page number passed to requestAlbumTracks and to the album URL, starting at 1.
     * PullRefreshListener raises it by one before a load when hasMore is true.
     */
    int                pageIndex          = 1;
    /**
     * True from the start of loadData until finishLoading, so further loadData calls in between do
     * nothing.
     */
    boolean            loading            = false;
    boolean            hasMore            = false;
    private final int  pageSize           = 50;
    /**
     * loadData compares these two and sends a new track request only when they differ or itemCount
     * is 0.
     */
    int                itemCount          = 0;
    int                lastItemCount      = 0;
    private Resources  resources          = null;

    List<SongItem>     items              = null;
    /** The track list (R.id.content_view) and its pull-to-refresh layout (R.id.refresh_view). */
    PullableListView   listView           = null;
    PullToRefreshLayout refreshLayout     = null;
    /**
     * Callback given to requestAlbumTracks; it holds this fragment.
     */
    AlbumTracksCallback playCallback = new LoadTask(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated once and kept in rootView, so returning to this fragment reuses the same
            // views and list contents.
            rootView = inflater.inflate(R.layout.frag_qingting_basechoice_albuminfo_detail, null);
        } else {
            // A view can have only one parent, so a reused rootView is detached from its old
            // container before being returned; attaching it again otherwise throws
            // IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // initViews must run first, because bindListeners and applyTheme use the buttons and
        // resources it assigns.
        initViews();
        bindListeners();
        applyTheme();

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loading = false;
        // The loader needs the activity, so it is made here; loadData checks it for null.
        imageLoader3 = new ImageLoader2(getActivity());
        imageLoader3.setSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
        PullableListView view = listView;

        SongSearchAdapter adapter = new SongSearchAdapter(getActivity());
        // The adapter gets the small thumbnail as image base URL and the album title as source
        // name. ReloadCallback handles its more button and ItemClickListener handles taps.
        adapter.setImageBaseUrl(currentItem.thumbs.get("small_thumb"));
        adapter.setSourceName(currentItem.title);
        adapter.setMoreListener(new ReloadCallback(this));
        adapter.setItemClickListener(new ItemClickListener(this));

        // With a header view present, the ListView wraps this adapter in a HeaderViewListAdapter,
        // which is why getListAdapter unwraps it.
        view.setAdapter(adapter);

        // global_banner is the resource id handed to ThumbLoadListener.onLoadFailed if the large
        // thumbnail fails to load.
        imageLoader3.display(currentItem.thumbs.get("large_thumb"), headerImage, R.drawable.global_banner, new ThumbLoadListener(this));

        loadData();
    }

    final void loadData() {
        if (!loading) {
            if (imageLoader3 != null) {
                // The static image cache is cleared on every load, but only once the loader
                // exists, that is after onActivityCreated.
                ImageLoader2.clearCache();
            }

            loading = true;
            WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
            // A TimeoutTask runs 15000 ms later unless it is removed. The else branch below
            // removes every pending callback, including this one, before posting ReloadTask.
            handler.postDelayed(new TimeoutTask(this), 15000);
            setEmptyVisible(false);

            // Example: itemCount 0 always fetches; itemCount 50 with lastItemCount 50 skips the
            // request and posts ReloadTask; 100 against 50 fetches page pageIndex.
            if (itemCount != lastItemCount || itemCount == 0) {
                // init is called before every getInstance use in this class, here and when
                // building album URLs.
                DeviceManager.init();
                PlaybackController.requestAlbumTracks(DeviceManager.getInstance().deviceId, currentItem.id, pageIndex, playCallback);
            } else {
                if (handler == null) {
                    // With no handler, the loading dialog is dismissed and the load ends at once.
                    WAApplication.instance.showLoading(getActivity(), false, null);
                    finishLoading();
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(new ReloadTask(this));
                }
            }
        }
    }

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (ImageView) rootView.findViewById(R.id.vmore);

        // The title is shown upper-cased; this throws if currentItem or its title is null.
        titleView.setText(currentItem.title.toUpperCase());
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);

        initRefreshViews(rootView);
        // onCreateView calls this again on a reused rootView. The check keeps a second header out
        // of the list, and the header fields keep the views from the first call.
        if (listView.getHeaderViewsCount() == 0) {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout, null);
        // The header height is two fifths of the screen width; for example, 1080 px wide gives 432
        // px.
        headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));

        headerImage = (ImageView) headerView.findViewById(R.id.vhead_favorite_bg);
        playButton = (ImageView) headerView.findViewById(R.id.vplay);
        presetButton = (ImageView) headerView.findViewById(R.id.vpreset);

        listView.addHeaderView(headerView);
        }

        // The empty-state text lives inside rootView, and its label becomes the no-songs string
        // when that view exists.
        View emptyview = rootView;
        if (emptyview != null) {
            View txt_name = emptyview.findViewById(R.id.emtpy_textview);
            if (txt_name != null) {
                ((TextView) txt_name).setText(R.string.my_music_no_songs_label);
            }
        }
    }

    @Override
    public final void bindListeners() {
        moreButton.setOnClickListener(new MoreClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        presetButton.setOnClickListener(new PresetClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
    }

    @Override
    public final void applyTheme() {
        // applyTheme runs on every onCreateView, so this flag is re-read each time the view is
        // shown.
        if (AppConfig.edtPassword == true) {
            presetButton.setVisibility(View.GONE);
        } else {
            presetButton.setVisibility(View.VISIBLE);
        }
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    public static void onReload() {
    }

    /**
     * Returns the SongSearchAdapter behind the list, unwrapping a HeaderViewListAdapter. It
     * returns null before initViews has found the list, or when no adapter has been set yet.
     */
    public final SongSearchAdapter getListAdapter() {
        SongSearchAdapter adapter = null;

        if (listView == null) {
            return null;
        }

        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            adapter = (SongSearchAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        } else {
            adapter = (SongSearchAdapter) listView.getAdapter();
        }
        return adapter;
    }

    /**
     * True when any listed item matches the active device's current album on title, album and
     * creator, all three compared with equals. It returns false when there is no active device, no
     * adapter or an empty list.
     */
    final boolean isAlbumPlaying() {
        DeviceItem playingItem = WAApplication.instance.activeDevice;
        if (playingItem != null) {
            PlayerStatus status = playingItem.playerStatus;
            SongSearchAdapter adapter = getListAdapter();
            if (adapter != null) {
                List<SongItem> items = adapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    SongItem item = items.get(i);
                    if (status.currentAlbum.title.equals(item.title) && status.currentAlbum.album.equals(item.album) && status.currentAlbum.creator.equals(item.creator)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Toggles the device between playing and paused when this album is already playing, otherwise starts it
    final void togglePlayback() {
        DeviceItem playingItem = WAApplication.instance.activeDevice;
        if (playingItem != null) {
            PlayerStatus status = playingItem.playerStatus;
            if (isAlbumPlaying()) {
                // Only the three known states send a command. Any other state string is written
                // back unchanged, and updatePlayButton ignores it.
                String state = status.getPlayState();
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
                // The status is updated locally right after the command, so the button reflects
                // the new state at once.
                status.setPlayState(state);
                updatePlayButton(state);
            } else {
                // When another album or nothing is playing, this list starts from its first track
                // instead.
                playAlbum(0);
            }
        }
    }

    /**
     * Builds a PresetInfo from the listed tracks and hands it to addToPreset; nothing happens when
     * the list has no adapter.
     */
    final void openPresetInfo() {
        SongSearchAdapter adapter = getListAdapter();
        if (adapter != null) {
            // A null item list counts as zero tracks, and null items are skipped.
            int count = adapter.getItems() == null ? 0 : adapter.getItems().size();
            List<MusicTrack2> trackList = new ArrayList<MusicTrack2>();

            for (int i = 0; i < count; i++) {
                SongItem item = adapter.getItems().get(i);
                if (item != null) {
                    // Each item is cast to SongConverter, so every listed SongItem must be one, or
                    // the cast throws ClassCastException.
                    trackList.add(SongConverter.toTrack((SongConverter) item));
                }
            }

            PresetInfo info = new PresetInfo();
            DeviceManager.init();
            // The URL carries the current pageIndex, so after loading page 3 it points at page 3.
            String url = UrlBuilder.buildAlbumUrl(DeviceManager.getInstance().deviceId, currentItem.id, pageIndex);
            info.activity = getActivity();
            info.parentView = rootView;
            info.id = 0L;
            info.url = url;
            info.title = currentItem.title;
            info.position = 0;
            info.type = 0;
            info.imageUrl = currentItem.thumbs.get("large_thumb");
            info.tracks = trackList;
            // The queue name is the album title with a fixed suffix appended.
            info.queueName = currentItem.title + "_#~qingting";
            info.sourceName = "Qingtingfm";
            info.isLocal = false;
            addToPreset(info);
        }
    }

    /**
     * position indexes the built track list and becomes the starting track for
     * PlaybackService.play.
     */
    private void playAlbum(int position) {
        SongSearchAdapter adapter = getListAdapter();
        if (adapter != null) {
            int count = adapter.getItems() == null ? 0 : adapter.getItems().size();
            List<MusicTrack2> trackList = new ArrayList<MusicTrack2>();

            for (int i = 0; i < count; i++) {
                SongItem item = adapter.getItems().get(i);
                if (item != null) {
                    // Each adapter item's coverUrl is overwritten with the album's large
                    // thumbnail, so this also changes the items the list holds.
                    item.coverUrl = currentItem.thumbs.get("large_thumb");

                    MusicTrack2 track = SongConverter.toTrack((SongConverter) item);
                    // The converted track's album, artist and creator are all set to the album
                    // title.
                    track.album = currentItem.title;
                    track.artist = currentItem.title;
                    track.creator = currentItem.title;
                    trackList.add(track);
                }
            }

            DeviceManager.init();

            String url = UrlBuilder.buildAlbumUrl(DeviceManager.getInstance().deviceId, currentItem.id, pageIndex);
            org.teleal.cling.support.c.a.a.d.a_2 song = new org.teleal.cling.support.c.a.a.d.a_2();

            song.b = currentItem.title;
            song.c = "Qingtingfm";
            song.d = url;
            song.j = false;
            song.l = currentItem.title;
            song.e = currentItem.thumbs.get("large_thumb");

            // Starts playback of trackList at position, together with the object filled above from
            // the album title, URL and large thumbnail.
            PlaybackService.play(song, trackList, position);
            final FragmentActivity activity = getActivity();
            // The bottom player expands only when the host is a MusicContentPagersActivity;
            // getActivity returns null once the fragment is detached.
            if (activity != null && activity instanceof MusicContentPagersActivity) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
            }
        }
    }

    /** Finds the track list and its pull-to-refresh layout in the page's view. */
    final void initRefreshViews(View root) {
        refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
        listView = (PullableListView) root.findViewById(R.id.content_view);
    }

    /** Ends a load: the pull-to-refresh layout closes and the next load may start. */
    final void finishLoading() {
        loading = false;
        // Both the refresh and the load-more states are completed, whichever one started the load.
        refreshLayout.refreshCompleted();
        refreshLayout.loadmoreCompleted();
    }

    /** Plays the listed tracks from position (a row tapped). */
    static void playFrom(AlbumDetailFragment fragment, int position) {
        fragment.playAlbum(position);
    }

    public final void setCurrentItem(SongItem item) {
        // Must be called before the view is created, since the view setup reads this item.
        currentItem = item;
    }

    public final void setItems(List<SongItem> items) {
        if (handler != null) {
            // The items go to a SetItemsTask posted to the handler, so they take effect on the
            // handler's thread after the current message, not during this call.
            handler.post(new SetItemsTask(this, items));
        }
    }

    public final void refreshList() {
        if (handler != null) {
            // Like setItems, the refresh runs later on the handler's thread; nothing happens if
            // handler is null.
            handler.post(new RefreshListTask(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The shared image cache is cleared each time the fragment pauses, as it is at the start
        // of loadData.
        ImageLoader2.clearCache();
    }

    private void updatePlayButton(String status) {
        // STOPPED and PAUSED_PLAYBACK set the same pause drawable and PLAYING sets the play
        // drawable; any other string leaves the button as it was.
        if (status.equals("STOPPED")) {
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        } else if (status.equals("PLAYING")) {
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        } else if (status.equals("PAUSED_PLAYBACK")) {
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        // Only a MenuEvent of type TYPE_FRAGMENT_HIDE has an effect. Its HideTask is posted so it
        // runs on the handler's thread, whatever thread notified the observers.
        if (data instanceof MenuEvent) {
            MenuEvent e = (MenuEvent) data;

            if (e.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
                handler.post(new HideTask(this));
            }
        }
    }
}
