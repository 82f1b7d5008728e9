/*
 * Shows one singer's songs in a pull-to-refresh list headed by a banner with play and preset
 * buttons and a song/album tab row. onCreate marks a load as needed, and onActivityCreated then
 * loads the banner and calls loadSongs, whose results come back through listCallback. mergeSongs
 * turns a page of PresetConverter results into MusicTrack2 items, drops play URLs already listed
 * and passes the list to SortedListUpdater. The loading flag lets only one songs or albums request
 * run at a time, and savedSongs carries the adapter's list across pause and stop. View updates go
 * through the shared handler.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppConfig;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.ttpod.AlbumLoadCallback;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.adapter.SearchSongAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PresetInfo;
import com.galsaza.model.PresetConverter;
import com.galsaza.model.online.artist.ArtistInfo;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

// 歌手单曲列表_TTPOD
public final class SingerSongsFragment extends BaseMusicFragment
{
    Button backButton;
    TextView titleView;
    Button presetButton;
    Button playButton;
    PTRListView pullList;
    ImageView headerImage;
    TextView emptyLabel = null;
    /**
     * Holds the adapter contents captured in onPause and onStop; onActivityCreated puts them back
     * when no fresh load is needed.
     */
    List<MusicTrack2> savedSongs = null;
    Handler handler = new Handler();
    ArtistInfo singerInfo = null;
    /**
     * Page number passed to ChannelLoader and built into preset URLs. It is kept across state
     * saves under the key mSearchPage.
     */
    int searchPage = 1;
    int totalPages = 1;
    /**
     * True while a request is outstanding; loadSongs and loadAlbums do nothing while it is set.
     * onActivityCreated, a restoring onCreate and onSaveInstanceState clear it.
     */
    boolean loading = false;
    /**
     * Set by every onCreate and cleared once onActivityCreated starts the load. A view rebuilt for
     * the same fragment instance without a new onCreate therefore restores savedSongs instead of
     * fetching again.
     */
    private boolean needsLoad = false;    
    public ImageLoader2 imageLoader = null;
    private final int pageSize = 50;
    /**
     * lastLoaded and loadedCount decide in loadSongs whether a new request is sent; this class
     * only reads them.
     */
    int lastLoaded = 0;
    int loadedCount = 0;
    /**
     * Passed to the preset as its playMode.
     */
    int sortMode = 0;
    
    private View headerView = null;
    LinearLayout tabLayout = null;
    RadioGroup songTabGroup = null;
    RadioGroup tabGroup = null;
    RadioButton songRadio = null;
    RadioButton albumRadio = null;
    
    /**
     * True when the last merged page held at least one playable song.
     */
    boolean hasMore = false;
    boolean filtering = false;
    int selectedIndex = 0;
    
    /**
     * The songs last installed by SortedListUpdater; mergeSongs appends new pages to a copy of
     * this list.
     */
    List<MusicTrack2> songList = new ArrayList<MusicTrack2>();
    List<MusicTrack2> pendingList = new ArrayList<MusicTrack2>();
    
    private Resources resources = null;
    
    @Override
    public final void onActivityCreated(final Bundle bundle)
    {
        super.onActivityCreated(bundle);
        
        // Each call sets a new SearchSongAdapter on the list, then either refills it from
        // savedSongs or, when needsLoad is set, starts a full load. loading is cleared so that
        // loadSongs below is not skipped.
        final PTRListView pullList = this.pullList;
        final SearchSongAdapter songAdapter = new SearchSongAdapter(getActivity());
        songAdapter.setPositionListener(new AdapterSongClickListener(this));
        songAdapter.setMoreListener(new AdapterSongMenuListener(this));
        pullList.setAdapter(songAdapter);
        loading = false;
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter != null)
        {
            if (!needsLoad)
            {
                if (savedSongs != null)
                {
                    adapter.setSongs(savedSongs);
                    adapter.notifyDataSetChanged();
                }
                
                if (handler != null)
                {
                    handler.post(new ListLayoutRunnable(this));
                }
            }
            else
            {
                setLoadComplete(false);
                imageLoader = new ImageLoader2(getActivity());
                // The banner image is requested through a MusicTrack2 built only to carry the
                // singer's id, name and image URL; global_banner shows until the image arrives.
                final MusicTrack2 track = new MusicTrack2();
                track.artistID = singerInfo.artistId;
                track.albumName = singerInfo.name;
                track.title = track.albumName;
                track.coverUrl = singerInfo.imageUrl;
                track.duration = 0L;
                // Images are requested at screen width by the ttpod_header_height dimension.
                imageLoader.setSize(WAApplication.instance.screenWidth, (int)getResources().getDimension(R.dimen.ttpod_header_height));
                headerImage.setImageResource(R.drawable.global_banner);
                imageLoader.displayImage(track, headerImage, R.drawable.global_banner, new HeaderImageCallback(this));
                // Refresh is triggered by pulling at the end of the list, not the top, and the
                // loading text is white.
                pullList.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
                pullList.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
                titleView.setText(singerInfo.name.toUpperCase());
                // needsLoad is cleared before loadSongs so that a later onActivityCreated without
                // onCreate takes the restore path.
                needsLoad = false;
                loadSongs();
            }
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        
        // Only the page number survives a restore; the list itself is reloaded because needsLoad
        // is set below in every case.
        if (bundle != null)
        {
            searchPage = bundle.getInt("mSearchPage");
            loading = false;
        }
        
        needsLoad = true;
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putInt("mSearchPage", searchPage);
        loading = false;
    }
    
    @Override
    public final void onPause()
    {
        // Songs are captured both here and in onStop, so savedSongs holds the list as it stood
        // when the fragment last left view.
        if (imageLoader != null)
            ImageLoader2.cancelAll();
        super.onPause();
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter != null)
            savedSongs = adapter.getSongs();
    }
    
    @Override
    public final void onStop()
    {
        super.onStop();
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter != null)
            savedSongs = adapter.getSongs();
    }
    
    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_ttpod_singer_songs_content;
    }
    
    @Override
    public final void applyTheme()
    {
        if (AppConfig.edtPassword)
        {
            presetButton.setVisibility(View.GONE);
        }
        else
        {
            presetButton.setVisibility(View.VISIBLE);
        }
        
        final RelativeLayout layout = (RelativeLayout)rootView.findViewById(R.id.vcontent);
        tabGroup.setBackgroundColor(resources.getColor(R.color.black));
        songTabGroup.setBackgroundColor(resources.getColor(R.color.content_bg));
        layout.setBackgroundColor(resources.getColor(R.color.content_bg));
        emptyLabel.setTextColor(resources.getColor(R.color.white));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }
    
    public final void refreshPlayState()
    {
        // Updates the play icon for the device's current state when the list has songs, then
        // redraws the rows. With no active device it returns before notifyDataSetChanged; with an
        // empty list the icon is left alone, but the rows are still redrawn.
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter != null)
        {
            if (adapter.getSongs().size() > 0)
            {
                final DeviceItem activeDevice = WAApplication.instance.activeDevice;
                
                if (activeDevice == null)
                {
                    return;
                }
                else
                {
                    PlayerStatus playerStatus = activeDevice.playerStatus;
                    
                    if (isCurrentSongInList())
                    {
                        final String playState = playerStatus.getPlayStatus();
                        handler.post(new PlayIconUpdater(this, playState));
                    }
                    else
                    {
                        handler.post(new PlayIconUpdater(this, "STOPPED"));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
    
    AlbumLoadCallback loader = new SongLoaderCallback(this);
    
    final void loadSongs()
    {
        // Without an active callback it only shows the empty label. Otherwise a fetch is sent when
        // lastLoaded differs from loadedCount or is zero. For example, lastLoaded 0 always fetches
        // and lastLoaded 50 with loadedCount 40 fetches, while 50 with 50 clears the handler queue
        // and posts ListReloadRunnable instead.
        if (WAApplication.instance.getActiveCallback() == null)
        {
            emptyLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyLabel.setVisibility(View.GONE);
            
            if (!loading)
            {
                loading = true;
                WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
                
                if ((lastLoaded != loadedCount) || (lastLoaded == 0))
                {
                    ChannelLoader.loadSongs(singerInfo.artistId, searchPage, listCallback);
                }
                else if (handler == null)
                {
                    WAApplication.instance.showLoading(getActivity(), false, null);
                }
                else
                {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(new ListReloadRunnable(this));
                }
            }
        }
    }
    
    LoadCallback2 listCallback = new SongListListenerImpl(this);
    
    final SearchSongAdapter getSongAdapter()
    {
        SearchSongAdapter searchsongadapter = null;
        
        // Returns null before findViews has set pullList.
        if (pullList == null)
        {
            return null;
        }
        
        // Once header views are added, the ListView wraps the adapter in a HeaderViewListAdapter,
        // so the SearchSongAdapter has to be unwrapped.
        if (pullList.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter)
        {
            final HeaderViewListAdapter listAdapter = (HeaderViewListAdapter)pullList.getRefreshableView().getAdapter();
            searchsongadapter = (SearchSongAdapter)listAdapter.getWrappedAdapter();
        }
        else
        {
            searchsongadapter = (SearchSongAdapter)pullList.getRefreshableView().getAdapter();
        }
        
        return searchsongadapter;
    }
    
    final boolean isCurrentSongInList()
    {
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter == null)
        {
            return false;
        }
        else
        {
            // A song matches when its artist name, album id and album name all equal those of the
            // device's current album; the first match returns true. mergeSongs stores each song's
            // name as albumName, so the comparison is against that. status.currentAlbum and both
            // of its names are dereferenced, so they must be set while the adapter holds songs.
            final DeviceItem activeDevice = WAApplication.instance.activeDevice;
            
            if (activeDevice == null)
            {
                return false;
            }
            else
            {
                final PlayerStatus status = activeDevice.playerStatus;
                final List<MusicTrack2> songs = adapter.getSongs();
                
                for (int index = 0; index < songs.size(); index++)
                {
                    final MusicTrack2 track = songs.get(index);
                    if (status.currentAlbum.artistName.equals(track.artistName) && status.currentAlbum.albumID == track.albumID && status.currentAlbum.albumName.equals(track.albumName))
                        return true;
                }
                
                return false;
            }
        }
    }
    
    public final void setArtist(final ArtistInfo songInfo)
    {
        singerInfo = songInfo;
    }
    
    final void presetSongs()
    {
        // Opens the preset popup for the adapter's songs and does nothing when the list is empty.
        // The URL is built for the current searchPage, so the preset records the page in view,
        // with sortMode as playMode and a queue name made of the singer's name plus
        // PresetInfo.keySuffix().
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter != null)
        {
            final List<MusicTrack2> songs = adapter.getSongs();
            
            if (songs != null && songs.size() > 0)
            {
                final PresetInfo preset = new PresetInfo();
                final String url = ChannelLoader.buildSongListUrl(singerInfo.artistId, searchPage);
                preset.activity = getActivity();
                preset.rootView = rootView;
                preset.id = 0L;
                preset.url = url;
                preset.name = singerInfo.name;
                preset.page = searchPage;
                preset.playMode = sortMode;
                preset.coverUrl = singerInfo.imageUrl;
                preset.tracks = songs;
                preset.queueName = singerInfo.name + PresetInfo.keySuffix();
                preset.sourceName = org.teleal.cling.support.c.a.e.a_2.c;
                preset.isLocal = false;
                showPopup(preset);
            }
        }
    }
    
    final void togglePlay()
    {
        // When the device is already playing from this list, STOPPED or PAUSED_PLAYBACK steps to
        // play and PLAYING steps to pause. The new state is written back to playerStatus at once
        // and shown, and any other state is written back unchanged. Otherwise the whole adapter
        // list is started from index 0 and the bottom player panel is expanded.
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter != null)
        {
            final DeviceItem activeDevice = WAApplication.instance.activeDevice;
            
            if (activeDevice != null)
            {
                final PlayerStatus playerStatus = activeDevice.playerStatus;
                
                if (isCurrentSongInList())
                {
                    String playState = playerStatus.getPlayStatus();
                    
                    if (playState.equals("STOPPED"))
                    {
                        WAApplication.instance.getActiveCallback().play();
                        playState = "PLAYING";
                    }
                    else if (playState.equals("PLAYING"))
                    {
                        WAApplication.instance.getActiveCallback().pause();
                        playState = "PAUSED_PLAYBACK";
                    }
                    else if (playState.equals("PAUSED_PLAYBACK"))
                    {
                        WAApplication.instance.getActiveCallback().play();
                        playState = "PLAYING";
                    }
                    
                    playerStatus.setPlayStatus(playState);
                    handler.post(new PlayIconUpdater(this, playState));
                }
                else
                {
                    // Not playing this list yet: start it from the first song
                    final org.teleal.cling.support.c.a.a.d.a_2 playlistInfo = new org.teleal.cling.support.c.a.a.d.a_2();
                    playlistInfo.b = singerInfo.name;
                    playlistInfo.c = org.teleal.cling.support.c.a.e.a_2.c;
                    playlistInfo.d = "";
                    playlistInfo.j = false;
                    PlaybackService.playList(playlistInfo, adapter.getSongs(), 0);
                    final FragmentActivity activity = getActivity();
                    
                    if (activity != null && activity instanceof MusicContentPagersActivity)
                    {
                        BottomPlayFragment.setPanelExpanded(activity, true);
                    }
                }
            }
        }
    }
    
    final void showSongs(final int mode, final List list)
    {
        // Installs a list without the sorting and merging done by SortedListUpdater. A null or
        // empty list shows the empty view, and the given mode is passed to the adapter.
        final SearchSongAdapter adapter = getSongAdapter();
        
        if (adapter == null)
        {
            showEmptyView(true);
        }
        else
        {
            if (list != null && list.size() > 0)
            {
                showEmptyView(false);
            }
            else
            {
                showEmptyView(true);
            }
            
            adapter.setMode(mode);
            adapter.setSongs(list);
            adapter.notifyDataSetChanged();
            
            if (handler != null)
            {
                handler.post(new ListLayoutRunnable(this));
            }
        }
    }
    
    final void loadAlbums()
    {
        // Unlike loadSongs, it sends a request whenever none is outstanding, with no page or
        // loaded-count check; results go to loader.
        if (WAApplication.instance.getActiveCallback() == null)
        {
            emptyLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyLabel.setVisibility(View.GONE);
            
            if (!loading)
            {
                loading = true;
                WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
                ChannelLoader.loadAlbums(singerInfo.artistId, loader);
            }
        }
    }
    
    final void postPlayState(final String playState)
    {
        handler.post(new PlayIconUpdater(this, playState));
    }
    
    final void postListLayout()
    {
        if (handler != null)
        {
            handler.post(new ListLayoutRunnable(this));
        }
    }
    
    final void mergeSongs(final List list)
    {
        // Converts one page of PresetConverter items into tracks and merges them into a copy of
        // songList. It then hands the result to SortedListUpdater after clearing the handler
        // queue, so no older list update runs after it.
        final List<MusicTrack2> newSongs = new ArrayList<MusicTrack2>();
        
        if (list != null)
        {
            for (int index = 0; index < list.size(); index++)
            {
                final PresetConverter item = (PresetConverter)list.get(index);
                MusicTrack2 track;
                
                // Only songs with at least one stream are playable; the last stream is used
                if (item.urls != null && item.urls.size() > 0)
                {
                    track = new MusicTrack2();
                    track.songId = item.songId;
                    track.artistName = item.singer;
                    track.title = item.name;
                    // albumName is filled with the song's name, not an album name.
                    track.albumName = item.name;
                    track.artistID = item.singerId;
                    track.albumID = item.albumId;
                    track.duration = item.duration;
                    track.sourceType = org.teleal.cling.support.c.a.e.a_2.c;
                    track.subtitle = item.subtitle;
                    // With three streams, for example, the entry at index 2 supplies the format,
                    // size and URI.
                    track.playFormat = item.urls.get(item.urls.size() - 1).format;
                    track.playSize = item.urls.get(item.urls.size() - 1).size;
                    track.playUri = item.urls.get(item.urls.size() - 1).url;
                }
                else
                {
                    track = null;
                }
                
                if (track != null)
                {
                    newSongs.add(track);
                }
            }
        }
        
        // hasMore counts playable songs before duplicates are removed, so a page made only of
        // songs already listed still sets it to true.
        if (newSongs.size() == 0)
        {
            hasMore = false;
        }
        else
        {
            hasMore = true;
        }
        
        final List<MusicTrack2> merged = new ArrayList<MusicTrack2>(songList);
        final List<MusicTrack2> added = new ArrayList<MusicTrack2>();
        // size is fixed before the loop, so only the existing songs are scanned. With 50 listed
        // songs and a page of 50 of which 3 share a listed playUri, 47 are added for 97 in all;
        // two new songs with the same URI are both kept.
        final int size = merged.size();
        
        // Append only songs whose play URL is not already in the current list
        for (final MusicTrack2 track : newSongs)
        {
            boolean exists = false;
            
            for (int index = size - 1; index >= 0; index--)
            {
                if (track.playUri.equals(merged.get(index).playUri))
                {
                    exists = true;
                    break;
                }
            }
            
            if (!exists)
            {
                track.sourceType = org.teleal.cling.support.c.a.e.a_2.c;
                added.add(track);
            }
        }
        
        merged.addAll(added);
        
        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
            handler.post(new SortedListUpdater(this, merged));
        }
    }
    
    final void showPlayer()
    {
        // Expands the bottom player panel, but only when the host is MusicContentPagersActivity.
        final FragmentActivity activity = getActivity();
        
        if (activity != null && activity instanceof MusicContentPagersActivity)
        {
            BottomPlayFragment.setPanelExpanded(activity, true);
        }
    }
    
    @Override
    public final void findViews()
    {
        resources = WAApplication.instance.getResources();
        // Builds two list headers: the banner with the preset and play buttons, sized at screen
        // width by two fifths of it (1080 px wide gives 432 px high), and a song/album tab row.
        // The tab row is added second, at position 1, which SongListScrollListener relies on;
        // tabGroup is a separate pinned copy in the root layout.
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
        headerImage = (ImageView)headerView.findViewById(R.id.vcontent_header_img);
        presetButton = (Button)headerView.findViewById(R.id.vpreset);
        playButton = (Button)headerView.findViewById(R.id.vplay);
        pullList = (PTRListView)rootView.findViewById(R.id.vlist);
        backButton = (Button)rootView.findViewById(R.id.vback);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        emptyLabel = (TextView)rootView.findViewById(R.id.vlabelempty);
        tabLayout = (LinearLayout)rootView.findViewById(R.id.tabhost_layout);
        // The pinned tabs stay hidden until the scroll listener shows them.
        tabLayout.setVisibility(View.GONE);
        emptyLabel.setVisibility(View.GONE);
        tabGroup = (RadioGroup)rootView.findViewById(R.id.songinfo_radiogroup);
        songRadio = (RadioButton)rootView.findViewById(R.id.radio_song);
        albumRadio = (RadioButton)rootView.findViewById(R.id.radio_album);
        pullList.getRefreshableView().addHeaderView(headerView);
        // Placeholder title until onActivityCreated shows the singer's name when it starts a load.
        titleView.setText(getString(R.string.title_ttpod));
        this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ttpod_tab_singer_songs, null);
        songTabGroup = (RadioGroup)this.headerView.findViewById(R.id.songinfo_radiogroup);
        pullList.getRefreshableView().addHeaderView(this.headerView);
        headerImage.measure(View.VISIBLE, View.VISIBLE);
    }
    
    @Override
    public final void bindListeners()
    {
        // The in-list and pinned tab groups get separate listeners, and the scroll listener is set
        // on the inner ListView returned by getRefreshableView.
        pullList.setOnRefreshListener(new PullRefreshListener(this));
        backButton.setOnClickListener(new BackButtonListener(this));
        presetButton.setOnClickListener(new PresetClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        songTabGroup.setOnCheckedChangeListener(new SongTabListener(this));
        tabGroup.setOnCheckedChangeListener(new AlbumTabListener(this));
        pullList.getRefreshableView().setOnScrollListener(new SongListScrollListener(this));
    }
    
    @Override
    public final void update(final Observable observable, final Object object)
    {
        // Reacts only to a MenuEvent of type TYPE_FRAGMENT_HIDE, running FragmentHideRunnable on
        // the handler after the base class has handled the event.
        super.update(observable, object);
        
        if (object instanceof MenuEvent)
        {
            if (((MenuEvent)object).getType() == MenuEventType.TYPE_FRAGMENT_HIDE)
            {
                handler.post(new FragmentHideRunnable(this));
            }
        }
    }
    
}
