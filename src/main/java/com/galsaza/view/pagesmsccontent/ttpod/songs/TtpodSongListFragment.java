/*
 * Shows the songs of one channel in a pull-to-refresh list under a banner header with preset and
 * play buttons. setChannel must be called before the views are built, since initViews and the
 * first load read the channel. requestSongs asks ChannelLoader for a page and SongLoadCallback
 * buffers pages into pendingSongs. appendSongs converts and de-duplicates them, and a
 * ListUpdateTask on the shared handler applies the result. Pulling at the list end loads the next
 * page through RefreshListener, and the helper classes change the package-private fields directly.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.adapter.SearchSongAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetConverter;
import com.galsaza.model.PresetItem;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.ttpod.classify.ClassifyItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class TtpodSongListFragment extends BaseMusicFragment {
    PTRListView listView;
    Button presetButton;
    Button playButton;
    Button backButton;
    TextView titleView;
    ImageView headerImage;
    /**
     * Shown when no songs are listed or no playback callback is active; updateEmptyView and
     * requestSongs toggle it.
     */
    TextView emptyView = null;

    /**
     * Adapter contents saved on pause and stop, reapplied in onActivityCreated when no first load
     * is pending.
     */
    List<MusicTrack2> cachedSongs = null;
    /**
     * Shared by every posted task. Several paths clear all queued callbacks before posting, so a
     * newer list update or end-of-results task drops any older one still waiting.
     */
    Handler handler = new Handler();

    /**
     * Supplies the id for requests, the name for titles, requests and presets, the cover URL for
     * presets and the banner URL for the header.
     */
    ClassifyItem channel = null;

    /**
     * One-based page for the next request. RefreshListener and SongLoadCallback advance it, a
     * failure resets it to 1, and it is kept across saved instance state.
     */
    int page = 1;
    /**
     * Keeps requestSongs from starting a second request while one is out; results, failures and
     * the end-of-results task clear it.
     */
    boolean loading = false;
    /**
     * Set in onCreate so the first onActivityCreated after creation loads the banner and the first
     * page.
     */
    private boolean pendingLoad = false;

    SearchSongAdapter adapter;
    ImageLoader2 imageLoader;

    private final int pageSize = 50;

    /**
     * Result count from the last response, compared with receivedCount to decide whether another
     * request is worth sending.
     */
    int lastResultCount = 0;
    int receivedCount = 0;
    int totalPages = 0;
    /**
     * Raw page results buffered by SongLoadCallback until appendSongs converts them.
     */
    List<PresetConverter> pendingSongs = new ArrayList<>();
    /**
     * Last list applied by ListUpdateTask; appendSongs merges new tracks into a copy of it.
     */
    List<MusicTrack2> songs = new ArrayList<>();
    /**
     * True when the last converted batch held at least one playable track; RefreshListener only
     * requests another page while it is true.
     */
    boolean hasMore = false;
    private Resources resources = null;

    LoadCallback2 loadCallback = new SongLoadCallback(this);

    @Override
    public final void onPause() {
        if (this.imageLoader != null) {
            ImageLoader2.cancelAll();
        }
        super.onPause();
        this.cachedSongs = this.adapter.getSongs();
    }

    @Override
    public final void onStop() {
        if (this.imageLoader != null) {
            ImageLoader2.cancelAll();
        }
        super.onStop();
        this.cachedSongs = this.adapter.getSongs();
    }

    @Override
    public final void applyTheme() {
        if (AppConfig.edtPassword) {
            this.presetButton.setVisibility(Button.GONE);
        } else {
            this.presetButton.setVisibility(Button.VISIBLE);
        }
        // resources is only set in initViews, so this must not run before the views are built.
        emptyView.setTextColor(this.resources.getColor(R.color.white));
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    /**
     * The label is hidden only when the list view exists and the adapter list is either null or
     * non-empty. A missing list view or an empty list leaves it shown. So does an exception, such
     * as one from a null adapter.
     */
    static void updateEmptyView(TtpodSongListFragment fragment) {
        boolean show = true;
        try {
            if (fragment.listView != null && (fragment.adapter != null && fragment.adapter.getSongs() == null
                    || fragment.adapter.getSongs().size() > 0)) {
                show = false;
            }
        } catch (Exception e) {
            // leave the empty label shown
        }
        if (fragment.emptyView != null) {
            if (show) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the currently shown tracks as a preset along with the current page and total page
     * count. Nothing is saved when the adapter is missing or its list is empty.
     */
    static void addChannelToPreset(TtpodSongListFragment fragment) {
        if (fragment.adapter != null) {
            List<MusicTrack2> tracks = fragment.adapter.getSongs();
            if (tracks != null && tracks.size() > 0) {
                PresetItem preset = new PresetItem();
                String url = String.format("http://api.dongting.com/channel/channel/%s/songs?size=%s&page=%s",
                        Long.valueOf(fragment.channel.id), Integer.valueOf(50), Integer.valueOf(fragment.page));
                preset.activity = fragment.getActivity();
                preset.rootView = fragment.rootView;
                preset.id = 0L;
                preset.url = url;
                preset.name = fragment.channel.name + "_#~ttdt";
                preset.page = fragment.page;
                preset.pageCount = fragment.totalPages;
                preset.coverUrl = fragment.channel.coverUrl;
                preset.tracks = tracks;
                preset.queueName = fragment.channel.name.trim() + PresetItem.newKeySuffix();
                preset.sourceName = org.teleal.cling.support.c.a.e.a_2.c;
                preset.isLocal = false;
                fragment.addToPreset(preset);
            }
        }
    }

    /**
     * Does nothing without an active device. When this channel is playing, it cycles STOPPED to
     * PLAYING, PLAYING to PAUSED_PLAYBACK and PAUSED_PLAYBACK to PLAYING. Any other status is
     * written back unchanged without a command. Otherwise the adapter list is played from its
     * first track.
     */
    static void togglePlayback(TtpodSongListFragment fragment) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            if (fragment.isChannelPlaying()) {
                String playStatus = status.getPlayStatus();
                if (playStatus.equals("STOPPED")) {
                    WAApplication.instance.getActiveCallback().play();
                    playStatus = "PLAYING";
                } else if (playStatus.equals("PLAYING")) {
                    WAApplication.instance.getActiveCallback().pause();
                    playStatus = "PAUSED_PLAYBACK";
                } else if (playStatus.equals("PAUSED_PLAYBACK")) {
                    WAApplication.instance.getActiveCallback().play();
                    playStatus = "PLAYING";
                }
                // The expected status is stored on the device status and drives the button icon at
                // once.
                status.setPlayStatus(playStatus);
                fragment.updatePlayButton(playStatus);
            } else {
                org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
                request.b = fragment.channel.name + "_#~ttdt";
                request.c = org.teleal.cling.support.c.a.e.a_2.c;
                // Unlike the row taps in LoadMoreListener, this request carries an empty URL
                // rather than a page URL.
                request.d = "";
                request.j = false;
                PlaybackService.playList(request, fragment.adapter.getSongs(), 0);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof MusicContentPagersActivity) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                }
            }
        }
    }

    /**
     * Converts buffered results into tracks, drops those whose play URI is already listed, and
     * posts a ListUpdateTask with the merged list.
     */
    static void appendSongs(TtpodSongListFragment fragment, List<PresetConverter> items) {
        List<MusicTrack2> converted = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                PresetConverter item = items.get(i);
                MusicTrack2 track;
                // An item with a null or empty URL list is skipped rather than added without a
                // play URI.
                if (item.urls != null && item.urls.size() > 0) {
                    track = new MusicTrack2();
                    track.songId = item.songId;
                    track.album = item.albumName;
                    track.songTitle = item.name;
                    track.title = item.name;
                    track.artistID = item.singerId;
                    track.artist = item.singer;
                    track.albumID = item.albumId;
                    track.sourceType = org.teleal.cling.support.c.a.e.a_2.c;
                    track.duration = item.duration;
                    // the last entry of the url list is used
                    track.playFormat = item.urls.get(item.urls.size() - 1).format;
                    track.quality = item.urls.get(item.urls.size() - 1).quality;
                    track.playUri = item.urls.get(item.urls.size() - 1).url;
                } else {
                    track = null;
                }
                if (track != null) {
                    converted.add(track);
                }
            }
        }
        // hasMore follows the converted batch, not the added one, so a batch made only of
        // duplicates still keeps paging open.
        if (converted.size() == 0) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }
        // A copy is merged so fragment.songs only changes when ListUpdateTask swaps the new list
        // in on the handler.
        List<MusicTrack2> merged = new ArrayList<>(fragment.songs);
        List<MusicTrack2> added = new ArrayList<>();
        int size = merged.size();
        for (MusicTrack2 track : converted) {
            // skip tracks whose play uri is already in the list
            boolean exists = false;
            // Only the entries present before this batch are scanned, because added tracks go to a
            // separate list. Example: existing A and B with batch B, C, C adds C twice.
            for (int i = size - 1; i >= 0; i--) {
                if (track.playUri.equals(merged.get(i).playUri)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                track.sourceType = org.teleal.cling.support.c.a.e.a_2.c;
                added.add(track);
            }
        }
        merged.addAll(added);
        if (fragment.handler != null) {
            // Clearing the queue first means that when several merges arrive before the handler
            // runs, only the newest list is applied.
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.post(new ListUpdateTask(fragment, merged));
        }
    }

    /**
     * Picks the button background for a play status; any other status leaves the background as it
     * is.
     */
    private void updatePlayButton(String status) {
        if (status.equals("STOPPED")) {
            this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        } else if (status.equals("PLAYING")) {
            this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        } else if (status.equals("PAUSED_PLAYBACK")) {
            this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }

    /**
     * Without an active playback callback, it shows the empty label and fetches nothing. While a
     * request is out, the call is ignored. silent skips the loading dialog for pages that
     * SongLoadCallback chains on its own.
     */
    final void requestSongs(boolean silent) {
        if (WAApplication.instance.getActiveCallback() == null) {
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        if (!this.loading) {
            this.loading = true;
            if (!silent)
                WAApplication.instance.showLoading(getActivity(), true, super.getString(R.string.pleasewait));
            // A request goes out while the received total differs from the reported count or no
            // count is known yet. Example: reported 120 and received 120 posts NoMoreResultsTask
            // instead.
            if ((this.lastResultCount != this.receivedCount) || (this.lastResultCount == 0)) {
                ChannelLoader.requestChannelSongs(this.channel.id, this.page, this.loadCallback);
                return;
            }
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler.post(new NoMoreResultsTask(this));
            }
        }
    }

    /**
     * True when any adapter track matches the device's current album, artist and title exactly. It
     * is false without an active device.
     */
    final boolean isChannelPlaying() {
        boolean playing = false;
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null) {
            return playing;
        }
        PlayerStatus status = device.playerStatus;
        List<MusicTrack2> tracks = this.adapter.getSongs();
        for (int i = 0; ; i++) {
            if (i >= tracks.size()) {
                break;
            }
            MusicTrack2 track = tracks.get(i);
            if (status.currentAlbum.album.equals(track.album) && status.currentAlbum.artist.equals(track.artist) && status.currentAlbum.title.equals(track.title)) {
                playing = true;
                break;
            }
        }
        return playing;
    }

    /**
     * A null item keeps the previous channel.
     */
    public final void setChannel(ClassifyItem item) {
        if (item != null) {
            this.channel = item;
        }
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
        // The header is as wide as the screen and two fifths as tall; for example, 1080 wide gives
        // 432.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(WAApplication.instance.screenWidth, 2 * WAApplication.instance.screenWidth / 5);
        header.setLayoutParams(layoutParams);
        this.headerImage = (ImageView) header.findViewById(R.id.vcontent_header_img);
        this.presetButton = (Button) header.findViewById(R.id.vpreset);
        this.playButton = (Button) header.findViewById(R.id.vplay);
        this.listView = (PTRListView) this.rootView.findViewById(R.id.vlist);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.vlabelempty);
        this.emptyView.setVisibility(View.GONE);
        this.listView.getRefreshableView().addHeaderView(header);
        this.titleView.setText(getString(R.string.title_ttpod));
        this.listView.setMode(p.PULL_FROM_END);
        this.listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
        // The upper-cased channel name replaces the title set just above, so channel must already
        // be set here.
        this.titleView.setText(this.channel.name.toUpperCase());
        this.listView.getRefreshableView().setScrollingCacheEnabled(false);
        this.adapter = new SearchSongAdapter(getActivity());
        this.listView.setAdapter(this.adapter);
        this.adapter.setMoreListener(new SearchResultListener(this));
        this.adapter.setPositionListener(new LoadMoreListener(this));
    }

    @Override
    public final void bindListeners() {
        this.listView.setOnRefreshListener(new RefreshListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.presetButton.setOnClickListener(new PresetClickListener(this));
        this.playButton.setOnClickListener(new PlayClickListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return com.galsaza.OPURES.R.layout.frag_menu_content_ttpod;
    }

    /**
     * When this channel is playing, the button shows the device status; otherwise it shows the
     * STOPPED icon. An empty list skips the button and only redraws the rows. With songs listed
     * but no active device, it returns without redrawing.
     */
    public final void refreshPlayState() {
        if (this.adapter == null) {
            return;
        }
        if (this.adapter.getSongs().size() > 0) {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device == null) {
                return;
            }
            PlayerStatus status = device.playerStatus;
            if (isChannelPlaying()) {
                updatePlayButton(status.getPlayStatus());
            } else {
                updatePlayButton("STOPPED");
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing loading lets requestSongs run even if an earlier request never reported back.
        this.loading = false;
        // The first pass after onCreate loads the banner and begins fetching. Later passes only
        // reapply cachedSongs without fetching.
        if (this.pendingLoad) {
            showEmptyView(false);
            String bannerUrl = this.channel.bannerUrl;
            HeaderImageListener headerListener = new HeaderImageListener(this);
            this.imageLoader.loadImage(bannerUrl, this.headerImage, R.drawable.global_banner, headerListener);
            this.pendingLoad = false;
            requestSongs(false);
            return;
        }
        if (this.cachedSongs != null) {
            this.adapter.setSongs(this.cachedSongs);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the page survives saved state, and the songs are fetched again since pendingLoad is
        // set. Example: state saved on page 3 makes the first request ask for page 3.
        if (savedInstanceState != null) {
            this.page = savedInstanceState.getInt("mSearchPage");
            this.loading = false;
        }
        this.imageLoader = new ImageLoader2(getActivity());
        this.imageLoader.setImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
        this.pendingLoad = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mSearchPage", this.page);
        this.loading = false;
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // A fragment-hide menu event posts FragmentHideTask on the shared handler, where a later
        // queue clear can still drop it.
        if ((data instanceof MenuEvent)) {
            MenuEvent menuEvent = (MenuEvent) data;
            if (menuEvent.getType() == MenuEventType.TYPE_FRAGMENT_HIDE)
                this.handler.post(new FragmentHideTask(this));
        }
    }
}
