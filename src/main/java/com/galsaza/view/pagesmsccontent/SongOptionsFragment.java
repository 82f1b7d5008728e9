/*
 * Base fragment that owns a popup menu of actions for one track out of a list: it builds the menu
 * rows, toggles them, shows the dialog and carries out the chosen action. onCreate creates
 * favoriteManager, the rows (via buildOptions) and optionsDialog, and only when isAttached() is
 * true, so it must run before anything else. A page then passes its tracks and tapped position,
 * adjusts rows by position and calls showOptions. The listener calls back into the favourites,
 * playlist, queue or hook methods. Rows are shared with the listeners by index, and asynchronous
 * callbacks post their UI work to handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import app.AppConfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.AccountUtils;
import com.galsaza.view.dlg.OptionsDialog;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicFolderFragment;
import com.galsaza.view.pagesmsccontent.tidal.TabTidalMgtActivity;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.e.b;

/**
 * Subclasses supply isAttached and may override getMode, the empty hooks, buildOptions,
 * showOptions and the two favourites actions.
 */
public abstract class SongOptionsFragment extends BaseFragment {

    /**
     * Titles from the last buildOptions read; one row is made per title, so the string array's
     * length sets the row count.
     */
    private String[] optionTitles = null;
    /**
     * Set only by allowBrowse; when true, rows 6 and 7 ignore AppConfig.deviceUuid. buildOptions
     * and the row 6 and 7 setters read it at call time.
     */
    private boolean browseAlwaysAllowed = false;
    /**
     * Null means removeFromFavorites deletes from the default favourites list.
     */
    private String playlistName = null;
    /**
     * Created in onCreate; stores favourites and playlist entries for tracks not sourced from
     * "Tidal".
     */
    public AlbumDao favoriteManager;
    /**
     * Device queue as last loaded by QueueLoadCallback, which clears and refills it.
     */
    public List<MusicTrack2> queueTracks = new ArrayList<MusicTrack2>();
    /**
     * Rows in string-array order. Setters and actions address them by position (0, 3, 5, 6, 7), so
     * the array must yield at least eight rows or those calls throw IndexOutOfBoundsException.
     */
    public List<MenuItem> optionItems = new ArrayList<MenuItem>();
    public boolean isLoaded = false;
    /**
     * Null until onCreate runs while attached; it also holds the track list and selected index
     * that every action reads.
     */
    public OptionsDialog optionsDialog = null;
    /**
     * Bound to the looper of the thread that constructs the fragment; callbacks post here so
     * messages and the loading indicator are handled on that thread.
     */
    Handler handler = new Handler();

    /**
     * Gate for most methods: when false they return without doing anything.
     */
    public abstract boolean isAttached();

    /**
     * Mode 0 builds the song_options rows and refreshes row 5 before showing. Mode 1 builds the
     * second string array and uses its own click listener. Any other value builds the default rows
     * without the refresh.
     */
    protected int getMode() {
        return 0;
    }

    /**
     * Empty hooks for subclasses: removeFromFavorites calls onTidalSave for "Tidal" tracks, and
     * rows with ids 8 and 9 call onExtraActionA and onExtraActionB.
     */
    public void onTidalSave() {
    }

    public void onExtraActionA() {
    }

    public void onExtraActionB() {
    }

    public void onCopyAction() {
    }

    public void onDeleteAction() {
    }

    public void addTrackToPlaylist() {
    }

    public void onRemoveTrackAction() {
    }

    public void addTrackToFavorites() {
    }

    public void removeTrackFromFavorites() {
    }

    public void playCurrentTrack() {
    }

    public void favoriteTrack() {
    }

    public void followArtist() {
    }

    public void openArtistPage() {
    }

    public void createStationFromTrack() {
    }

    public void rateTrackUp() {
    }

    public void rateTrackDown() {
    }

    public void shareTrack() {
    }

    public void unshareTrack() {
    }

    /**
     * Arguments are row positions in optionItems, not ids; an out-of-range one throws. The change
     * reaches the dialog on the next showOptions, which passes the rows over.
     */
    public final void disableItems(int... options) {
        if (isAttached()) {
            for (int i = 0; i < options.length; i++) {
                optionItems.get(options[i]).enabled = false;
            }
        }
    }

