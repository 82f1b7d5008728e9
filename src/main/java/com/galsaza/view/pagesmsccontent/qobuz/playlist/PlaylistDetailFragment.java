/*
 * Shows one Qobuz playlist: a header with up to four cover images, owner, track count, duration
 * and privacy, then a track list with play, shuffle and preset buttons. setPlaylist must run
 * before the view is created, because initViews reads the playlist and onCreateView inflates the
 * layout only once. Network work goes through QobuzApi with callback objects built with a
 * reference to this fragment, and postTracks and update hand UI work to runnables posted on the
 * handler. The isAlbumMode flag decides whether the options menu acts on the track at currentIndex
 * or on the playlist itself. The numeric ids set in buildMenuItems are dispatched by
 * onTrackMenuItemClick or onPlaylistMenuItemClick.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.PlaylistRequestCallback;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.action.qobuz.QobuzApi;
import com.galsaza.action.qobuz.QobuzSession;
import com.galsaza.adapter.qobuz.TrackListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.PlaylistSummary;
import com.galsaza.model.qobuz.favorite.FavoriteTrack;
import com.galsaza.model.qobuz.info.QobuzItemInfo;
import com.galsaza.model.qobuz.info.QobuzTrackInfo;
import com.galsaza.model.qobuz.playlist.QobuzPlaylistTrack;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.DurationFormatter;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.ActionSheetDialog;
import com.galsaza.view.dlg.InputDialog;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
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
import java.util.Random;

/**
 * Static helpers below take the fragment as an argument rather than using this, so they can be
 * called with any instance.
 */
public final class PlaylistDetailFragment extends QobuzFragment
{

    /**
     * Created in initViews, so it stays null until the view exists; update checks for null before
     * using it.
     */
    TrackListAdapter trackAdapter;
    /**
     * Assigned in the constructor, so it is non-null for the whole life of the instance.
     */
    Handler handler;
    /**
     * Stays null until onCreate runs, so every getString or getColor call here must come after
     * onCreate.
     */
    Resources resources;
    private ExpendListView trackList;
    private View gridLayout;
    TextView titleView;
    ImageView backButton;
    ImageView moreButton;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    ImageView artBg1;
    ImageView artBg2;
    ImageView artBg3;
    ImageView artBg4;
    private ImageView artIcon1;
    private ImageView artIcon2;
    private ImageView artIcon3;
    private ImageView artIcon4;
    Button playButton;
    Button playModeButton;
    Button presetButton;
    private TextView byText;
    private TextView trackCountText;
    private TextView durationText;
    TextView privacyText;
    /**
     * Loaded entries; code that uses currentIndex or album mode casts them to QobuzPlaylistTrack,
     * so any other MediaItem type here throws ClassCastException on those paths.
     */
    List<MediaItem> tracks;
    /**
     * Must be set through setPlaylist before onCreateView; initViews reads its name, image URLs,
     * counts and flags right away.
     */
    PlaylistSummary playlist;
    /**
     * Flips on each playModeButton tap that finds at least one track, and picks shuffle or ordered
     * play.
     */
    boolean shuffleOn;
    /**
     * Selected track for the per-track menu; it must be a valid index into tracks, or tracks.get
     * in the menu handlers throws.
     */
    int currentIndex;
    boolean startedFromPlaylist;
    View.OnClickListener itemClickListener;
    /**
     * True means the options menu acts on the single track at currentIndex; false means it acts on
     * the whole playlist. loadFavoriteTracks sets it true, and the more button sets it false.
     */
    boolean isAlbumMode;
    /**
     * Picks between add and remove labels in buildMenuItems, and between adding and deleting, or
     * subscribing and showing the delete confirmation, in the click handlers.
     */
    boolean isFavorite;
    InputDialog newPlaylistDialog;
    MessageDialog2 deleteDialog;
    /**
     * Receives the result of the getPlaylist request started by loadPlaylist.
     */
    PlaylistRequestCallback requestCallback;


	/**
	 * The handler, the request callback and the click listener all hold this instance, so they are
	 * built here and not as field initialisers that run without it.
	 */
	public PlaylistDetailFragment()
    {
        super();
        handler = new PlaylistDetailHandler(this);
        resources = null;
        trackList = null;
        gridLayout = null;
        titleView = null;
        backButton = null;
        moreButton = null;

        emptyLayout = null;
        emptyText = null;
        artBg1 = null;
        artBg2 = null;
        artBg3 = null;
        artBg4 = null;
        artIcon1 = null;
        artIcon2 = null;
        artIcon3 = null;
        artIcon4 = null;
        requestCallback = new PlaylistActionCallback(this);
        playButton = null;
        playModeButton = null;
        presetButton = null;
        byText = null;
        trackCountText = null;
        durationText = null;
        privacyText = null;

        // Starts empty rather than null, so size checks work before any load.
        tracks = new ArrayList();
        playlist = null;

        shuffleOn = false;
        currentIndex = 0;
        startedFromPlaylist = false;
        itemClickListener = new ItemClickListener(this);
        // Defaults to track mode until the more button or loadFavoriteTracks changes it.
        isAlbumMode = true;
        isFavorite = false;

        newPlaylistDialog = null;
        deleteDialog = null;
    }

