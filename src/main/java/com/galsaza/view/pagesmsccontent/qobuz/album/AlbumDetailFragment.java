/*
 * Shows one Qobuz album's page: a header with cover, artist, disc count, track count and duration,
 * a track list, and a two-column grid of related albums. The view is inflated once, then views and
 * listeners are bound. After the enter animation, the fragment shows a loading indicator and posts
 * runnables that fetch the album and its tracks through QobuzActions callbacks. Click, menu and
 * favorite handling live in static helpers that take the fragment, so the separate listener and
 * callback classes can reach its state. Shared fields such as tracks, trackIndex, showingTracks
 * and isFavorite decide which menu is built and what the favorite and playlist actions target.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.action.qobuz.QobuzSession;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.model.qobuz.content.QobuzAlbumInfo;
import com.galsaza.model.qobuz.content.QobuzTrack;
import com.galsaza.model.qobuz.favorite.FavoriteAlbum;
import com.galsaza.model.qobuz.favorite.FavoriteTrack;
import com.galsaza.qobuz.adapter.AlbumGridAdapter;
import com.galsaza.qobuz.adapter.TrackListAdapter;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.DurationFormatter;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzDescriptionFragment;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzFragment;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.albumlist.AlbumListFragment;
import com.galsaza.view.pagesmsccontent.qobuz.artist.ArtistDetailFragment;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Random;

public final class AlbumDetailFragment extends QobuzFragment
{
    /**
     * Receives the play-mode messages sent by onViewClick, which PlayModeHandler turns into a
     * button background. It also runs the posted load, timeout, list-update and refresh runnables.
     */
    Handler handler2 = new PlayModeHandler(this);
    /**
     * Null until onCreate fills it, so bindViews and buildMenuItems can only run after onCreate.
     */
    Resources resources20 = null;

    private ExpendListView trackList2 = null;

    private ExpendGridView albumGrid = null;

    View gridLayout = null;

    private TextView titleText = null;

    ImageView backButton = null;

    ImageView moreButton = null;

    private RelativeLayout emptyLayout = null;

    private TextView emptyText = null;

    ImageView headBg = null;

    private ImageView headIcon = null;

    Button playButton = null;

    Button playModeButton = null;

    Button presetButton = null;

    private TextView artistText = null;

    private TextView discText = null;

    private TextView trackCountText = null;

    private TextView durationText = null;

    TextView groupText = null;

    TextView moreText = null;

    AlbumGridAdapter gridAdapter = null;
    TrackListAdapter trackAdapter;


    /**
     * Entries are cast to QobuzTrack by showMenu, the favorite methods and isTrackInFavorites, so
     * those paths expect every entry to be one; playAlbum alone skips other types.
     */
    List<MediaItem> tracks = new ArrayList<MediaItem>();

    /**
     * Handed by reference to AlbumListFragment when the "more" text is tapped.
     */
    List<MediaItem> relatedAlbums = new ArrayList<MediaItem>();

    /**
     * Must be set through setAlbum before the view is created; playTrack, showMenu and the menu
     * handlers dereference it without a null check.
     */
    QobuzAlbum album = null;

    /**
     * Supplies the album id for favorite checks and changes, the text for the description page,
     * and the metadata playAlbum copies into each track.
     */
    QobuzAlbumInfo albumInfo = new QobuzAlbumInfo();

    /**
     * Flipped on every play-mode click; it picks both the controller mode and the start index.
     */
    boolean shuffle = false;

    /**
     * Index into tracks of the track that the track menu's favorite, playlist and play-next
     * actions work on; it must stay within tracks' bounds.
     */
    int trackIndex = 0;

    boolean albumLoading = false;

    boolean tracksLoading = false;

    // Menu item types: 3 favorite, 4 add to playlist, 5 play next, 6 see artist, 7 description.
    @Override
    public final void buildMenuItems()
    {
        // Builds nothing while the menu is disabled. Clearing first keeps repeated calls from
        // stacking duplicate entries.
        if (isMenuEnabled()) {
            if (menuItems != null) {
                menuItems.clear();
            }
            if (showingTracks) {
                MenuItem favoriteItem = new MenuItem();
                favoriteItem.visible = true;
                favoriteItem.enabled = true;
                favoriteItem.type = 3;
                // The favorite entry's icon and label follow isFavorite, so that flag must be
                // current before this runs; showMenu rebuilds the items each time it opens.
                if (isFavorite) {
                    favoriteItem.iconRes = R.drawable.icon_option0;
                    favoriteItem.title = resources20.getString(R.string.Delete_from_Favorites);
                } else {
                    favoriteItem.iconRes = R.drawable.icon_option1;
                    favoriteItem.title = resources20.getString(R.string.add_to_favorites);
                }
                menuItems.add(favoriteItem);
                MenuItem playlistItem = new MenuItem();
                playlistItem.visible = true;
                playlistItem.enabled = true;
                playlistItem.type = 4;
                playlistItem.iconRes = R.drawable.icon_option2;
                playlistItem.title = resources20.getString(R.string.Add_to_Playlists);
                menuItems.add(playlistItem);
                MenuItem playNextItem = new MenuItem();
                playNextItem.visible = true;
                playNextItem.enabled = true;
                playNextItem.type = 5;
                playNextItem.iconRes = R.drawable.icon_option3;
                playNextItem.title = resources20.getString(R.string.Play_next);
                // Play next starts enabled but is then overridden: it stays enabled only when the
                // active device's play medium contains SONGLIST-NETWORK or SONGLIST-LOCAL. With no
                // active device it is disabled.
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device != null && (device.deviceInfo.getPlayMedium().contains("SONGLIST-NETWORK")
                        || device.deviceInfo.getPlayMedium().contains("SONGLIST-LOCAL"))) {
                    playNextItem.enabled = true;
                } else {
                    playNextItem.enabled = false;
                }
                menuItems.add(playNextItem);
                MenuItem artistItem = new MenuItem();
                artistItem.visible = true;
                artistItem.enabled = true;
                artistItem.type = 6;
                artistItem.iconRes = R.drawable.icon_option4_an;
                artistItem.title = resources20.getString(R.string.see_artist);
                menuItems.add(artistItem);
            } else {
                MenuItem favoriteItem = new MenuItem();
                favoriteItem.visible = true;
                favoriteItem.enabled = true;
                favoriteItem.type = 3;
                if (isFavorite) {
                    favoriteItem.iconRes = R.drawable.icon_option0;
                    favoriteItem.title = resources20.getString(R.string.Delete_from_Favorites);
                } else {
                    favoriteItem.iconRes = R.drawable.icon_option1;
                    favoriteItem.title = resources20.getString(R.string.add_to_favorites);
                }
                menuItems.add(favoriteItem);
                MenuItem playlistItem = new MenuItem();
                playlistItem.visible = true;
                playlistItem.enabled = true;
                playlistItem.type = 4;
                playlistItem.iconRes = R.drawable.icon_option2;
                playlistItem.title = resources20.getString(R.string.Add_to_Playlists);
                menuItems.add(playlistItem);
                MenuItem artistItem = new MenuItem();
                artistItem.visible = true;
                artistItem.enabled = true;
                artistItem.type = 6;
                artistItem.iconRes = R.drawable.icon_option4_an;
                artistItem.title = resources20.getString(R.string.see_artist);
                menuItems.add(artistItem);
                MenuItem descriptionItem = new MenuItem();
                descriptionItem.visible = true;
                descriptionItem.enabled = true;
                descriptionItem.type = 7;
                descriptionItem.iconRes = R.drawable.intercome_intercomhome_006;
                descriptionItem.title = resources20.getString(R.string.description);
                menuItems.add(descriptionItem);
            }
        }
    }

    /**
     * Runs once from onCreateView, after rootView is inflated and resources20 is set.
     */
    @Override
    public final void bindViews()
    {
        headBg = (ImageView)rootView.findViewById(R.id.vhead_bg);
        headIcon = (ImageView)rootView.findViewById(R.id.vicon);
        playButton = (Button)rootView.findViewById(R.id.vplay);
        playModeButton = (Button)rootView.findViewById(R.id.vplaymode);
        presetButton = (Button)rootView.findViewById(R.id.vpreset);
        artistText = (TextView)rootView.findViewById(R.id.vtxt1);
        discText = (TextView)rootView.findViewById(R.id.vtxt2);
        trackCountText = (TextView)rootView.findViewById(R.id.vtxt3);
        durationText = (TextView)rootView.findViewById(R.id.vtxt4);
        titleText = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (ImageView)rootView.findViewById(R.id.vimgback);
        moreButton = (ImageView)rootView.findViewById(R.id.vimgmore);
        emptyLayout = (RelativeLayout)rootView.findViewById(R.id.emtpy_layout);
        emptyText = (TextView)rootView.findViewById(R.id.emtpy_textview);
        trackList2 = (ExpendListView)rootView.findViewById(R.id.vlist);
        groupText = (TextView)rootView.findViewById(R.id.vgroup1);
        moreText = (TextView)rootView.findViewById(R.id.vmore);
        gridLayout = rootView.findViewById(R.id.vgridlayout);
        albumGrid = (ExpendGridView)rootView.findViewById(R.id.vgrid);
        // Column spacing, row spacing and side padding all read the same px20 dimension, and the
        // grid has a fixed two columns.
        int spacing = (int) resources20.getDimension(R.dimen.px20);

        int colCount = 2;
        int vSpace = (int) resources20.getDimension(R.dimen.px20);
        int hSpace = (int) resources20.getDimension(R.dimen.px20);
        albumGrid.setNumColumns(colCount);
        albumGrid.setHorizontalSpacing(vSpace);
        albumGrid.setVerticalSpacing(hSpace);
        albumGrid.setPadding(spacing, 0, spacing, 0);

        trackList2.setFocusable(false);
        albumGrid.setFocusable(false);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setImageResource(R.drawable.select_icon_more);
        if (album != null)
        {
            // A null title shows as empty text; any other title is upper-cased.
            titleText.setText(album.title == null? "": album.title.toUpperCase());
        }
        titleText.setEllipsize(TextUtils.TruncateAt.END);

        // TrackList setup.
        trackAdapter = new TrackListAdapter(getActivity());
        trackList2.setAdapter(trackAdapter);

        // AlbumGrid setup.
        gridAdapter = new AlbumGridAdapter(getActivity(), this);
        albumGrid.setAdapter(gridAdapter);

        emptyLayout.setVisibility(View.GONE);
        if (album != null)
        {
            discText.setText(album.discCount + " " + resources20.getString(R.string.Disc));
            artistText.setText(album.artistName);
            // Uses the singular track string for counts of 0 or 1 and the plural otherwise, so 12
            // gives "12 " followed by the Tracks string.
            trackCountText.setText(album.trackCount + " " + ((album.trackCount <= 1)?resources20.getString(R.string.track): resources20.getString(R.string.Tracks)));
            durationText.setText(DurationFormatter.format(album.duration));
            // The cover loads asynchronously; HeadImageLoadingListener receives the result once
            // the image arrives.
            imageLoader.displayImage(album.imageUrl, headIcon, displayOptions, new HeadImageLoadingListener(this));
        }
    }

    /**
     * Does nothing when tracks is empty. Otherwise it fills req with the "Qobuz" label, the
     * session user id, the album title and an album/get URL built from apiBase, the album id, the
     * app id and the login auth token. It then passes req, one MusicTrack2 per track and the start
     * index to PlaybackService.playQueue.
     */
    private void playTrack(int index)
    {
        if (tracks != null && tracks.size() > 0) {
            a_2 req = new a_2();
            req.c = "Qobuz";
            QobuzSession session = QobuzSession.getInstance();
            req.f = "" + session.getUserId();
            req.b = album.title;
            req.d = String.format(QobuzActions.apiBase() + "album/get?album_id=%s&app_id=%s&user_auth_token=%s", new Object[]{album.albumId,"YOUR_APP_ID",QobuzSession.getInstance().getLoginInfo().authToken});

            List<MusicTrack2> content = new ArrayList();
            // One entry per track keeps the queue the same length as tracks, so an index chosen
            // against tracks lines up with the queue.
            for (int i = 0; i < tracks.size(); i++) {
                content.add(new MusicTrack2());
            }
            PlaybackService.playQueue(req, content, index);

            FragmentActivity ac = getActivity();
            // The bottom player panel is expanded only when the host is a
            // MusicContentPagersActivity; other hosts just start playback.
            if (ac != null && ac instanceof MusicContentPagersActivity) {
                MusicContentPagersActivity mpac = (MusicContentPagersActivity) ac;
                BottomPlayFragment.setPanelExpanded(mpac, true);
            }
        }
    }

    /**
     * Only stores the reference. bindViews reads it just once, when the view is first created, so
     * later calls do not refresh the header.
     */
    public final void setAlbum(QobuzAlbum album)
    {
        this.album= album;
    }

    /** The artist's other albums, that the page's grid shows. */
    public final List<MediaItem> getRelatedAlbums()
    {
        return relatedAlbums;
    }

    /**
     * trackAdapter must already exist, so this has to follow bindViews. Every header button shares
     * one ViewClickListener that routes to onViewClick.
     */
    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        moreText.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        playModeButton.setOnClickListener(clickListener);
        presetButton.setOnClickListener(clickListener);
        trackAdapter.setOnItemClickListener(new TrackItemClickListener(this));
        trackAdapter.setOnMoreClickListener(new TrackMoreClickListener(this));
        albumGrid.setOnItemClickListener(new AlbumGridItemClickListener(this));
    }

    @Override
    public final void initData()
    {
    }

    /**
     * Set at construction, so it is non-null by the time bindListeners attaches it.
     */
    View.OnClickListener clickListener = new ViewClickListener(this);

    /**
     * True selects the track menu and track targets; false selects the album menu and album
     * targets. The more button sets it false, and loadTrackFavorites sets it true.
     */
    boolean showingTracks = true;
    /**
     * Drives both the favorite entry's label and whether menu type 3 adds or removes.
     */
    boolean isFavorite = false;

    @Override
    protected final void showMenu(View parent)
    {
        // In track mode every track becomes a MusicTrack2 filled with the album's artist, art and
        // ids, and the list goes to setMenuTracks with trackIndex. In album mode a single entry
        // describes the album, at index 0.
        List<MusicTrack2> list = new ArrayList<MusicTrack2>();
        if (showingTracks) {
            for (int i = 0; i < tracks.size(); i++) {
                QobuzTrack track = (QobuzTrack) tracks.get(i);
                MusicTrack2 currentTrack = track.toMusicTrack(track);
                currentTrack.title = track.title;
                currentTrack.artist = album.artistName;
                currentTrack.albumArtUri = album.imageUrl;
                // albumId and artistId must be decimal numbers; otherwise Long.parseLong throws
                // NumberFormatException and no menu is shown.
                currentTrack.albumID = Long.parseLong(album.albumId);
                currentTrack.artistID = Long.parseLong(album.artistId);
                currentTrack.creator = album.artistName;

                // A track gets the album title only when its id is non-empty; a null title becomes
                // empty.
                if (tracks != null && !StringUtils.isEmpty(track.id)) {
                    currentTrack.album = album.title == null ? "" : album.title;
                }
                if (currentTrack != null) {
                    list.add(currentTrack);
                }
            }
            this.setMenuTracks(list, trackIndex);
        } else {
            MusicTrack2 currentTrack = new MusicTrack2();
            currentTrack.title = album.title;
            currentTrack.artist = album.artistName;
            currentTrack.albumArtUri = album.imageUrl;
            list.add(currentTrack);
            this.setMenuTracks(list, 0);
        }

        // Items are rebuilt on every show, so the favorite entry matches the latest isFavorite.
        buildMenuItems();
        menuPopup.setItems(menuItems);
        menuPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuPopup.setOnItemClickListener(new PopupItemClickListener(this));
        menuPopup.setOnDismissListener(new PopupDismissListener(this));

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected final void onEnterAnimationDone()
    {
        super.onEnterAnimationDone();

        String loadingVar = resources20.getString(R.string.loading);
        WAApplication.instance.showLoading(getActivity(), true, loadingVar);

        // Both runnables go on handler2: content loading fires after 100 ms and the timeout
        // runnable after 5000 ms. The loading indicator shown above stays until something hides
        // it.
        handler2.postDelayed(new LoadingTimeoutRunnable(this), 5000);
        handler2.postDelayed(new LoadContentRunnable(this), 100);
    }

    /**
     * Created once per fragment and reused for every load request.
     */
    ActionCallback tracksCallback = new TracksLoadCallback(this);

    ActionCallback albumCallback = new AlbumLoadCallback(this);

    /**
     * Clears the flag, then requests the album by albumId; with no album it only clears the flag.
     */
    static void loadAlbum(AlbumDetailFragment fragment) {
        fragment.albumLoading = false;
        if (fragment.album != null) {
            QobuzActions.getAlbum(fragment.album.albumId, fragment.albumCallback);
        }
    }

    /**
     * Tracks are requested by catalogId rather than albumId, with 0 as the second argument.
     */
    static void loadTracks(AlbumDetailFragment fragment) {
        fragment.tracksLoading = false;
        if (fragment.album != null) {
            QobuzActions.getAlbumTracks(fragment.album.catalogId, 0, fragment.tracksCallback);
        }
    }

    /**
     * Switches to track mode and marks the menu as requested before fetching the "tracks"
     * favorites. FavoritesCheckCallback continues from the result.
     */
    static void loadTrackFavorites(AlbumDetailFragment fragment) {
        fragment.showingTracks = true;
        fragment.menuRequested = true;
        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources20.getString(R.string.loading));
        QobuzActions.getFavorites("tracks", new FavoritesCheckCallback(fragment));
    }

    static void onViewClick(AlbumDetailFragment fragment, View view) {
        int mode = 0;
        // The album menu opens only once tracks are loaded. Album mode is set and album favorites
        // are fetched, and the callback finishes the job.
        if (view == fragment.moreButton) {
            if (fragment.tracks != null && fragment.tracks.size() > 0) {
                fragment.showingTracks = false;
                fragment.menuRequested = true;
                WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources20.getString(R.string.loading));
                QobuzActions.getFavorites("albums", new FavoritesCheckCallback(fragment));
            }
        } else if (view == fragment.backButton) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == fragment.playButton) {
            fragment.playTrack(0);
        } else if (view == fragment.playModeButton) {
            int count;
            if (fragment.tracks == null) {
                count = 0;
            } else {
                count = fragment.tracks.size();
            }
            if (count > 0) {
                // Each tap flips shuffle. With 10 tracks, turning it on sets mode 2 and starts at
                // a random index from 0 to 9; turning it off sets mode 0 and starts at 0. The
                // message then updates the button background through PlayModeHandler.
                fragment.shuffle = !fragment.shuffle;
                int startIndex;
                String modeText;
                if (fragment.shuffle) {
                    mode = 2;
                    startIndex = new Random().nextInt(count);
                    modeText = "mode shuffle";
                } else {
                    modeText = "mode list";
                    startIndex = 0;
                }
                WAApplication.instance.getPlayController().setPlayMode(mode);
                fragment.playTrack(startIndex);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("play mode", modeText);
                message.setData(bundle);
                fragment.handler2.sendMessage(message);
            }
        } else if (view == fragment.presetButton) {
            // Saves the album as a preset through playAlbum rather than starting playback.
            fragment.playAlbum();
        } else if (view == fragment.moreText) {
            AlbumListFragment albumList = new AlbumListFragment();
            // The list page gets the current album, the group label's current text and the
            // related-albums list.
            albumList.setAlbum(fragment.album, fragment.groupText.getText().toString());
            albumList.setAlbums(fragment.relatedAlbums);
            showFragment(fragment.getActivity(), albumList);
        }
    }

    /**
     * position indexes menuItems as built in track mode, so buildMenuItems must have run with
     * showingTracks true.
     */
    static void onTrackMenuItemClick(AlbumDetailFragment fragment, int position) {
        MenuItem menuItem = fragment.menuItems.get(position);
        if (menuItem.type == 3) {
            if (fragment.isFavorite) {
                fragment.removeFromFavorites();
            } else {
                fragment.addToFavorites();
            }
        } else if (menuItem.type == 4) {
            Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
            intent.putExtra("TabQobuzMgtActivity_data_item", fragment.album);
            intent.putExtra("TabQobuzMgtActivity_tracks",
                    (Serializable) Arrays.asList(new MediaItem[]{fragment.tracks.get(fragment.trackIndex)}));
            fragment.startActivity(intent);
        } else if (menuItem.type == 5) {
            // sourceItem is passed to a_2.a, then filled like playTrack's request but with
            // "CurrentQueue", the j flag set false and the same album/get URL. handleMenuItem then
            // carries out play next.
            a_2.a(fragment.sourceItem);
            fragment.sourceItem.b = "CurrentQueue";
            fragment.sourceItem.c = "Qobuz";
            fragment.sourceItem.d = String.format(QobuzActions.apiBase() + "album/get?album_id=%s&app_id=%s&user_auth_token=%s", new Object[]{fragment.album.albumId,"YOUR_APP_ID",QobuzSession.getInstance().getLoginInfo().authToken});
            fragment.sourceItem.j = false;
            fragment.sourceItem.f = "" + QobuzSession.getInstance().getUserId();
            fragment.handleMenuItem(menuItem);
        } else if (menuItem.type == 6) {
            ArtistDetailFragment artistFragment = new ArtistDetailFragment();
            artistFragment.setAlbum(fragment.album);
            showFragment(fragment.getActivity(), artistFragment);
        }
    }

    /**
     * Handles the album-mode menu, where the playlist action sends every track and type 7 opens
     * the description.
     */
    static void onAlbumMenuItemClick(AlbumDetailFragment fragment, int position) {
        MenuItem menuItem = fragment.menuItems.get(position);
        if (menuItem.type == 3) {
            if (fragment.isFavorite) {
                fragment.removeFromFavorites();
            } else {
                fragment.addToFavorites();
            }
        } else if (menuItem.type == 4) {
            Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
            intent.putExtra("TabQobuzMgtActivity_data_item", fragment.album);
            intent.putExtra("TabQobuzMgtActivity_tracks", (Serializable) fragment.tracks);
            ((MusicContentPagersActivity) fragment.getActivity()).startActivity(intent);
        } else if (menuItem.type == 6) {
            ArtistDetailFragment artistFragment = new ArtistDetailFragment();
            artistFragment.setAlbum(fragment.album);
            showFragment(fragment.getActivity(), artistFragment);
        } else if (menuItem.type == 7) {
            QobuzDescriptionFragment descriptionFragment = new QobuzDescriptionFragment();
            descriptionFragment.setAlbumInfo(fragment.albumInfo);
            descriptionFragment.setAlbum(fragment.album);
            showFragment(fragment.getActivity(), descriptionFragment);
        }
    }

    /**
     * Returns true when the track at trackIndex has the same id as the itemId of some
     * FavoriteTrack in list. Other item types are ignored, and an empty or null list, or no
     * tracks, gives false.
     */
    static boolean isTrackInFavorites(AlbumDetailFragment fragment, List list) {
        if (list != null && list.size() > 0) {
            if (fragment.tracks != null && fragment.tracks.size() > 0) {
                QobuzTrack track = (QobuzTrack) fragment.tracks.get(fragment.trackIndex);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MediaItem item = (MediaItem) list.get(i);
                    if (item instanceof FavoriteTrack) {
                        FavoriteTrack favorite = (FavoriteTrack) item;
                        if (track.id.equals(favorite.itemId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same check for the album: albumInfo.id is compared against the itemId of each FavoriteAlbum
     * in list.
     */
    static boolean isAlbumInFavorites(AlbumDetailFragment fragment, List list) {
        if (list != null && list.size() > 0) {
            if (fragment.albumInfo != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MediaItem item = (MediaItem) list.get(i);
                    if (item instanceof FavoriteAlbum) {
                        FavoriteAlbum favorite = (FavoriteAlbum) item;
                        if (fragment.albumInfo.id.equals(favorite.itemId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Posting to handler2 makes ListUpdateRunnable run on that handler's thread rather than the
     * caller's.
     */
    static void postListUpdate(AlbumDetailFragment fragment, List list) {
        if (fragment.handler2 != null) {
            fragment.handler2.post(new ListUpdateRunnable(fragment, list));
        }
    }

    /**
     * Static bridge that lets the listener classes start playback through the private playTrack.
     */
    static void startPlayback(AlbumDetailFragment fragment, int index) {
        fragment.playTrack(index);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Resources are fetched from the application before super.onCreate, so they are ready for
        // every later lifecycle step.
        resources20 = WAApplication.instance.getResources();
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // rootView is inflated only on the first call and reused afterwards, so views and
        // listeners are bound exactly once per fragment instance.
        if (rootView == null)
        {
            rootView = layoutInflater.inflate(R.layout.frag_newrelease_detail, null);
            bindViews();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void update(Observable observable, Object obj)
    {
        super.update(observable, obj);
        // A fragment-hide menu event triggers a refresh of the adapters; other events go only to
        // the superclass.
        if ((obj instanceof MenuEvent) && ((MenuEvent) obj).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
            refreshAdapters();
        }
    }

    public final void removeFromFavorites() {
        String type;
        String id;
        // In track mode the target is the track at trackIndex under "track_ids". Otherwise it is
        // albumInfo's id under "album_ids", or an empty id when albumInfo is null.
        if (showingTracks) {
            QobuzTrack track = (QobuzTrack) tracks.get(trackIndex);
            type = "track_ids";
            id = track.id;
        } else {
            type = "album_ids";
            id = albumInfo == null ? "" : albumInfo.id;
        }

        QobuzActions.removeFavorite(type, id, new RemoveFavoriteCallback(this));
    }

    /**
     * Picks its target the same way as removeFromFavorites, and also passes the title to
     * AddFavoriteCallback.
     */
    public final void addToFavorites() {
        String type;
        String id;
        String at;
        if (showingTracks) {
            QobuzTrack track = (QobuzTrack) tracks.get(trackIndex);
            type = "track_ids";
            id = track.id;
            at = track.title;
        } else {
            type = "album_ids";
            id = albumInfo == null ? "" : albumInfo.id;
            at = albumInfo == null ? "" : albumInfo.title;
        }

        QobuzActions.addFavorite(type, id, new AddFavoriteCallback(this, at));
    }

    final void refreshAdapters() {
        // Skipped until bindViews has created trackAdapter; the refresh itself runs later, from
        // handler2.
        if (handler2 != null && trackAdapter != null) {
            handler2.post(new RefreshAdaptersRunnable(this));
        }
    }

    /**
     * Converts only QobuzTrack entries, copying the album title and albumInfo's ids, art and
     * artist into each one. The resulting PlayRequest goes to savePreset instead of being played.
     */
    final void playAlbum() {
        if (tracks != null && tracks.size() > 0) {
            List<MusicTrack2> content = new ArrayList<MusicTrack2>();
            for (int i = 0; i < tracks.size(); i++) {
                MediaItem item = tracks.get(i);
                MusicTrack2 track = new MusicTrack2();
                if (item instanceof QobuzTrack) {
                    track = ((QobuzTrack) tracks.get(i)).toMusicTrack(tracks.get(i));
                    track.album = album.title == null ? "" : album.title;
                    // albumInfo.qobuzId and artistId must parse as longs, otherwise Long.parseLong
                    // throws.
                    track.albumID = Long.parseLong(albumInfo == null ? "" : albumInfo.qobuzId);
                    track.albumArtUri = albumInfo == null ? "" : albumInfo.imageUrl;
                    track.artist = albumInfo == null ? "" : albumInfo.artistName;
                    track.creator = albumInfo == null ? "" : albumInfo.artistName;
                    track.artistID = Long.parseLong(albumInfo == null ? "" : albumInfo.artistId);
                    content.add(track);
                }
            }

            PlayRequest req = new PlayRequest();
            req.activity = getActivity();
            req.anchorView = rootView;
            req.sourceId = 0;
            req.searchKey = "";
            req.page = 0;
            req.total = 0;
            req.tracks = content;
            req.source = "Qobuz";
            req.listener = null;
            req.isLocal = false;
            req.name = album.title;
            req.imageUrl = album.imageUrl;
            req.displayName = album.title;
            req.url = String.format(QobuzActions.apiBase() + "album/get?album_id=%s&app_id=%s&user_auth_token=%s", new Object[]{album.albumId,"YOUR_APP_ID",QobuzSession.getInstance().getLoginInfo().authToken});
            savePreset(req);
        }
    }
}