    /**
     * Refreshes, hands over and displays the rows, then attaches listeners; a new dismiss listener
     * and click listener are made on each call.
     */
    public void showOptions(View clicked) {
        if (isAttached()) {
            // Together these two checks mean mode 0 only.
            if (getMode() != 1) {
                if (getMode() == 0) {
                    updateAppendVisibility();
                }
            }
            optionsDialog.setItems(optionItems);

            optionsDialog.showAtLocation(clicked, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            optionsDialog.setOnDismissListener(new OptionsDismissListener(this));
            // Mode 1 gets its own listener; every other mode uses OptionItemClickListener, which
            // switches on row ids.
            if (getMode() != 1) {
                optionsDialog.setOnItemClickListener(new OptionItemClickListener(this));
            } else {
                optionsDialog.setOnItemClickListener(new RhapsodyItemClickListener(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when attached are the manager, the rows and the dialog created; otherwise all three
        // stay unset.
        if (isAttached()) {
            favoriteManager = new AlbumDao();
            buildOptions();
            optionsDialog = new OptionsDialog(getActivity());
        }

    }

    /**
     * Hands the list and tapped position to the dialog; the actions later read the chosen track
     * from optionsDialog.tracks at optionsDialog.selectedIndex.
     */
    public final void setTrackList(List<MusicTrack2> list, int pos) {
        if (isAttached()) {
            optionsDialog.setTracks(list, pos);
        }

    }

    /**
     * Rebuilds optionItems from a string array. The list is cleared first, so a second call
     * replaces the rows instead of adding to them, and a null array leaves them as they were. Each
     * row's id equals its position, except hidden rows, which get id -1 and no icon.
     */
    public void buildOptions() {
        if (isAttached()) {
            // In mode 1, rows 0 to 14 are visible and start disabled, and later rows are hidden.
            // Example: a 16-title array gives ids 0 to 14 and a hidden row 15 with id -1.
            if (getMode() == 1) {
                optionTitles = getActivity().getResources().getStringArray(R.array.song_options_rhapsody);
                if (optionTitles != null) {
                    if (optionItems != null) {
                        optionItems.clear();
                    }
                    for (int i = 0; i < optionTitles.length; i++) {
                        MenuItem item = new MenuItem();
                        item.title = optionTitles[i];
                        switch (i) {
                            case 0:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 0;
                                item.iconRes = R.drawable.icon_option_save_playlist;
                                break;
                            case 1:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 1;
                                item.iconRes = R.drawable.icon_option0;
                                break;
                            case 2:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 2;
                                item.iconRes = R.drawable.icon_option2;
                                break;
                            case 3:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 3;
                                item.iconRes = R.drawable.icon_option0;
                                break;
                            case 4:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 4;
                                item.iconRes = R.drawable.icon_option_12;
                                break;
                            case 5:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 5;
                                item.iconRes = R.drawable.icon_option_12;
                                break;
                            case 6:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 6;
                                item.iconRes = R.drawable.icon_option3;
                                break;
                            case 7:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 7;
                                item.iconRes = R.drawable.icon_option1;
                                break;
                            case 8:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 8;
                                item.iconRes = R.drawable.icon_option0;
                                break;
                            case 9:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 9;
                                item.iconRes = R.drawable.icon_option5_an;
                                break;
                            case 10:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 10;
                                item.iconRes = R.drawable.icon_option_play_track_radio;
                                break;
                            case 11:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 11;
                                item.iconRes = R.drawable.icon_option_play_track_radio;
                                break;
                            case 12:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 12;
                                item.iconRes = R.drawable.icon_option_play_track_radio;
                                break;
                            case 13:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 13;
                                item.iconRes = R.drawable.icon_option8;
                                break;
                            case 14:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 14;
                                item.iconRes = R.drawable.icon_option0;
                                break;
                            default:
                                item.enabled = false;
                                item.visible = false;
                                item.id = -1;
                                item.iconRes = 0;
                                break;
                        }
                        optionItems.add(item);
                    }
                }
            } else {
                optionTitles = getActivity().getResources().getStringArray(R.array.song_options);
                if (optionTitles != null) {
                    if (optionItems != null) {
                        optionItems.clear();
                    }
                    for (int i = 0; i < optionTitles.length; i++) {
                        MenuItem item = new MenuItem();

                        item.title = optionTitles[i];

                        // In the default layout, rows 1, 2 and anything past 9 are hidden with id
                        // -1. Rows 0, 8 and 9 start disabled, and rows 3, 4 and 5 start enabled.
                        switch (i) {
                            case 0:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 0;
                                item.iconRes = R.drawable.icon_option0;
                                break;
                            case 3:
                                item.enabled = true;
                                item.visible = true;
                                item.id = 3;
                                item.iconRes = R.drawable.icon_option1;
                                break;
                            case 4:
                                item.enabled = true;
                                item.visible = true;
                                item.id = 4;
                                item.iconRes = R.drawable.icon_option2;
                                break;
                            case 5:
                                item.enabled = true;
                                item.visible = true;
                                item.id = 5;
                                item.iconRes = R.drawable.icon_option3;
                                break;
                            case 6:
                                item.enabled = true;
                                item.visible = true;
                                // Rows 6 and 7 follow the same rule as setSixthOptionEnabled.
                                // Example: deviceUuid true and no earlier allowBrowse gives
                                // enabled false.
                                if (AppConfig.deviceUuid && !browseAlwaysAllowed) {
                                    item.enabled = false;
                                }
                                item.id = 6;
                                item.iconRes = R.drawable.icon_option4;
                                break;
                            case 7:
                                item.enabled = true;
                                item.visible = true;
                                if (AppConfig.deviceUuid && !browseAlwaysAllowed) {
                                    item.enabled = false;
                                }
                                item.id = 7;
                                item.iconRes = R.drawable.icon_option5;
                                break;
                            case 8:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 8;
                                item.iconRes = R.drawable.icon_option7_an;
                                break;
                            case 9:
                                item.enabled = false;
                                item.visible = true;
                                item.id = 9;
                                item.iconRes = R.drawable.icon_option6_an;
                                break;
                            default:
                                item.enabled = false;
                                item.visible = false;
                                item.id = -1;
                                item.iconRes = 0;
                                break;
                        }
                        optionItems.add(item);
                    }
                }
            }
        }
    }

    /**
     * The options menu under the names the list pages use: the tracks and the tapped one, the
     * favourite state read anew, the favourites (0), artist (6) and album (7) rows, and the menu
     * shown at the list.
     */
    public final void setMoreTracks(List<MusicTrack2> list, int pos) {
        setTrackList(list, pos);
    }

    public final void prepareMoreMenu() {
        updateFavoriteState();
    }

    public final void setShowFavoriteOption(boolean shown) {
        setFirstOptionEnabled(shown);
    }

    public final void setShowArtistOption(boolean shown) {
        setSixthOptionEnabled(shown);
    }

    public final void setShowAlbumOption(boolean shown) {
        setSeventhOptionEnabled(shown);
    }

    public final void showMoreMenu(View anchor) {
        showOptions(anchor);
    }

    /**
     * The same options menu under the names the TTPod pages use: the tracks, the favourites row
     * (0), the menu read anew, the artist (6) and album (7) rows, and the menu shown at the list.
     */
    public final void setMoreSongs(List<MusicTrack2> list, int pos) {
        setTrackList(list, pos);
    }

    /**
     * setDeleteVisible and setRemovable, like setShowFavoriteOption, change row 0's enabled flag;
     * none of them touches visible.
     */
    public final void setDeleteVisible(boolean shown) {
        setFirstOptionEnabled(shown);
    }

    public final void setRemovable(boolean shown) {
        setFirstOptionEnabled(shown);
    }

    public final void initMorePopup() {
        updateFavoriteState();
    }

    /**
     * setPresetVisible and setPlayable both drive row 6, and setQueueVisible and setAddable row 7,
     * through the device rule of the setters below.
     */
    public final void setPresetVisible(boolean shown) {
        setSixthOptionEnabled(shown);
    }

    public final void setPlayable(boolean shown) {
        setSixthOptionEnabled(shown);
    }

    public final void setQueueVisible(boolean shown) {
        setSeventhOptionEnabled(shown);
    }

    public final void setAddable(boolean shown) {
        setSeventhOptionEnabled(shown);
    }

    /**
     * Unlike the other aliases this one is not final, so a subclass may change how the popup
     * opens.
     */
    public void showMorePopup(View anchor) {
        showOptions(anchor);
    }

    /**
     * Row 0 follows the argument with no device check; in the default layout its id 0 runs
     * removeFromFavorites.
     */
    public final void setFirstOptionEnabled(boolean isEnabled) {
        if (isAttached()) {
            if (true == isEnabled) {
                optionItems.get(0).enabled = true;
            } else {
                optionItems.get(0).enabled = false;
            }
        }
    }

    /**
     * Row 3 (id 3, addToFavorites). updateFavoriteState also writes it, so whichever runs last
     * decides.
     */
    public final void setFourthOptionEnabled(boolean isEnabled) {
        if (isAttached()) {
            if (isEnabled) {
                optionItems.get(3).enabled = true;
            } else {
                optionItems.get(3).enabled = false;
            }
        }
    }

    /**
     * Row 6 is enabled only when the argument is true and browsing is permitted, meaning
     * AppConfig.deviceUuid is false or allowBrowse was called. Example: deviceUuid true, no
     * allowBrowse and argument true leaves it disabled.
     */
    public final void setSixthOptionEnabled(boolean isEnabled) {
        if (isAttached()) {
            if (true == (!AppConfig.deviceUuid || browseAlwaysAllowed) && isEnabled) {
                optionItems.get(6).enabled = true;
            } else {
                optionItems.get(6).enabled = false;
            }
        }
    }

    /**
     * Same rule as row 6, applied to row 7, the album row.
     */
    public final void setSeventhOptionEnabled(boolean isEnabled) {
        if (isAttached()) {
            if (true == (!AppConfig.deviceUuid || browseAlwaysAllowed) && isEnabled) {
                optionItems.get(7).enabled = true;
            } else {
                optionItems.get(7).enabled = false;
            }
        }
    }

    /**
     * Affects only later buildOptions and setter calls; rows already built keep their flag until
     * one of those runs.
     */
    public final void allowBrowse() {
        browseAlwaysAllowed = true;
    }

    /**
     * Row 5 (append to queue) is visible only when an active device exists and its player media
     * type contains SONGLIST-NETWORK or SONGLIST-LOCAL. No device, or for example an empty media
     * type, hides it. appendToQueue does nothing while the row is hidden.
     */
    public final void updateAppendVisibility() {
        if (isAttached()) {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null && (device.playerStatus.getMediaType().contains("SONGLIST-NETWORK") || device.playerStatus.getMediaType().contains("SONGLIST-LOCAL"))) {
                optionItems.get(5).visible = true;
            } else {
                optionItems.get(5).visible = false;
            }
        }
    }

    /**
     * Row 3 is disabled when the selected track is already a favourite and enabled otherwise, so
     * the tracks must be set first; this overrides any earlier setFourthOptionEnabled.
     */
    public final void updateFavoriteState() {
        if (isAttached()) {
            MusicTrack2 currentTrack = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (true == favoriteManager.isFavorite(currentTrack)) {
                optionItems.get(3).enabled = false;
            } else {
                optionItems.get(3).enabled = true;
            }
        }
    }

    /**
     * Stays in effect for every later removal until set again; null restores the default list.
     */
    public final void setPlaylistName(String name) {
        playlistName = name;
    }

    /**
     * Tidal tracks are delegated to onTidalSave. Other tracks are removed from playlistName, or
     * from the default favorites list when no name was set; the pages that list stored songs are
     * told (TYPE_LOC_MUSIC_BARS), as after other changes of them.
     */
    public void removeFromFavorites() {
        if (isAttached()) {
            MusicTrack2 currentTrack = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (currentTrack.source.equals("Tidal")) {
                onTidalSave();
            } else {
                if (playlistName == null) {
                    // Without a playlist name the default favourites list is used, the same list
                    // addToFavorites writes to.
                    favoriteManager.deleteSong(currentTrack, "@Favorite5_@_2_@_0Default");
                } else {
                    favoriteManager.deleteSong(currentTrack, playlistName);
                }
                WAApplication.instance.showMessage(getActivity(), getString(R.string.collect_msc_none));
                com.galsaza.model.menu.MenuManager.getInstance().notifyLocMusicBars();
            }
            // Dismissed on both paths, the hook path included.
            optionsDialog.dismiss();
        }
    }

    /**
     * One callback instance serves every favourites request; both of its methods post their UI
     * work to handler.
     */
    private RequestCallback tidalRequestCallback = new TidalRequestCallback(this);

    public void addToFavorites() {
        if (isAttached()) {
            MusicTrack2 currentTrack = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            // For "Tidal" tracks the favourite is added remotely with the session's user id and
            // token. The spinner is hidden by the error runnables or, in every case, by the
            // delayed hide 15000 ms later.
            if ((currentTrack.source.equals("Tidal"))) {
                WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
                handler.postDelayed(new HideLoadingRunnable(this), 15000);
                MusicTrack2 musicTrack = optionsDialog.tracks.get(optionsDialog.selectedIndex);
                String userName = SessionManager.getInstance().getSession().userId;
                String token = SessionManager.getInstance().getSession().sessionToken;
                MusicRequest.addFavorite(userName, "tracks", "trackId", "" + musicTrack.trackId, token, tidalRequestCallback);
            } else {
                // Other tracks go to the default favourites list only when not already there;
                // otherwise only the exists message shows, so no duplicate entry is written.
                if (!favoriteManager.isFavorite(currentTrack)) {
                    favoriteManager.addToFolder(currentTrack, "@Favorite5_@_2_@_0Default");
                    WAApplication.instance.showMessage(getActivity(), getString(R.string.collect_msc_ok));
                } else {
                    WAApplication.instance.showMessage(getActivity(), getString(R.string.collect_msc_exists));
                }
            }
            // Dismissed right away on both paths, before any remote request answers.
            optionsDialog.dismiss();
        }
    }

    /**
     * Tracks with source "Tidal" open a separate activity carrying the track under the extra
     * "ADD_TO_PLAYLIST"; others get a folder fragment in add mode for the track.
     */
    public final void showPlaylistPicker() {
        if (isAttached()) {
            MusicTrack2 currentTrack = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (currentTrack.source.equals("Tidal")) {
                Intent intent = new Intent(getActivity(), TabTidalMgtActivity.class);
                intent.putExtra("ADD_TO_PLAYLIST", currentTrack);
                startActivity(intent);
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                MyMusicFolderFragment folderFragment = new MyMusicFolderFragment();
                folderFragment.enableAddMode();
                folderFragment.setSelectedTrack(currentTrack);
                // Added over the vfrag container rather than replacing it, and put on the back
                // stack, so Back pops the folder page. commitAllowingStateLoss lets the commit go
                // ahead even after the activity saved its state, but that transaction is lost if
                // the state is later restored.
                transaction.add(R.id.vfrag, folderFragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                getActivity();
            }
            optionsDialog.dismiss();
        }
    }

    /**
     * Acts only while row 5 is visible. The chosen track is resolved, checked against the playing
     * track and, if different, handed to the queue chain that starts with QueueLoadCallback.
     */
    public final void appendToQueue() {
        if (isAttached()) {
            if (optionItems.get(5).visible) {
                MusicTrack2 currentTrack = optionsDialog.tracks.get(optionsDialog.selectedIndex);
                String accountId = null;
                // For tracks whose source equals b.b an account id is looked up. When one is
                // found, the track is replaced by PlaybackService.resolveTrack's result, and that
                // result is what gets compared and queued.
                if (currentTrack.source.equals(b.b)) {
                    accountId = AccountUtils.getAccountId(WAApplication.instance);
                }
                if (accountId != null) {
                    currentTrack = PlaybackService.resolveTrack(currentTrack.source, accountId, currentTrack);
                }
                DeviceItem currentDevice = WAApplication.instance.activeDevice;
                // Repeats updateAppendVisibility's device check at tap time. If the device or its
                // media type changed since the menu opened, the unable-to-append message shows and
                // the dialog stays open.
                if (currentDevice != null && (currentDevice.playerStatus.getMediaType().contains("SONGLIST-NETWORK") || currentDevice.playerStatus.getMediaType().contains("SONGLIST-LOCAL"))) {
                    boolean exist = false;
                    MusicTrack2 playingTrack = WAApplication.instance.activeDevice.playerStatus.currentTrack;
                    // Counts as the same track when id, album and artist match, with title not
                    // compared. Example: equal id, album and artist with a different title still
                    // counts as playing.
                    if (playingTrack.id.equals(currentTrack.id) && playingTrack.album.equals(currentTrack.album)) {
                        if (playingTrack.artist.equals(currentTrack.artist)) {
                            exist = true;
                        }
                    }
                    // The playing track is not queued again; only a message shows and the dialog
                    // stays open.
                    if (exist) {
                        WAApplication.instance.showMessage(getActivity(), getString(R.string.txt_msg_play_current));
                    } else {
                        // The loading indicator stays until a queue callback hides it; the dialog
                        // is dismissed before the queue loads.
                        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
                        PlaybackService.browseQueue(new QueueLoadCallback(this, currentTrack));
                        optionsDialog.dismiss();
                    }
                } else {
                    WAApplication.instance.showMessage(getActivity(), getString(R.string.txt_msg_unable_append));
                }
            }
        }
    }

    /**
     * Static and empty, so the dismiss listener's call does nothing.
     */
    public static void onDialogDismissed() {
    }

}