	@Override
	public final void initViews()
	{
	    // Looks up every header view, sets the title and adapter, fills up to four cover slots,
	    // then writes the owner, count, duration and privacy lines.
	    int i = 0;

        artBg1 = (ImageView)rootView.findViewById(R.id.viconbg1);
        artBg2 = (ImageView)rootView.findViewById(R.id.viconbg2);
        artBg3 = (ImageView)rootView.findViewById(R.id.viconbg3);
        artBg4 = (ImageView)rootView.findViewById(R.id.viconbg4);
        artIcon1 = (ImageView)rootView.findViewById(R.id.vicon1);
        artIcon2 = (ImageView)rootView.findViewById(R.id.vicon2);
        artIcon3 = (ImageView)rootView.findViewById(R.id.vicon3);
        artIcon4 = (ImageView)rootView.findViewById(R.id.vicon4);
        playButton = (Button)rootView.findViewById(R.id.vplay);
        playModeButton = (Button)rootView.findViewById(R.id.vplaymode);
        presetButton = (Button)rootView.findViewById(R.id.vpreset);
        byText = (TextView)rootView.findViewById(R.id.vtxt1);
        trackCountText = (TextView)rootView.findViewById(R.id.vtxt2);
        durationText = (TextView)rootView.findViewById(R.id.vtxt3);
        privacyText = (TextView)rootView.findViewById(R.id.vtxt4);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (ImageView)rootView.findViewById(R.id.vimgback);
        moreButton = (ImageView)rootView.findViewById(R.id.vimgmore);
        emptyLayout = (RelativeLayout)rootView.findViewById(R.id.emtpy_layout);
        emptyText = (TextView)rootView.findViewById(R.id.emtpy_textview);
        trackList = (ExpendListView)rootView.findViewById(R.id.vlist);
        gridLayout = rootView.findViewById(R.id.vgridlayout);
        // The more button opens the playlist-level menu through handleClick.
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setImageResource(R.drawable.select_icon_more);
        
        // A null name shows as an empty title instead of the text "null".
        titleView.setText(playlist.name == null ? "" : playlist.name);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        trackAdapter = new TrackListAdapter(getActivity(), this);
        trackList.setAdapter(trackAdapter);

        // Only indices 0 to 3 have slots; extra URLs are skipped. If the array has fewer than four
        // entries, the unused slots keep the visibility set in the layout.
        for(i = 0; i < playlist.imageUrls.length; i++)
        {
            String picUrl = playlist.imageUrls[i];
            if(i == 0)
            {
                // An empty URL hides both the icon and its background, so the gap does not show an
                // empty frame.
                if(StringUtils.isEmpty(picUrl))
                {
                    artIcon1.setVisibility(View.GONE);
                    artBg1.setVisibility(View.GONE);
                } else
                {
                    artIcon1.setVisibility(View.VISIBLE);
                    artBg1.setVisibility(View.VISIBLE);
                    // Each slot gets its own listener class, so a finished load can refer to the
                    // matching background view.
                    imageLoader.displayImage(picUrl, artIcon1, displayOptions, new ArtLoadListener1(this));
                }
            } else
            if(i == 1)
            {
                if(StringUtils.isEmpty(picUrl))
                {
                    artIcon2.setVisibility(View.GONE);
                    artBg2.setVisibility(View.GONE);
                } else
                {
                    artIcon2.setVisibility(View.VISIBLE);
                    artBg2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(picUrl, artIcon2, displayOptions, new ArtLoadListener2(this));
                }
            } else
            if(i == 2)
            {
                if(StringUtils.isEmpty(picUrl))
                {
                    artIcon3.setVisibility(View.GONE);
                    artBg3.setVisibility(View.GONE);
                } else
                {
                    artIcon3.setVisibility(View.VISIBLE);
                    artBg3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(picUrl, artIcon3, displayOptions, new ArtLoadListener3(this));
                }
            } else
            if(i == 3)
                if(StringUtils.isEmpty(picUrl))
                {
                    artIcon4.setVisibility(View.GONE);
                    artBg4.setVisibility(View.GONE);
                } else
                {
                    artIcon4.setVisibility(View.VISIBLE);
                    artBg4.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(picUrl, artIcon4, displayOptions, new ArtLoadListener4(this));
                }
        }
        // Built with StringBuilder, so a null ownerName appears as "By null".
        String artist = (new StringBuilder("By ")).append(playlist.ownerName).toString();
        byText.setText(artist);
        int trackCount = 0;
        // An empty count leaves trackCount at 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if(!StringUtils.isEmpty(playlist.tracksCount))
            trackCount = Integer.parseInt(playlist.tracksCount);
        long duration = 0L;
        if(!StringUtils.isEmpty(playlist.duration))
            duration = Long.parseLong(playlist.duration);
        String trackText = "";
        // The plural string is used only above 1, so 0 and 1 both take R.string.track; for example
        // 3 gives "3 " plus R.string.Tracks.
        if(trackCount > 1)
            trackText = resources.getString(R.string.Tracks);
        else
            trackText = resources.getString(R.string.track);
        trackCountText.setText((new StringBuilder(String.valueOf(trackCount))).append(" ").append(trackText).toString());
        String durationText = DurationFormatter.formatDuration(duration);
        this.durationText.setText(durationText);
        // Collaborative wins over public: a playlist flagged as both shows Collaborative, and one
        // flagged as neither shows Private.
        if(playlist.isCollaborative)
        {
            privacyText.setText(resources.getString(R.string.Collaborative));
        } else
        if(playlist.isPublic)
        {
            privacyText.setText(resources.getString(R.string.Public));
        } else
        {
            privacyText.setText(resources.getString(R.string.Private));
        }
	}
	
