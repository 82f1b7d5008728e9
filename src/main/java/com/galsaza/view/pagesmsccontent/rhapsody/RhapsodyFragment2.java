/*
 * Shows one list from the user's music service library, picked by type: favorite tracks (0),
 * listening history (1), library tracks (2), artists (3), albums (4), one artist's albums (5) or
 * stations (6). onCreateView builds the views once. After the enter animation, a delayed
 * ContentInitTask installs the adapter and starts the first load through callback objects created
 * on first use. The listener and task classes hold this fragment and read or change its
 * package-private fields directly. Track rows play through PlaybackService with offsets derived
 * from the page counter and the per-page sizes kept here.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.music.ServiceClient;
import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.rhapsody.adapter.ArtistAdapter;
import com.galsaza.rhapsody.adapter.SearchAlbumAdapter;
import com.galsaza.rhapsody.adapter.StationAdapter;
import com.galsaza.rhapsody.adapter.TrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.ttpod2.ImageLoader2;

import app.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class RhapsodyFragment2 extends RhapsodyFragment
{
    Button backButton;
    TextView titleView;
    View headerView;
    ImageView headerImage;
    LayoutInflater inflater;
    /**
     * Which list is shown, 0 to 6 as above; it stays -1 until setType is called, which matches no
     * list type.
     */
    int type;
    TrackAdapter trackAdapter;
    /**
     * Rows of track types 0, 1 and 2, indexed from 0 without the header rows; onTrackSelected
     * removes from it in place.
     */
    List<Track> tracks;
    ArtistAdapter artistAdapter;
    List<ArtistItem> artists;
    SearchAlbumAdapter albumAdapter;
    List<Album> albums;
    public ArtistItem artist;
    /**
     * The artist list page that opened this one; set by setSourceArtist and followed back by
     * onArtistSelected.
     */
    private RhapsodyFragment2 parentFragment;
    StationAdapter stationAdapter;
    Button moreButton;
    Button optionButton;
    Button playButton;
    Button presetButton;
    /**
     * Current page number, set to 1 by resetToFirstPage. The current page starts at offset (page -
     * 1) * 100, and the next one, asked for by RefreshListener, starts at 100 * page.
     */
    int page;
    List<Station> stations;
    TrackSelectCallback stationAdapterListener;
    PlaylistSelectCallback artistsAdapterListener;
    FavoriteTracksCallback albumsCallback;
    private AdapterView.OnItemClickListener itemClickListener;
    View.OnClickListener clickListener;
    /**
     * Set by RefreshListener before it asks for another page.
     */
    boolean loadingMore;
    /**
     * Number of tracks in each loaded page, keyed from 1; playTrack needs an entry for every page
     * up to the current one.
     */
    Map<Integer, Integer> pageSizes;
    com.pulltorefresh.library.view.t refreshListener;
    RadioStationsCallback stationsCallback;
    QuickAccessListCallback artistsCallback;
    PagedLoadCallback tracksCallback;

    /**
     * Starts with no views, lists or adapters and with type -1; views come from onCreateView and
     * createHeader, and data comes from the loads.
     */
    public RhapsodyFragment2()
    {
        backButton = null;
        titleView = null;
        moreButton = null;
        headerView = null;
        optionButton = null;
        presetButton = null;
        playButton = null;
        headerImage = null;
        inflater = null;
        type = -1;
        trackAdapter = null;
        tracks = null;
        artistAdapter = null;
        artists = null;
        albumAdapter = null;
        albums = null;
        artist = null;
        parentFragment = null;
        stationAdapter = null;
        stations = null;
        // These three listeners only keep a reference to this fragment, so they can exist before
        // any view; one instance of each serves all its views.
        itemClickListener = new ItemClickListener(this);
        clickListener = new ButtonClickListener(this);
        loadingMore = false;
        page = 0;
        pageSizes = new HashMap<Integer, Integer>();
        refreshListener = new RefreshListener(this);
        stationsCallback = null;
        artistsCallback = null;
        tracksCallback = null;
    }

    @Override
    protected final void onTrackSelected(Track track, int i)
    {
        // Only acts when i names this fragment's list type and there are tracks. The adapter then
        // gets the shortened list and the header is refreshed, which hides it when the list became
        // empty.
        if(type != i || tracks == null || tracks.size() == 0)
            return;
        // Runs backwards so a removal does not shift entries still to be checked; every entry with
        // the track's id is removed.
        for(int index = tracks.size() - 1; index >= 0; index--)
        {
            if(tracks.get(index).id.equals(track.id))
                tracks.remove(index);
        }

        trackAdapter.setTracks(tracks);
        refreshHeader();
        // Library tracks reload their first page right away; favorites reload after a 2000 ms
        // delay through ReloadTracksTask.
        if(type == 2)
            loadTracks(0, false);
        else
        if(type == 0)
            handler.postDelayed(new ReloadTracksTask(this), 2000L);
    }

    @Override
    public final void updateHeaderTitle()
    {
        // Called from onCreateView before any data loads; a type outside 0 to 6 keeps whatever
        // title the layout had.
        rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
        if(type == 0)
            titleView.setText(resources12.getString(R.string.favorite_tracks).toUpperCase());
        else
        if(type == 1)
            titleView.setText(resources12.getString(R.string.listening_history).toUpperCase());
        else
        if(type == 2)
            titleView.setText(resources12.getString(R.string.Tracks).toUpperCase());
        else
        if(type == 3)
            titleView.setText(resources12.getString(R.string.Artists).toUpperCase());
        else
        if(type == 4)
            titleView.setText(resources12.getString(R.string.Albums).toUpperCase());
        else
        if(type == 6)
            titleView.setText(resources12.getString(R.string.stations).toUpperCase().toUpperCase());
        else
        if(type == 5)
            titleView.setText(resources12.getString(R.string.Albums).toUpperCase());
    }

    @Override
    protected final void onAlbumSelected(Station station)
    {
        // For the station list only. Drops every station with the given id, shows the empty
        // message when none remain, then reloads the stations.
        if(type == 6 && stations != null && stations.size() != 0)
        {
            for(int index = stations.size() - 1; index >= 0; index--)
            {
                if(stations.get(index).id.equals(station.id))
                    stations.remove(index);
            }

            if(stations.size() == 0)
            {
                stationAdapter.setStations((List) null);
                showEmptyView(rootView, true, resources12.getString(R.string.save_radio_stations_for_quick_access));
            } else
            {
                showEmptyView(rootView, false, null);
            }
            stationAdapter.setStations(stations);
            loadStations();
        }
    }

    @Override
    protected final void onArtistSelected(Album album)
    {
        // Example: on a type 5 page opened from the artist list, the loop pops this page off,
        // steps to the type 3 parent, reloads its artists and returns. On a type 4 page the loop
        // is skipped and its albums reload.
        RhapsodyFragment2 fragment;
        // Walk back through artist album pages until an albums page is reached, then reload it
        for(fragment = this; fragment.type != 4; fragment = fragment.parentFragment)
        {
            if(fragment.type != 5)
            {
                if(fragment.type == 3)
                    fragment.loadArtists();
                return;
            }
            FragmentActivity activity = fragment.getActivity();
            if(activity != null && activity.getSupportFragmentManager() != null)
                activity.getSupportFragmentManager().popBackStack();
            // Without a parent no albums page can be reached, so nothing reloads.
            if(fragment.parentFragment == null)
                return;
        }

        fragment.loadAlbums();
    }

    final void loadFavoriteTracks(int i, boolean flag)
    {
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        if(tracksCallback == null)
            tracksCallback = new PagedLoadCallback(this);
        // Asks for 100 favorites starting at offset i, for example 200 for the third page; flag is
        // passed through unchanged and results go to the shared tracksCallback.
        MusicApi.fetchFavoriteTracks(100, i, tracksCallback, flag);
    }

    final void togglePlayback()
    {
        // Nothing happens without an active device. If no track of this list is playing, a
        // non-empty list starts from its first track.
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if(deviceitem != null)
        {
            PlayerStatus playerstatus = deviceitem.playerStatus;
            if(isPlayingFromList(tracks))
            {
                // Steps STOPPED and PAUSED_PLAYBACK to PLAYING and PLAYING to PAUSED_PLAYBACK,
                // then stores and shows the new state at once instead of waiting for the device;
                // any other state is stored unchanged.
                String s = playerstatus.getPlayStatus();
                if(s.equals("STOPPED"))
                {
                    WAApplication.instance.getActiveCallback().play();
                    s = "PLAYING";
                } else
                if(s.equals("PLAYING"))
                {
                    WAApplication.instance.getActiveCallback().pause();
                    s = "PAUSED_PLAYBACK";
                } else
                if(s.equals("PAUSED_PLAYBACK"))
                {
                    WAApplication.instance.getActiveCallback().play();
                    s = "PLAYING";
                }
                playerstatus.setPlayStatus(s);
                updatePlayButton(s);
            } else
            if(tracks != null && tracks.size() != 0)
            {
                playTrack(0);
            }
        }
    }

    final void sendPlaylistRequest()
    {
        // Only track types with at least one track build a request; its URL covers the page being
        // shown, so the preset matches the visible rows.
        if((type == 2 || type == 0 || type == 1) && tracks != null && tracks.size() != 0)
        {
            PlayRequest playrequest = new PlayRequest();
            playrequest.activity = getActivity();
            playrequest.rootView = rootView;
            playrequest.position = 0L;
            if(type == 0)
            {
                // With page 1 the offset is 0; with page 2 it is 100.
                int i = (page - 1) * 100;
                playrequest.url = String.format("https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s", new Object[] {
                    Integer.valueOf(100), Integer.valueOf(i)
                });
                playrequest.title = "Napster favorite tracks";
                playrequest.name = "Napster favorite tracks";
            } else
            if(type == 2)
            {
                // Uses 100 per page, as loadTracks and playTrack do, so the offset matches the
                // tracks shown (page 3 gives 200).
                int j = (page - 1) * 100;
                playrequest.url = String.format("https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s", new Object[] {
                    Integer.valueOf(100), Integer.valueOf(j)
                });
                playrequest.title = "Napster my tracks";
                playrequest.name = "Napster my tracks";
            } else
            if(type == 1)
            {
                // Listening history has no paging, so its request carries no offset.
                playrequest.url = String.format("https://api.rhapsody.com/v1/me/listens");
                playrequest.title = "Napster listening history";
                playrequest.name = "Napster listening history";
            }
            playrequest.index = 0;
            playrequest.pageIndex = 0;
            // The cover is the first track's album art, the same image refreshHeader loads.
            playrequest.coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", new Object[] {
                tracks.get(0).album.id
            });
            playrequest.subtitle = null;
            playrequest.source = "Rhapsody";
            playrequest.extra = null;
            playrequest.metadata = null;
            playrequest.editable = false;
            addToPreset(playrequest);
        }
    }

    final void createHeader()
    {
        // inflater is set in onCreateView, so this must run after it; ContentInitTask calls it
        // once before the first track load.
        headerView = inflater.inflate(R.layout.rhapsody_header_layout, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, resources12.getDimensionPixelOffset(R.dimen.px150)));
        headerImage = (ImageView)headerView.findViewById(R.id.vcontent_header_img);
        optionButton = (Button)headerView.findViewById(R.id.voption);
        optionButton.setVisibility(View.GONE);
        presetButton = (Button)headerView.findViewById(R.id.vpreset);
        presetButton.setOnClickListener(clickListener);
        playButton = (Button)headerView.findViewById(R.id.vplay);
        playButton.setOnClickListener(clickListener);
        // When AppConfig.edtPassword is set, the preset button is hidden and the play button is
        // aligned to the parent's right edge (rule 11 is ALIGN_PARENT_RIGHT).
        if(AppConfig.edtPassword)
        {
            presetButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams _lp = (RelativeLayout.LayoutParams)playButton.getLayoutParams();
            _lp.addRule(11);
            _lp.rightMargin = resources12.getDimensionPixelSize(R.dimen.px40);
            playButton.setLayoutParams(_lp);
        }
        // The header is added before setAdapter below, the order ListView requires on older
        // platform versions.
        ptrListView.getRefreshableView().addHeaderView(headerView);
        trackAdapter = new TrackAdapter(this);
        // The track click callback is created once and handed to any later track adapter as well.
        if(artistsAdapterListener == null)
            artistsAdapterListener = new PlaylistSelectCallback(this);
        trackAdapter.setTrackClickCallback(artistsAdapterListener);
        ptrListView.setAdapter(trackAdapter);
    }

    final void loadListens()
    {
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        if(tracksCallback == null)
            tracksCallback = new PagedLoadCallback(this);
        // History takes no limit or offset and shares tracksCallback with the paged track loads.
        MusicApi.fetchListens(tracksCallback);
    }

    final void loadArtistAlbums()
    {
        // Needs the artist given by setSourceArtist; without one nothing loads and no loading
        // message appears.
        if(artist != null)
        {
            showLoadingMessage(resources12.getString(R.string.loading), 5000L);
            if(albumsCallback == null)
                albumsCallback = new FavoriteTracksCallback(this);
            MusicApi.fetchLibraryArtistAlbums(artist.id, albumsCallback);
        }
    }

    final void loadAlbums()
    {
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        // albumsCallback is shared with loadArtistAlbums, so both album types feed the same
        // callback.
        if(albumsCallback == null)
            albumsCallback = new FavoriteTracksCallback(this);
        MusicApi.fetchLibraryAlbums(albumsCallback, true);
    }

    final void loadArtists()
    {
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        if(artistsCallback == null)
            artistsCallback = new QuickAccessListCallback(this);
        MusicApi.fetchLibraryArtists(artistsCallback);
    }

    final void refreshHeader()
    {
        // With tracks, the header shows and the first track's album art loads blurred through
        // ArtworkTarget. With none, the header turns INVISIBLE, keeping its row height, and the
        // empty message appears.
        if(tracks != null && tracks.size() != 0)
        {
            headerView.setVisibility(View.VISIBLE);
            showEmptyView(rootView, false, null);
            String s = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", new Object[] {
                tracks.get(0).album.id
            });
            // Skips the art load while the fragment has no activity, since Glide.with(this) ties
            // the request to the fragment's lifecycle.
            if(getActivity() != null)
                Glide.with(this).load(ServiceClient.address(s)).asBitmap()
                    .placeholder(R.drawable.defaultrahpsodyartwork_002)
                    .error(R.drawable.defaultrahpsodyartwork_002)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new ArtworkTarget(this));
        } else
        {
            ImageLoader2.showImage(headerImage, getActivity(), R.drawable.defaultrahpsodyartwork_002);
            headerView.setVisibility(View.INVISIBLE);
            showEmptyView(rootView, true, resources12.getString(R.string.add_to_favorite_tracks_for_quick_access));
        }
    }

    final void loadTracks(int i, boolean flag)
    {
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        if(tracksCallback == null)
            tracksCallback = new PagedLoadCallback(this);
        // Same paging as loadFavoriteTracks, 100 tracks from offset i, but for the library tracks.
        MusicApi.fetchLibraryTracks(100, i, tracksCallback, flag);
    }

    final void playTrack(int i)
    {
        // i is a position in the whole track list; nothing plays when showUpgradeDialogIfNeeded
        // returns true or i is outside tracks.
        if(!showUpgradeDialogIfNeeded() && i >= 0 && i < tracks.size())
        {
            org.teleal.cling.support.c.a.a.d.a_2 playsongrequest = new org.teleal.cling.support.c.a.a.d.a_2();
            playsongrequest.c = "Rhapsody";
            if(type == 0)
            {
                int j = (page - 1) * 100;
                playsongrequest.d = String.format("https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s", new Object[] {
                    Integer.valueOf(100), Integer.valueOf(j)
                });
                playsongrequest.b = "Napster favorite tracks";
            } else
            if(type == 2)
            {
                int k = (page - 1) * 100;
                playsongrequest.d = String.format("https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s", new Object[] {
                    Integer.valueOf(100), Integer.valueOf(k)
                });
                playsongrequest.b = "Napster my tracks";
            } else
            if(type == 1)
            {
                playsongrequest.d = String.format("https://api.rhapsody.com/v1/me/listens");
                playsongrequest.b = "Napster listening history";
            }
            // Turn the position in the whole list into a position within the current page
            for(int l = 1; l < page; l++)
                i -= pageSizes.get(Integer.valueOf(l)).intValue();

            // After the loop, with page 3 and pages 1 and 2 holding 100 tracks each, position 250
            // has become 50 within the current page.
            Log.i("RHAPSODY", (new StringBuilder("index: ")).append(i).toString());
            // One empty track per entry of the current page, so the list length equals that page's
            // size and the start index lands inside it.
            ArrayList<MusicTrack2> arraylist = new ArrayList<MusicTrack2>();
            for(int i1 = 0; i1 < pageSizes.get(Integer.valueOf(page)).intValue(); i1++)
                arraylist.add(new MusicTrack2());

            PlaybackService.play(playsongrequest, arraylist, i);
            showLoadingDialog2();
        }
    }

    private void updatePlayButton(String s)
    {
        // STOPPED and PAUSED_PLAYBACK both take the pause-named drawable and PLAYING takes the
        // play-named one; other states leave the background unchanged.
        if(s.equals("STOPPED"))
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        else
        if(s.equals("PLAYING"))
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        else
        if(s.equals("PAUSED_PLAYBACK"))
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    }

    /**
     * Returns true only when the active device's source name contains the same source string the
     * requests here use and isPlayingStation accepts one of the list's track ids; the play button
     * then follows the device state. An empty list sets the button to STOPPED, and no match leaves
     * it alone.
     */
    boolean isPlayingFromList(List<Track> list)
    {
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        boolean flag = false;
        if(deviceitem != null)
        {
            PlayerStatus playerstatus = deviceitem.playerStatus;
            if(playerstatus.getSourceName().contains("Rhapsody"))
            {
                if(list == null || list.size() == 0)
                {
                    updatePlayButton("STOPPED");
                    flag = false;
                } else
                {
                    int index = 0;
                    // Stops at the first matching track, so the button is updated once.
                    while(index < list.size()) 
                    {
                        if(isPlayingStation(list.get(index).id))
                        {
                            updatePlayButton(playerstatus.getPlayStatus());
                            flag = true;
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        return flag;
    }

    /** A first load shows the first page. */
    static void resetToFirstPage(RhapsodyFragment2 fragment)
    {
        fragment.page = 1;
    }

    /** The play button shows whether a track of the list plays. */
    static void refreshPlayButtonForList(RhapsodyFragment2 fragment, List<Track> list)
    {
        // The result is dropped; the call is made for its play button update.
        fragment.isPlayingFromList(list);
    }

    final void loadStations()
    {
        // Stations load in full with no paging, through a callback created on first use.
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        if(stationsCallback == null)
            stationsCallback = new RadioStationsCallback(this);
        MusicApi.fetchStations(stationsCallback);
    }

    /**
     * Must be called before the fragment's views are created, since onCreateView, onResume and
     * ContentInitTask all branch on type.
     */
    public final void setType(int i)
    {
        type = i;
    }

    /**
     * Gives a type 5 page its artist for loadArtistAlbums and the parent page that
     * onArtistSelected walks back to.
     */
    public final void setSourceArtist(RhapsodyFragment2 fragment, ArtistItem artistitem)
    {
        artist = artistitem;
        parentFragment = fragment;
    }

    @Override
    public final void initViews()
    {
        // Needs rootView inflated; it looks up the shared header and list views that bindListeners
        // and later setup rely on.
        rootView.setBackgroundColor(resources12.getColor(R.color.content_bg));
        rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
        backButton = (Button)rootView.findViewById(R.id.vback);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
        moreButton.setVisibility(View.VISIBLE);
        ptrListView = (PTRListView)rootView.findViewById(R.id.vlist);
        ptrListView.getRefreshableView().setDivider(new ColorDrawable(resources12.getColor(R.color.vlist_sperator_gray)));
        ptrListView.getRefreshableView().setDividerHeight(resources12.getDimensionPixelSize(R.dimen.page_margin_width));
    }

    @Override
    public final void bindListeners()
    {
        // Runs after initViews, since the buttons and list are null until then; the header's play
        // and preset buttons get clickListener later, in createHeader.
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        ptrListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected final void onEnterAnimationEnd()
    {
        super.onEnterAnimationEnd();
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        // Content setup runs 150 ms later on the handler, while the loading message already shows.
        handler.postDelayed(new ContentInitTask(this), 150L);
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The views are built once and kept; later calls return the same rootView with its adapter
        // and rows instead of rebuilding.
        if(rootView == null)
        {
            rootView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            // Kept for createHeader, which inflates the header row later.
            inflater = LayoutInflater.from(getActivity());
            initViews();
            bindListeners();
            updateHeaderTitle();
        }
        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Only favorites and library tracks are paged, so only they load more when the list is
        // pulled from its end.
        if(type == 0 || type == 2)
        {
            ptrListView.setJustScrolling(false);
            ptrListView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
            ptrListView.setOnRefreshListener(refreshListener);
        }
    }

    @Override
    public final void update(Observable observable, Object obj)
    {
        super.update(observable, obj);
        // On a fragment hide event, a FragmentRefreshTask is posted to the handler, so it runs
        // after this observer call returns.
        if((obj instanceof MenuEvent) && ((MenuEvent)obj).getType() == MenuEventType.TYPE_FRAGMENT_HIDE)
            handler.post(new FragmentRefreshTask(this));
    }

}
