/*
 * Shows the track list of one Tidal item and lets the user play it, save it as a preset, and add
 * or remove it as a favorite. setItem must supply the item and list type before the view is built.
 * onCreateView then builds the header, adapter and listeners, and onActivityCreated loads the
 * cover and requests the tracks. Request results arrive in callback objects, which post runnables
 * to handler to update the views, favorited and the loading indicator. Every MusicRequest call
 * here is preceded by a loading indicator and a 15-second timeout runnable.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.action.tidal.UrlBuilder;
import com.galsaza.b.tidal.TrackListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetModel;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalTracksDetailFragment extends TidalBaseFragment implements Observer
{
    private TextView titleView = null;
    private LinearLayout tabLayout = null;
    Button backButton = null;
    ImageView moreImage = null;
    ImageView headerImage = null;
    Button heartButton = null;
    Button presetButton = null;
    Button playButton = null;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment; the request
     * callbacks post their UI updates here.
     */
    Handler handler = new Handler();
    TrackListAdapter adapter = null;
    private ImageLoader2 imageLoader = null;
    MediaItem currentItem = null;
    /**
     * Set by setItem. It is compared case-sensitively in most places but case-insensitively in
     * removeFavorite, isFavorite and initHeader, so "albums" and "ALBUMS" can take different id
     * paths.
     */
    String listType = "";
    /**
     * Static, so one value is shared by every instance; the code here only reads it, as the offset
     * in track requests and album track URLs.
     */
    static int offset = 0;
    Resources resources = null;
    boolean fromCache = false;
    /**
     * Flipped by FavoriteAddedRunnable and FavoriteRemovedRunnable after each successful favorite
     * change.
     */
    boolean favorited = false;
    TidalUserInfo userInfo = null;
    /**
     * The last favorites list passed to isFavorite, stored even when it is null.
     */
    List<MediaItem> itemList = null;

    RequestCallback tracksCallback = new TracksCallback(this);
    RequestCallback refreshCallback = new PlaylistRefreshCallback(this);
    View.OnClickListener clickListener = new HeaderClickListener(this);
    /**
     * Plays the adapter's whole list starting at position, together with a URL that reloads the
     * same tracks. With a null or empty list it does nothing.
     */
    private void loadTracks(int position)
    {
        List<MediaItem> items = adapter.getTracks();
        if(items != null && items.size() > 0)
        {
            int tracksSize = items.size();
            List<MusicTrack2> tracks = new ArrayList<>();
            for(int i = 0; i < tracksSize; i++)
            {
                MediaItem item = items.get(i);
                tracks.add(MediaItem.toTrack(item));
            }

            String albumId = "";
            // An OwnedMediaItem uses its uuid and lowercase "albums" uses albumId. Every other
            // listType uses id, because the else-if and else give the same result; for example,
            // "ALBUMS" with id 42 gives "42".
            if(currentItem instanceof OwnedMediaItem)
            {
                albumId = ((OwnedMediaItem)currentItem).uuid;
            }
            else
            {
                if(listType.equals("albums"))
                {
                    albumId = currentItem.albumId+"";
                }
                else if(listType.equals("ALBUMS") || listType.equals("EPSANDSINGLES") || listType.equals("COMPILATIONS"))
                {
                    albumId = currentItem.id+"";
                }
                else
                {
                    albumId = currentItem.id+"";
                }
            }
            String tracksUrl = "";

            // Playlists get their URL from UrlBuilder with offset 0. Other lists build an album
            // tracks URL from the static offset; for example, id 42, offset 0 and limit 50 append
            // /albums/42/tracks?...&offset=0&limit=50 to UrlBuilder.base().
            if(listType.equals("playlists"))
            {
                tracksUrl = UrlBuilder.buildTracksUrl("playlists", albumId, 0, currentItem.limit);
            }
            else
            {
                tracksUrl = UrlBuilder.base() + String.format("/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s", albumId, "YOUR_TIDAL_TOKEN", offset + "", currentItem.limit);
            }

            org.teleal.cling.support.c.a.a.d.a_2 req = new org.teleal.cling.support.c.a.a.d.a_2();
            req.b = currentItem.title;
            req.c = "Tidal";
            req.d = tracksUrl;
            req.j = false;

            // tracks keeps the adapter order one to one, so position is an index into the
            // adapter's list.
            PlaybackService.play(req, tracks, position);

            FragmentActivity a = getActivity();
            // The bottom play panel is expanded only when the host is MusicContentPagersActivity;
            // other hosts just start playback.
            if(a != null && a instanceof MusicContentPagersActivity)
            {
                MusicContentPagersActivity mpa = (MusicContentPagersActivity)a;
                BottomPlayFragment.setPanelExpanded(mpa, true);
            }
        }
    }

    /**
     * True when the active device's current track matches any adapter track; false when there is
     * no active device. adapter.getTracks() and the current track's title, artist and album are
     * dereferenced without checks, so they must be non-null.
     */
    final boolean isCurrentPlaying()
    {
        DeviceItem usingDevice = WAApplication.instance.activeDevice;
        if(usingDevice != null)
        {

            PlayerStatus ps = usingDevice.playerStatus;
            List<MediaItem> items = adapter.getTracks();
            for(int i = 0; i < items.size(); i++)
            {
                MusicTrack2 track = items.get(i);

                // All three fields must match, so the same title on a different album does not
                // count.
                if(ps.currentTrack.title.equals(track.title)
                        && ps.currentTrack.artist.equals(track.artist)
                        && ps.currentTrack.album.equals(track.album))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void update(Observable arg0, Object arg1)
    {
        // After the base handling, a TYPE_FRAGMENT_HIDE menu event with a non-empty track list
        // posts TrackListRunnable with that list; other events only reach super.update.
        super.update(arg0, arg1);
        if(arg1 instanceof MenuEvent
                && ((MenuEvent)arg1).getType() == MenuEventType.TYPE_FRAGMENT_HIDE && adapter != null)
        {
            List<MediaItem> items = adapter.getTracks();
            if(items != null && items.size() > 0 && handler != null)
            {
                handler.post(new TrackListRunnable(this, items));
            }
        }
    }

    static void postTrackList(TidalTracksDetailFragment fragment, List list)
    {
        // When handler is null the list is dropped and nothing is posted.
        if(fragment.handler != null)
        {
            fragment.handler.post(new TrackListRunnable(fragment, list));
        }
    }

    /**
     * Starts the remove-favorite request. It shows a wait indicator, schedules
     * RemoveFavoriteTimeoutRunnable 15 s later, hides the empty view and sends the user and
     * session ids; the result arrives in favoriteCallback.
     */
    static void removeFavorite(TidalTracksDetailFragment fragment)
    {
        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(com.galsaza.OPURES.R.string.pleasewait));
        fragment.handler.postDelayed(new RemoveFavoriteTimeoutRunnable(fragment), 15000L);
        fragment.setEmptyVisible(false);
        SessionManager.getInstance();
        String userId = SessionManager.getUserInfo().userId;
        SessionManager.getInstance();
        String sessionId = SessionManager.getUserInfo().sessionId;
        String id = "";
        String type = "";
        // The match ignores case. albums, EPSANDSINGLES and COMPILATIONS remove by
        // currentItem.albumId, which isFavorite fills from id for the last two. playlists remove
        // by uuid, and any other listType leaves id and type empty.
        if(!fragment.listType.equalsIgnoreCase("albums") && !fragment.listType.equalsIgnoreCase("EPSANDSINGLES")
                && !fragment.listType.equalsIgnoreCase("COMPILATIONS"))
        {
            if(fragment.listType.equalsIgnoreCase("playlists"))
            {
                id = ((OwnedMediaItem)fragment.currentItem).uuid;
                type = "playlists";
            }
        }
        else
        {
            id = fragment.currentItem.albumId+"";
            type = "albums";
        }
        MusicRequest.removeFavorite(userId, type, id, sessionId, fragment.favoriteCallback);
    }

    /**
     * Starts the add-favorite request like removeFavorite, but uses AddFavoriteTimeoutRunnable and
     * addCallback and also sends idKey, which names the id field.
     */
    static void addFavorite(TidalTracksDetailFragment fragment)
    {
        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(com.galsaza.OPURES.R.string.pleasewait));
        fragment.handler.postDelayed(new AddFavoriteTimeoutRunnable(fragment), 15000L);
        fragment.setEmptyVisible(false);
        SessionManager.getInstance();
        String userId = SessionManager.getUserInfo().userId;
        SessionManager.getInstance();
        String sessionId = SessionManager.getUserInfo().sessionId;
        String id;
        String type;
        String idKey;
        // Owned items are checked first, whatever listType says. After that, lowercase "albums"
        // uses albumId and every other listType, including "ALBUMS", uses id. For example,
        // "EPSANDSINGLES" with id 7 sends type "albums", idKey "albumId" and id "7".
        if(fragment.currentItem instanceof OwnedMediaItem)
        {
            id = ((OwnedMediaItem)fragment.currentItem).uuid;
            type = "playlists";
            idKey = "uuid";
        }
        else if(fragment.listType.equals("albums"))
        {
            id = fragment.currentItem.albumId+"";
            type = "albums";
            idKey = "albumId";
        }
        else if(!fragment.listType.equals("ALBUMS") && !fragment.listType.equals("EPSANDSINGLES") && !fragment.listType.equals("COMPILATIONS"))
        {
            id = fragment.currentItem.id+"";
            type = "albums";
            idKey = "albumId";
        }
        else
        {
            id = fragment.currentItem.id+"";
            type = "albums";
            idKey = "albumId";
        }
        MusicRequest.addFavorite(userId, type, idKey, id, sessionId, fragment.addCallback);
    }

    /**
     * Builds a PresetModel and opens the preset dialog, and does nothing without tracks. The model
     * holds every adapter track, the same tracks URL loadTracks builds, the cover URL, and a queue
     * name made of the title plus PresetModel.keySuffix().
     */
    static void presetTracks(TidalTracksDetailFragment fragment)
    {
        if(fragment.adapter != null)
        {
            List<MediaItem> items = fragment.adapter.getTracks();
            if(items != null && items.size() > 0)
            {
                List<MusicTrack2> tracks = new ArrayList<>();
                int tracksSize = items.size();
                for(int i = 0; i < tracksSize; i++)
                {
                    tracks.add(MediaItem.toTrack(items.get(i)));
                }

                String albumId;
                if(fragment.currentItem instanceof OwnedMediaItem)
                {
                    albumId = ((OwnedMediaItem)fragment.currentItem).uuid;
                }
                else if(fragment.listType.equals("albums"))
                {
                    albumId = fragment.currentItem.albumId+"";
                }
                else if(!fragment.listType.equals("ALBUMS") && !fragment.listType.equals("EPSANDSINGLES") && !fragment.listType.equals("COMPILATIONS"))
                {
                    albumId = fragment.currentItem.id+"";
                }
                else
                {
                    albumId = fragment.currentItem.id+"";
                }

                String tracksUrl;
                if(fragment.listType.equals("playlists"))
                {
                    tracksUrl = UrlBuilder.buildTracksUrl("playlists", albumId, 0, fragment.currentItem.limit);
                }
                else
                {
                    tracksUrl = UrlBuilder.base() + String.format("/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s", albumId, "YOUR_TIDAL_TOKEN", String.valueOf(offset), fragment.currentItem.limit);
                }

                PresetModel preset = new PresetModel();
                preset.activity = fragment.getActivity();
                preset.parentView = fragment.listView;
                preset.id = 0L;
                preset.url = tracksUrl;
                preset.title = fragment.currentItem.title;
                preset.position = 0;
                preset.total = 0;
                preset.coverUrl = fragment.currentItem.coverUrl;
                preset.tracks = tracks;
                preset.queueName = fragment.currentItem.title + PresetModel.keySuffix();
                preset.source = "Tidal";
                preset.isLocal = false;
                fragment.showPresetDialog(preset);
            }
        }
    }

    // Toggles play/pause when this list is already playing, otherwise starts it from the first track.
    static void togglePlay(TidalTracksDetailFragment fragment)
    {
        // With no active device nothing happens, not even the fallback playback from the first
        // track.
        DeviceItem usingDevice = WAApplication.instance.activeDevice;
        if(usingDevice != null)
        {
            PlayerStatus ps = usingDevice.playerStatus;
            if(fragment.isCurrentPlaying())
            {
                // STOPPED and PAUSED_PLAYBACK become PLAYING after play(), and PLAYING becomes
                // PAUSED_PLAYBACK after pause(). Any other status sends no command but is still
                // stored and posted unchanged.
                String status = ps.getPlayStatus();
                if(status.equals("STOPPED"))
                {
                    WAApplication.instance.getPlayerController().play();
                    status = "PLAYING";
                }
                else if(status.equals("PLAYING"))
                {
                    WAApplication.instance.getPlayerController().pause();
                    status = "PAUSED_PLAYBACK";
                }
                else if(status.equals("PAUSED_PLAYBACK"))
                {
                    WAApplication.instance.getPlayerController().play();
                    status = "PLAYING";
                }
                // The expected status is written to PlayerStatus and sent to PlayStatusRunnable,
                // so the next toggle starts from it.
                ps.setPlayStatus(status);
                fragment.handler.post(new PlayStatusRunnable(fragment, status));
            }
            else
            {
                fragment.loadTracks(0);
            }
        }
    }

    // Stores the favorites list and reports whether the current item is in it.
    static boolean isFavorite(TidalTracksDetailFragment fragment, List list)
    {
        // itemList is replaced even when list is null, and in that case the result is false.
        fragment.itemList = list;
        if(list != null)
        {
            int size = fragment.itemList.size();
            for(int i = 0; i < size; i++)
            {
                MediaItem item = fragment.itemList.get(i);
                // For playlists, currentItem and every list entry must be OwnedMediaItem or the
                // cast throws; entries match by uuid.
                if(fragment.listType.equalsIgnoreCase("playlists"))
                {
                    if(((OwnedMediaItem)fragment.currentItem).uuid.equals(((OwnedMediaItem)item).uuid))
                    {
                        return true;
                    }
                }
                else if(fragment.listType.equalsIgnoreCase("albums"))
                {
                    // A nonzero albumId that matches wins. Otherwise currentItem.id is compared
                    // with the entry's albumId and, on a match, copied into currentItem.albumId
                    // for removeFavorite to send. For example, albumId 0, id 42 and entry albumId
                    // 42 set albumId to 42 and return true.
                    long albumId = fragment.currentItem.albumId;
                    if(albumId == item.albumId && albumId != 0L)
                    {
                        fragment.currentItem.albumId = albumId;
                        return true;
                    }
                    long id = fragment.currentItem.id;
                    if(id == item.albumId)
                    {
                        fragment.currentItem.albumId = id;
                        return true;
                    }
                }
                else if(fragment.listType.equalsIgnoreCase("EPSANDSINGLES"))
                {
                    // albumId is overwritten with id on every pass, even without a match, so
                    // removeFavorite later sends id for these lists.
                    fragment.currentItem.albumId = fragment.currentItem.id;
                    if(fragment.currentItem.albumId == item.albumId)
                    {
                        return true;
                    }
                }
                else if(fragment.listType.equalsIgnoreCase("COMPILATIONS"))
                {
                    fragment.currentItem.albumId = fragment.currentItem.id;
                    if(fragment.currentItem.albumId == item.albumId)
                    {
                        return true;
                    }
                }
                else if(fragment.listType.equalsIgnoreCase("artists") && fragment.currentItem.artistId == item.artistId)
                {
                    return true;
                }
            }
        }
        return false;
    }

    static void postStatusRefresh(TidalTracksDetailFragment fragment)
    {
        if(fragment.handler != null)
        {
            fragment.handler.post(new StatusRefreshRunnable(fragment));
        }
    }

    /**
     * These helpers only toggle the empty view: showEmptyView, displayEmptyView and
     * revealEmptyView show it, and hideEmptyView and concealEmptyView hide it.
     */
    static void showEmptyView(TidalTracksDetailFragment fragment)
    {
        fragment.setEmptyVisible(true);
    }

    static void hideEmptyView(TidalTracksDetailFragment fragment)
    {
        fragment.setEmptyVisible(false);
    }

    static void playTracksFrom(TidalTracksDetailFragment fragment, int position)
    {
        fragment.loadTracks(position);
    }

    static void displayEmptyView(TidalTracksDetailFragment fragment)
    {
        fragment.setEmptyVisible(true);
    }

    static void revealEmptyView(TidalTracksDetailFragment fragment)
    {
        fragment.setEmptyVisible(true);
    }

    static void concealEmptyView(TidalTracksDetailFragment fragment)
    {
        fragment.setEmptyVisible(false);
    }

    /**
     * Must run after initHeader, which creates the header buttons and the adapter used here;
     * onCreateView keeps that order. A single HeaderClickListener serves back, more, play, preset
     * and heart.
     */
    @Override
    public final void bindListeners()
    {
        Button button;
        ImageView imageview;
        button = backButton;
        imageview = moreImage;
        imageview.setOnClickListener(clickListener);
        button.setOnClickListener(clickListener);

        Button button2 = playButton;
        button2.setOnClickListener(clickListener);
        Button button1 = presetButton;
        button1.setOnClickListener(clickListener);
        button = heartButton;
        button.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new TracksRefreshListener(this));
        listView.setOnItemClickListener(new TrackItemClickListener(this));
        adapter.setTrackListener(new TrackActionListener(this));
    }
    /**
     * AlbumActionCallback handles the results of addFavorite, and FavoriteActionCallback handles
     * the results of removeFavorite.
     */
    RequestCallback addCallback = new AlbumActionCallback(this);
    RequestCallback favoriteCallback = new FavoriteActionCallback(this);

    @Override
    public final void initData()
    {
        super.initData();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // The root view is reused across view recreations, so its header, adapter and listeners
        // are set up once. A reused view is detached from its old parent first, because a view
        // can have only one parent.
        if(rootView == null)
        {
            // Inflated without a parent; the fragment framework attaches the returned view.
            rootView = layoutInflater.inflate(com.galsaza.OPURES.R.layout.frag_tidal_tracks_detail, null);
            initHeader();
            bindListeners();
            super.initData();
        }
        else if(rootView.getParent() != null)
        {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        // Requires setItem to have run, because currentItem is dereferenced at once. It also
        // relies on initHeader, called from onCreateView, for resources and the header image that
        // CoverLoadListener fills.
        super.onActivityCreated(bundle);
        ImageLoadingListener imagelistener = new CoverLoadListener(this);
        // The cover is cached in memory and on disk and EXIF orientation is applied;
        // CoverLoadListener puts the result into headerImage.
        DisplayImageOptions option = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).build();
        ImageLoader.getInstance().loadImage(currentItem.coverUrl, option, imagelistener);

        Object activity = getActivity();
        WAApplication.instance.showLoading(((android.app.Activity) (activity)), true, resources.getString(com.galsaza.OPURES.R.string.pleasewait));
        // The loading indicator and LoadTimeoutRunnable, 15 s later, bracket the track request
        // below, whose result goes to trackCallback.
        handler.postDelayed(new LoadTimeoutRunnable(this), 15000);

        setEmptyVisible(false);


        String id = "";
        // Same id rule as loadTracks: uuid for owned items, albumId for lowercase "albums", and id
        // otherwise.
        if(currentItem instanceof OwnedMediaItem)
        {
            id = ((OwnedMediaItem)currentItem).uuid;
        }
        else
        {
            if(listType.equals("albums"))
            {
                id = currentItem.albumId+"";
            }
            else if(listType.equals("ALBUMS") || listType.equals("EPSANDSINGLES") || listType.equals("COMPILATIONS"))
            {
                id = currentItem.id+"";
            }
            else
            {
                id = currentItem.id+"";
            }

        }

        // Playlists use requestTracks with the "playlists" type and other lists use
        // requestAlbumTracks. Both pass "320x320", an empty string, the static offset and
        // currentItem.limit.
        if(listType.equals("playlists"))
        {
            MusicRequest.requestTracks("playlists", id, "320x320", "", offset, currentItem.limit, trackCallback);
        }
        else
        {
            MusicRequest.requestAlbumTracks(id, "320x320", "", offset, currentItem.limit, trackCallback);
        }


        if(handler != null)
        {
            // InitialStateRunnable is queued after the request is sent, so it runs on the handler
            // after this lifecycle call returns.
            handler.post(new InitialStateRunnable(this));
            return;
        }
    }

    /**
     * Brings the play button in line with the device for a non-empty list. It posts the device
     * status when this list is playing and "STOPPED" otherwise, then redraws the adapter rows.
     */
    public final void refreshStatus()
    {
        if(adapter != null)
        {
            if(adapter.getTracks().size() > 0)
            {
                DeviceItem usingDevice = WAApplication.instance.activeDevice;
                // Without an active device it returns before notifyDataSetChanged, so the rows are
                // not redrawn either.
                if(usingDevice == null)
                {
                    return;
                }

                PlayerStatus ps = usingDevice.playerStatus;


                if(isCurrentPlaying())
                {
                    String statusNow = ps.getPlayStatus();
                    handler.post(new PlayStatusRunnable(this, statusNow));
                }
                else
                {
                    handler.post(new PlayStatusRunnable(this, "STOPPED"));
                }

            }
            // Also reached for an empty list, which redraws the rows without posting any status.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void reloadData()
    {
        // Only valid for an owned playlist, because currentItem is cast to OwnedMediaItem. It
        // shows the wait indicator, schedules ReloadTimeoutRunnable 15 s later and requests the
        // playlist again, with refreshCallback receiving the result.
        super.reloadData();
        Object activity = getActivity();
        WAApplication.instance.showLoading(((android.app.Activity) (activity)), true, resources.getString(com.galsaza.OPURES.R.string.pleasewait));
        handler.postDelayed(new ReloadTimeoutRunnable(this), 15000);

        MusicRequest.requestPlaylist("playlists", ((OwnedMediaItem)currentItem).uuid, offset, currentItem.limit, refreshCallback);

    }

    /**
     * Must be called before the view is created and before onActivityCreated. listType must not be
     * null, because initHeader calls toUpperCase on it.
     */
    public final void setItem(MediaItem item, String listType, boolean fromCache)
    {
        currentItem = item;
        this.listType = listType;
        this.fromCache = fromCache;
    }

    SearchCallback listCallback = new TrackListCallback(this);
    /**
     * trackCallback receives the result of the track request sent from onActivityCreated.
     */
    SearchCallback trackCallback = new LoadTracksCallback(this);
    /**
     * Builds the list header and the adapter. onCreateView calls it when rootView is first
     * inflated, because the title bar views are looked up in rootView.
     */
    @Override
    public final void initHeader()
    {
        resources = WAApplication.instance.getResources();

        LayoutInflater layoutinflater = LayoutInflater.from(getActivity());
        View view = layoutinflater.inflate(com.galsaza.OPURES.R.layout.item_album_header_001, null);
        // The header is as wide as the screen and two fifths as tall; for example, width 1080
        // gives height 432 after integer division.
        view.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
        headerImage = (ImageView)view.findViewById(com.galsaza.OPURES.R.id.vcontent_header_img);
        heartButton = (Button)view.findViewById(com.galsaza.OPURES.R.id.vheart);
        presetButton = (Button)view.findViewById(com.galsaza.OPURES.R.id.vpreset);
        playButton = (Button)view.findViewById(com.galsaza.OPURES.R.id.vplay);

        // INVISIBLE hides the preset button but keeps its space in the layout.
        if(AppConfig.edtPassword && presetButton != null)
            presetButton.setVisibility(View.INVISIBLE);
        // This default drawable shows until CoverLoadListener replaces it, and CoverLoadListener
        // puts the same drawable back when loading fails.
        headerImage.setImageResource(com.galsaza.OPURES.R.drawable.sourcemanage_tidalhome_017);


        backButton = (Button)rootView.findViewById(com.galsaza.OPURES.R.id.vback);
        titleView = (TextView)rootView.findViewById(com.galsaza.OPURES.R.id.vtitle);
        moreImage = (ImageView)rootView.findViewById(com.galsaza.OPURES.R.id.vmore);
        moreImage.setVisibility(View.VISIBLE);
        moreImage.setImageResource(com.galsaza.OPURES.R.drawable.select_icon_menu_search);
        tabLayout = (LinearLayout)rootView.findViewById(com.galsaza.OPURES.R.id.tabhost_layout);
        tabLayout.setVisibility(View.GONE);

        // listView and the empty view are used only after initCommonViews(rootView) has run.
        initCommonViews(rootView);

        if(currentItem != null)
            titleView.setText(currentItem.title);
        String s = resources.getString(com.galsaza.OPURES.R.string.txt_msg_search_empty);
        if(rootView != null)
        {
            TextView view1 = (TextView)rootView.findViewById(com.galsaza.OPURES.R.id.emtpy_textview);
            if(view1 != null && s != null)
            {
                view1.setText(s);
            }
        }

        setEmptyVisible(false);

        // The header is added before setAdapter, because ListView on older Android versions
        // requires that order.
        listView.addHeaderView(view);
        SessionManager.getInstance();
        userInfo = SessionManager.getUserInfo();


        imageLoader = new ImageLoader2(getActivity());




        adapter = new TrackListAdapter(getActivity());
        // Comparing the upper-case forms makes "albums" and "ALBUMS" both hide track images; every
        // other list type shows them.
        if(listType.toUpperCase().equals("albums".toUpperCase()))
        {
            adapter.setShowImages(false);
        }
        else
        {
            adapter.setShowImages(true);
        }

        listView.setAdapter(adapter);
    }
}