	/**
	 * Starts playback of the whole playlist at index and expands the bottom player panel if the
	 * host is MusicContentPagersActivity.
	 */
	private void playFrom(int index)
    {
        int i = 0;
        // The request gets the source name "Qobuz", the playlist name, the session user id and the
        // playlist-get URL.
        a_2 request = new a_2();
        request.c = "Qobuz";
        request.b = playlist.name;
        QobuzSession.getInstance();
        request.f = (new StringBuilder()).append(QobuzSession.getUserId()).toString();

        Object aobj[] = new Object[4];
        aobj[0] = "QOBUZ_APP_ID";
        aobj[1] = playlist.id;
        aobj[2] = "tracks";
        QobuzSession.getInstance();
        aobj[3] = QobuzSession.getUserInfo().authToken;
        // The four format arguments fill app_id, playlist_id, extra=tracks and user_auth_token in
        // that order, appended to QobuzActions.apiBase().
        request.d = String.format(QobuzActions.apiBase() + "playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s", aobj);
        List list = new ArrayList();
        // One new MusicTrack2 per loaded entry, so the list length equals tracks.size() and index
        // refers to the same position in both.
        for(i = 0; i < tracks.size(); i++)
        {
              list.add(new MusicTrack2());
        }

        PlaybackService.playSongList(request, list, index);
        FragmentActivity localFragmentActivity = getActivity();
        // The panel is expanded only for that activity type; a null activity after detaching is
        // skipped.
        if (localFragmentActivity != null && (localFragmentActivity instanceof MusicContentPagersActivity))
          BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)localFragmentActivity, true);
    }
	
    @Override
    public final void buildMenuItems()
    {
        // Does nothing when the page is not active, so menuItems keeps its previous contents.
        if(isPageActive())
        {
            if(menuItems != null)
                menuItems.clear();
            // Track mode offers items with ids 3 to 7: favorite toggle, add to playlists, play
            // next, see artist and see album. These ids must match the dispatch in
            // onTrackMenuItemClick.
            if(isAlbumMode)
            {
                MenuItem item = new MenuItem();
                item.visible = true;
                item.enabled = true;
                item.id = 3;
                if(isFavorite)
                {
                    item.iconRes = R.drawable.icon_option0;
                    item.title = resources.getString(R.string.Delete_from_Favorites);
                } else
                {
                    item.iconRes = R.drawable.icon_option1;
                    item.title = resources.getString(R.string.add_to_favorites);
                }
                menuItems.add(item);

                boolean isMine = false;
                QobuzSession.getInstance();
                // Ownership is a substring test: the session user name only has to contain the
                // owner name. When it does, the add-to-playlists item (id 4) is left out, so id 4
                // may be missing from the list.
                isMine = QobuzSession.getUserInfo().userName.contains(playlist.ownerName);

                if(!isMine)
                {
                    item = new MenuItem();
                    item.visible = true;
                    item.enabled = true;
                    item.id = 4;
                    item.iconRes = R.drawable.icon_option2;
                    item.title = resources.getString(R.string.Add_to_Playlists);
                    menuItems.add(item);
                }

                item = new MenuItem();
                item.visible = true;
                item.enabled = true;
                item.id = 5;
                item.iconRes = R.drawable.icon_option3;
                item.title = resources.getString(R.string.Play_next);

                // "Play next" only works while a song list is playing
                DeviceItem device = WAApplication.instance.activeDevice;
                // Reads the media type of the active device's player status. The item stays in the
                // list but disabled when there is no device or the type matches neither song-list
                // form.
                if(device != null && (device.playerStatus.getMediaType().contains("SONGLIST-NETWORK") || device.playerStatus.getMediaType().contains("SONGLIST-LOCAL")))
                    item.enabled = true;
                else
                    item.enabled = false;
                menuItems.add(item);

                item = new MenuItem();
                item.visible = true;
                item.enabled = true;
                item.id = 6;
                item.iconRes = R.drawable.icon_option4_an;
                item.title = resources.getString(R.string.see_artist);
                menuItems.add(item);

                item = new MenuItem();
                item.visible = true;
                item.enabled = true;
                item.id = 7;
                item.iconRes = R.drawable.icon_option5_an;
                item.title = resources.getString(R.string.See_Album);
                menuItems.add(item);
            } else
            {
                QobuzSession.getInstance();
                boolean isMine = QobuzSession.getUserInfo().userName.contains(playlist.ownerName);
                // Owners get rename (3), privacy (4) and delete (5); others get a single subscribe
                // or unsubscribe item (3) chosen by isFavorite.
                if(isMine)
                {
                    MenuItem item1 = new MenuItem();
                    item1.visible = true;
                    item1.enabled = true;
                    item1.id = 3;
                    item1.iconRes = R.drawable.sourcemanage_qobue_031_selected;
                    item1.title = resources.getString(R.string.Edit_the_name);
                    menuItems.add(item1);
                    item1 = new MenuItem();
                    item1.visible = true;
                    item1.enabled = true;
                    item1.id = 4;
                    item1.iconRes = R.drawable.sourcemanage_qobue_032_selected;
                    item1.title = resources.getString(R.string.Edit_confidentiality);
                    menuItems.add(item1);
                    item1 = new MenuItem();
                    item1.visible = true;
                    item1.enabled = true;
                    item1.id = 5;
                    item1.iconRes = R.drawable.sourcemanage_qobue_033_selected;
                    item1.title = resources.getString(R.string.global_delete);
                    menuItems.add(item1);
                } else
                {
                    MenuItem item1 = new MenuItem();
                    item1.visible = true;
                    item1.enabled = true;
                    item1.id = 3;
                    if(isFavorite)
                    {
                        item1.iconRes = R.drawable.intercome_intercomhome_007a;
                        item1.title = resources.getString(R.string.Unsubscribe);
                    } else
                    {
                        item1.iconRes = R.drawable.intercome_intercomhome_008a;
                        item1.title = resources.getString(R.string.Subscribe);
                    }
                    menuItems.add(item1);
                }
            }
        }
    }

    /**
     * Hides the empty view and shows a loading dialog before asking for the playlist with its
     * tracks; the result goes to requestCallback.
     */
    static void loadPlaylist(PlaylistDetailFragment fragment)
    {
        fragment.showEmptyState(false);
        WAApplication.instance.showProgressDialog(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
        QobuzApi.getPlaylist("tracks", fragment.playlist.id, fragment.requestCallback);
    }

    /**
     * Switches to track mode and marks a menu request before fetching the user's favorite tracks
     * into a FavoriteTracksCallback.
     */
    static void loadFavoriteTracks(PlaylistDetailFragment fragment)
    {
        fragment.isAlbumMode = true;
        fragment.menuRequested = true;
        WAApplication.instance.showProgressDialog(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
        QobuzApi.getUserFavorites("tracks", new FavoriteTracksCallback(fragment));
    }

    /**
     * Sends each button of the header to its action by comparing the clicked view with the stored
     * fields; a view that matches none does nothing.
     */
    static void handleClick(PlaylistDetailFragment fragment, View view)
    {
        boolean flag = true;
        int mode = 0;
        if(view == fragment.moreButton)
        {
            // The playlist menu needs the user's playlists first, so this only flags the request
            // and starts the fetch behind a loading dialog.
            fragment.isAlbumMode = false;
            fragment.menuRequested = true;
            WAApplication.instance.showProgressDialog(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
            QobuzApi.getUserPlaylists(false, new UserPlaylistsCallback(fragment));
        } else
        if(view == fragment.backButton)
        {
            FragmentActivity activity = fragment.getActivity();
            // Pops the back stack only when an activity and its fragment manager exist, so a click
            // after detach does nothing.
            if(activity != null && activity.getSupportFragmentManager() != null)
                activity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.playButton)
        {
            fragment.playFrom(0);
        } else
        if(view == fragment.playModeButton)
        {
            int count;
            if(fragment.tracks == null)
                count = 0;
            else
                count = fragment.tracks.size();
            // With no tracks the tap changes nothing: shuffleOn, the play mode and playback all
            // stay as they were.
            if(count > 0)
            {
                fragment.shuffleOn = fragment.shuffleOn ? false : flag;
                int startIndex;
                String modeText;
                if(fragment.shuffleOn)
                {
                    // 2 is the shuffle loop mode, 0 plays the list in order
                    mode = 2;
                    // The shuffle start is a random position in [0, count); for count 5 it is one
                    // of 0 to 4. Ordered play always starts at 0.
                    startIndex = new Random().nextInt(count);
                    modeText = "mode shuffle";
                } else
                {
                    modeText = "mode list";
                    startIndex = 0;
                }
                // The device play mode is set before playback starts, so the new list plays in the
                // chosen order.
                WAApplication.instance.getPlayController().setPlayMode(mode);
                fragment.playFrom(startIndex);
                // The mode text goes to the handler as a "play mode" string in the message bundle.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("play mode", modeText);
                message.setData(bundle);
                fragment.handler.sendMessage(message);
            }
        } else
        if(view == fragment.presetButton)
        {
            fragment.playAllTracks();
        }
    }

    // True when the list holds a playlist with this playlist's id
    static boolean containsPlaylist(PlaylistDetailFragment fragment, List list)
    {
        // A null or empty list, or a null playlist, returns false. Entries that are not
        // PlaylistSummary are skipped.
        if(list != null && list.size() > 0)
        {
            if(fragment.playlist != null)
            {
                int size = list.size();
                for(int i = 0; i < size; i++)
                {
                    MediaItem item = (MediaItem)list.get(i);
                    if(item instanceof PlaylistSummary)
                    {
                        PlaylistSummary summary = (PlaylistSummary)item;
                        // Ids are compared with equals on the stored playlist id, so a null id
                        // throws a NullPointerException.
                        if(fragment.playlist.id.equals(summary.id))
                            return true;
                    }
                }
            }
            return false;
        } else
        {
            return false;
        }
    }

    /**
     * Runs the per-track menu item at position. The ids follow buildMenuItems in track mode, and
     * ids 4, 6 and 7, plus id 3 in track mode, need currentIndex to be inside tracks.
     */
    static void onTrackMenuItemClick(PlaylistDetailFragment fragment, int position)
    {
        MenuItem item = fragment.menuItems.get(position);
        if(item.id == 3)
        {
            // When isFavorite is set, the item is removed from favorites; otherwise it is added.
            // In track mode the key is the track id, and otherwise it is the playlist id sent as
            // album_ids.
            if(fragment.isFavorite)
            {
                String type;
                String ids;
                if(fragment.isAlbumMode)
                {
                    QobuzPlaylistTrack track = (QobuzPlaylistTrack)fragment.tracks.get(fragment.currentIndex);
                    type = "track_ids";
                    ids = track.trackId;
                } else
                {
                    type = "album_ids";
                    ids = fragment.playlist.id;
                }
                QobuzApi.deleteFavorite(type, ids, new RemoveFavoriteCallback(fragment));
            } else
            {
                String type;
                String ids;
                String name;
                if(fragment.isAlbumMode)
                {
                    QobuzPlaylistTrack track = (QobuzPlaylistTrack)fragment.tracks.get(fragment.currentIndex);
                    type = "track_ids";
                    ids = track.trackId;
                    name = track.title;
                } else
                {
                    type = "album_ids";
                    ids = fragment.playlist.id;
                    name = fragment.playlist.name;
                }
                // The name goes to the callback along with the id, which the bare deleteFavorite
                // call does not receive.
                QobuzApi.addFavorite(type, ids, new AddFavoriteCallback(fragment, name));
            }
        } else
        if(item.id == 4)
        {
            // Opens the management activity with the track's artist, title and this playlist id,
            // plus a one-element track list. Arrays.asList returns a Serializable list, so the
            // cast holds.
            Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
            QobuzPlaylistTrack track = (QobuzPlaylistTrack)fragment.tracks.get(fragment.currentIndex);
            QobuzItemInfo info = new QobuzItemInfo();
            info.artistId = track.artistId;
            info.title = track.title;
            info.playlistId = fragment.playlist.id;
            QobuzTrackInfo trackInfo = new QobuzTrackInfo();
            trackInfo.trackId = track.trackId;
            trackInfo.title = track.title;
            intent.putExtra("TabQobuzMgtActivity_data_item", info);
            intent.putExtra("TabQobuzMgtActivity_tracks", (Serializable)Arrays.asList(new QobuzTrackInfo[] { trackInfo }));
            fragment.startActivity(intent);
        } else
        if(item.id == 5)
        {
            // Fills the inherited queueInfo the same way playFrom fills its request, but as
            // "CurrentQueue" with one extra flag cleared, then hands the item to playNext.
            a_2.a(fragment.queueInfo);
            fragment.queueInfo.b = "CurrentQueue";
            fragment.queueInfo.c = "Qobuz";
            Object aobj[] = new Object[4];
            aobj[0] = "QOBUZ_APP_ID";
            aobj[1] = fragment.playlist.id;
            aobj[2] = "tracks";
            QobuzSession.getInstance();
            aobj[3] = QobuzSession.getUserInfo().authToken;
            fragment.queueInfo.d = String.format(QobuzActions.apiBase() + "playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s", aobj);
            fragment.queueInfo.j = false;
            QobuzSession.getInstance();
            fragment.queueInfo.f = (new StringBuilder()).append(QobuzSession.getUserId()).toString();
            fragment.playNext(item);
        } else
        if(item.id == 6)
        {
            QobuzPlaylistTrack track = (QobuzPlaylistTrack)fragment.tracks.get(fragment.currentIndex);
            ArtistDetailFragment artistFragment = new ArtistDetailFragment();
            QobuzItemInfo info = new QobuzItemInfo();
            info.artistId = track.artistId;
            info.artistName = track.artistName;
            artistFragment.setArtist(info);
            showFragment(fragment.getActivity(), artistFragment);
        } else
        if(item.id == 7)
        {
            AlbumDetailFragment albumFragment = new AlbumDetailFragment();
            // toAlbum builds the album from the selected playlist track.
            albumFragment.setAlbum(QobuzPlaylistTrack.toAlbum((QobuzPlaylistTrack)fragment.tracks.get(fragment.currentIndex)));
            showFragment(fragment.getActivity(), albumFragment);
        }
    }

    /**
     * Runs the playlist-level menu item at position, using the same substring ownership test as
     * buildMenuItems so ids 3 to 5 map to the actions that were shown.
     */
    static void onPlaylistMenuItemClick(PlaylistDetailFragment fragment, int position)
    {
        MenuItem item = fragment.menuItems.get(position);
        QobuzSession.getInstance();
        if(QobuzSession.getUserInfo().userName.contains(fragment.playlist.ownerName))
        {
            if(item.id == 3)
            {
                // A fresh rename dialog with empty input replaces the stored one each time;
                // confirm and cancel go to the rename listeners.
                fragment.newPlaylistDialog = new InputDialog(fragment.getActivity());
                fragment.newPlaylistDialog.setTitleText(fragment.resources.getString(R.string.New_playlist));
                fragment.newPlaylistDialog.setMessageText(fragment.resources.getString(R.string.enter_a_name_for_the_new_playlist));
                fragment.newPlaylistDialog.setInputText("");
                fragment.newPlaylistDialog.setCancelText(fragment.resources.getString(R.string.global_cancel));
                fragment.newPlaylistDialog.setConfirmText(fragment.resources.getString(R.string.Save));
                fragment.newPlaylistDialog.setCancelVisible(true);
                fragment.newPlaylistDialog.setConfirmListener(new RenameConfirmListener(fragment));
                fragment.newPlaylistDialog.setCancelListener(new RenameCancelListener(fragment));
                fragment.newPlaylistDialog.show();
            } else
            if(item.id == 4)
            {
                // The sheet offers the three privacy choices, each with its own listener; cancel
                // and outside-touch both close it.
                ActionSheetDialog sheet = new ActionSheetDialog(fragment.getActivity()).builder().setCancelEnabled()
                        .setCancelTextColor(fragment.resources.getColor(R.color.color_44a1dc)).setTouchOutsideCancel();
                sheet.setSheetTitle("");
                sheet.addSheetItem(fragment.resources.getString(R.string.Private),
                        fragment.resources.getColor(R.color.color_44a1dc), new PrivateOptionListener(fragment));
                sheet.addSheetItem(fragment.resources.getString(R.string.Public),
                        fragment.resources.getColor(R.color.color_44a1dc), new PublicOptionListener(fragment));
                sheet.addSheetItem(fragment.resources.getString(R.string.Collaborative),
                        fragment.resources.getColor(R.color.color_44a1dc), new CollaborativeOptionListener(fragment));
                sheet.setCancelListener(new PrivacySheetCancelListener(fragment));
                sheet.showSheet();
            } else
            if(item.id == 5)
            {
                fragment.showDeleteConfirm();
            }
        } else
        if(item.id == 3)
        {
            // For a non-owner, id 3 either confirms removal when already subscribed or subscribes
            // at once.
            if(fragment.isFavorite)
                fragment.showDeleteConfirm();
            else
                QobuzApi.subscribePlaylist(fragment.playlist.id, new SubscribeCallback(fragment));
        }
    }

    /**
     * The callback gets the new name and both flags, collaborative first, which is the reverse of
     * this method's parameter order.
     */
    static void updatePlaylist(PlaylistDetailFragment fragment, String name, boolean isPublic, boolean isCollaborative)
    {
        QobuzApi.updatePlaylist(fragment.playlist.id, name, isPublic, isCollaborative,
                new UpdatePlaylistCallback(fragment, name, isCollaborative, isPublic));
    }

    static void deletePlaylist(PlaylistDetailFragment fragment)
    {
        // The delete result goes to a DeletePlaylistCallback holding this fragment.
        QobuzApi.deletePlaylist(fragment.playlist.id, new DeletePlaylistCallback(fragment));
    }

    static void unsubscribePlaylist(PlaylistDetailFragment fragment)
    {
        // Both unsubscribing and deleting are reached through showDeleteConfirm in the menu code
        // above.
        QobuzApi.unsubscribePlaylist(fragment.playlist.id, new UnsubscribeCallback(fragment));
    }

    // True when the list holds a favorite with the id of the selected track
    static boolean containsCurrentTrack(PlaylistDetailFragment fragment, List list)
    {
        // Returns false for a null or empty list, or when no tracks are loaded; otherwise
        // currentIndex must be inside tracks.
        if(list != null && list.size() > 0)
        {
            if(fragment.tracks != null && fragment.tracks.size() > 0)
            {
                QobuzPlaylistTrack track = (QobuzPlaylistTrack)fragment.tracks.get(fragment.currentIndex);
                int size = list.size();
                for(int i = 0; i < size; i++)
                {
                    MediaItem item = (MediaItem)list.get(i);
                    if(item instanceof FavoriteTrack)
                    {
                        FavoriteTrack favorite = (FavoriteTrack)item;
                        // Only FavoriteTrack entries count, matched by trackId with equals.
                        if(track.trackId.equals(favorite.trackId))
                            return true;
                    }
                }
                return false;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    /**
     * The list is applied by a ShowTracksRunnable through the handler's queue rather than on the
     * calling thread; a null handler drops it.
     */
    static void postTracks(PlaylistDetailFragment fragment, List list)
    {
        if(fragment.handler != null)
            fragment.handler.post(new ShowTracksRunnable(fragment, list));
    }

    final void showDeleteConfirm()
    {
        // Any dialog still showing is dismissed first, so only one confirmation exists at a time.
        if(deleteDialog != null && deleteDialog.isShowing())
        {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        // The dialog is shown first and then given its title, message and two buttons; the choice
        // goes to DeleteConfirmListener.
        deleteDialog = new MessageDialog2(getActivity(), R.style.CustomDialog);
        deleteDialog.show();
        deleteDialog.setTitle(resources.getString(R.string.Please_note));
        deleteDialog.setMessage(resources.getString(R.string.Are_you_sure_want_to));
        deleteDialog.setCancelTextAndColor(resources.getString(R.string.global_cancel), resources.getColor(R.color.color_44a1dc));
        deleteDialog.setOptionTextAndColor(resources.getString(R.string.global_delete), resources.getColor(R.color.color_44a1dc));
        deleteDialog.setTwoButtonMode(true);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setClickListener(new DeleteConfirmListener(this));
    }

    static void startPlayback(PlaylistDetailFragment fragment, int index)
    {
        fragment.playFrom(index);
    }

    /**
     * True shows the empty layout with the no-results text, and false hides it. Both paths need
     * initViews to have run.
     */
    final void showEmptyState(boolean flag)
    {
        if(flag)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            String s = resources.getString(R.string.global_none_search);
            emptyText.setText(s);
            return;
        } else
        {
            emptyLayout.setVisibility(View.GONE);
            return;
        }
    }

    final void playAllTracks()
    {
        // Does nothing when no tracks are loaded. Otherwise it builds a PlayRequest and hands it
        // to showPresetDialog instead of playing.
        if(tracks != null && tracks.size() > 0)
        {
            PlayRequest request = new PlayRequest();
            List trackList = new ArrayList();
            int i = 0;
            for(i = 0; i < tracks.size(); i++)
            {
                MediaItem item = tracks.get(i);
                MusicTrack2 trackItem = new MusicTrack2();
                // Only QobuzPlaylistTrack entries are added, so the request can hold fewer tracks
                // than tracks.
                if(item instanceof QobuzPlaylistTrack)
                {
                    trackItem = ((QobuzPlaylistTrack)tracks.get(i)).toMusicTrack(tracks.get(i));
                    trackItem.album = playlist.name;
                    // Every track gets the playlist as its album. The playlist id must be numeric,
                    // or Long.parseLong throws.
                    trackItem.albumID = Long.parseLong(playlist.id);

                    trackList.add(trackItem);
                }
            }
            request.activity = getActivity();
            request.parentView = rootView;
            request.albumId = 0L;
            request.albumUri = "";
            request.trackIndex = 0;
            request.playMode = 0;
            request.tracks = trackList;
            request.source = "Qobuz";
            request.extra = null;
            request.isRadio = false;
            request.albumName = playlist.name;
            // Uses the first image URL as the cover, so imageUrls must have at least one entry
            // here.
            request.coverUrl = playlist.imageUrls[0];
            request.queueName = playlist.name;

            Object aobj[] = new Object[4];
            aobj[0] = "QOBUZ_APP_ID";
            aobj[1] = playlist.id;
            aobj[2] = "tracks";
            QobuzSession.getInstance();
            aobj[3] = QobuzSession.getUserInfo().authToken;
            // The queue URL is the same playlist-get address used by playFrom and the play-next
            // action.
            request.queueUri = String.format(QobuzActions.apiBase() + "playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s", aobj);
            showPresetDialog(request);
        }
    }

    /**
     * Stores the playlist to show and the flag. Call this before the view is created.
     */
    public final void setPlaylist(PlaylistSummary playlist, boolean flag)
    {
        this.playlist = playlist;
        startedFromPlaylist = flag;
    }

    @Override
    protected final void showOptionsMenu(View v)
    {
       // In track mode the menu gets every track as a MusicTrack2 with the current one selected.
       // Otherwise it gets one item built from the playlist name, owner and first cover.
       if(isAlbumMode)
       {
           MusicTrack2 trackItem = null;
           List trackList = new ArrayList();

           for(int i = 0; i < tracks.size(); i++)
           {
               QobuzPlaylistTrack item = (QobuzPlaylistTrack)tracks.get(i);
               trackItem = item.toMusicTrack((MediaItem)item);
               trackItem.title = item.title;
               trackItem.album = playlist.name;
               if (trackItem!= null)
               trackList.add(trackItem);
           }
           // currentIndex is passed as the selected position, so it must point into the list just
           // built.
           setMenuTracks(trackList, currentIndex);
       } else
       {
	       MusicTrack2 trackItem = new MusicTrack2();
	       List trackList = new ArrayList();
	       trackItem.title = playlist.name;
	       trackItem.artist = (new StringBuilder("By ")).append(playlist.ownerName).toString();
	       trackItem.albumArtUri = playlist.imageUrls[0];
	       trackList.add(trackItem);
	       setMenuTracks(trackList, 0);
       }
       // The items are rebuilt just before showing, so labels follow the current isFavorite,
       // isAlbumMode and device state.
       buildMenuItems();
       optionsPopup.setMenuItems(menuItems);
       // 81 is Gravity.BOTTOM (80) | Gravity.CENTER_HORIZONTAL (1), so the popup sits centered at
       // the bottom of the window.
       optionsPopup.showAtLocation(v, 81, 0, 0);
       optionsPopup.setOnItemClickCallback(new OptionsMenuCallback(this));
       optionsPopup.setOnMenuDismissListener(new OptionsMenuDismissListener(this));
    }

    @Override
    public final void bindListeners()
    {
    	// All five header buttons share one listener, which sends clicks through handleClick.
    	backButton.setOnClickListener(itemClickListener);
    	moreButton.setOnClickListener(itemClickListener);
    	playButton.setOnClickListener(itemClickListener);
    	playModeButton.setOnClickListener(itemClickListener);
    	presetButton.setOnClickListener(itemClickListener);
    	// Needs trackAdapter, so this must run after initViews, as onCreateView does.
    	trackAdapter.setOnTrackClickCallback(new TrackClickCallback(this));
    	trackAdapter.setOnTrackMenuCallback(new TrackMenuCallback(this));
    }

    @Override
    public final void onHidden()
    {
    }

    @Override
    protected final void onEnterAnimationDone()
    {
        // ReadyRunnable runs 100 ms after the enter animation finishes.
        handler.postDelayed(new ReadyRunnable(this), 100L);
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
    	// Set before the view is built, because initViews and the menus read strings and colors
    	// through it.
    	resources = WAApplication.instance.getResources();
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // The inflated view is kept, so initViews and bindListeners run once per instance even
        // when the view is requested again.
        if(rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_playlist_detail, null);
            initViews();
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
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // A fragment-hide menu event posts HideRunnable. The adapter check skips it before
        // initViews has created the adapter.
        if((data instanceof MenuEvent) && ((MenuEvent)data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE
            && handler != null && trackAdapter != null)
        {
            handler.post(new HideRunnable(this));
            return;
        }
    }

}
