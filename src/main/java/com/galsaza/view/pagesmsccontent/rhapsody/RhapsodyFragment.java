/*
 * Base fragment for the Rhapsody pages. Its lifecycle hooks log each stage, pause and resume Glide
 * requests, and set up the list, grid and scroll views that a subclass assigns. Each popup menu
 * action reads the selected item from optionsDialog and casts it to StationConverter. It then
 * passes an id to MusicApi or PlaybackService along with a callback object built on this fragment,
 * and closes the menu. The update*State methods compare an item with lists cached by MusicApi and
 * switch fixed rows of optionItems on or off. Timed work goes through the shared handler, and
 * onPause drops whatever is still pending.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PTRScrollView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.action.music.SessionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.notify.event.AppEvent;
import com.galsaza.model.notify.event.EventPayload;
import com.galsaza.model.notify.event.EventType;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * Base for the Rhapsody content pages. It holds the pull-to-refresh views that subclasses may set,
 * keeps image loading paused while the page is hidden, and routes popup menu actions to MusicApi
 * or PlaybackService. Every menu action works on optionsDialog.tracks at optionsDialog.selectedIndex, so it
 * must run while the menu still holds that selection.
 */
public class RhapsodyFragment extends BaseContentFragment
{
    /**
     * Simple name of the concrete subclass, computed for each instance.
     */
    protected final String logTag = getClass().getSimpleName();
    /**
     * Filled from the application's resources in onCreate, only while still null.
     */
    protected Resources resources12;
    protected PTRListView ptrListView;
    protected PTRGridView ptrGridView;
    protected ListView listView;
    protected PTRScrollView ptrScrollView;

    /**
     * Created when the fragment is constructed, so posted runnables run on that thread. onPause
     * removes all of its pending callbacks.
     */
    protected Handler handler = new Handler();
    boolean resumed = false;
    /**
     * Scroll offset of ptrScrollView's inner view, recorded at each onPause.
     */
    int savedScrollY = 0;
    /**
     * Only one upgrade dialog is held at a time. showUpgradeDialogIfNeeded closes a showing one
     * before building the next, and dismissDialogs drops it.
     */
    MessageDialog2 upgradeDialog = null;
    protected GridView gridView;


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onActivityCreated");
        if(ptrScrollView!=null)
        {
            // Posted rather than run at once, so the scroll happens after this callback returns.
            // It uses the same 20-pixel offset that onResume smooth-scrolls to.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ptrScrollView.getRefreshableView().scrollTo(0, 20);
                }
            });

        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onCreate");
        super.onCreate(savedInstanceState);
        if (resources12 == null)
            resources12 = WAApplication.instance.getResources();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int animResId)
    {
        // A resource id of 0 means no custom animation was set, so the default from the superclass
        // is used.
        if (animResId == 0)
            return super.onCreateAnimation(transit, enter, animResId);
        else
        {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), animResId);

            // Only the frag_left_in enter animation gets the listener. replaceContentFragment uses
            // it as the enter animation, so a page pushed that way receives onEnterAnimationEnd.
            // Going back uses frag_right_in, so a page shown by Back never gets the call.
            if (enter && anim != null && animResId == R.anim.frag_left_in)
            {
                anim.setAnimationListener(new FragmentAnimationListener(this));
            }

            return anim;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onDestroy");
        // Closes a still-showing option menu so it does not outlive the fragment.
        if (optionsDialog != null && optionsDialog.isShowing())
            optionsDialog.dismiss();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onDestroyView");
        // Glide.get returns the app-wide Glide instance, so destroying any page's view clears the
        // memory cache of images shared by every page.
        Glide.get(getContext()).clearMemory();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onDetach");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onPause");
        // Drops every pending runnable on handler, such as the timed hide of a loading indicator
        // and the delayed reload, so none of them runs while the page is paused.
        handler.removeCallbacksAndMessages(null);
        // Paired with resumeRequests at the end of onResume.
        Glide.with(this).pauseRequests();
        if(ptrScrollView!=null)
        {
            savedScrollY = ptrScrollView.getRefreshableView().getScrollY();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onResume");
        // Scroll listeners are installed on each resume and replace any listener already set on
        // these views. The PauseOnScrollListener flags are pauseOnScroll=false and
        // pauseOnFling=false, so the ImageLoader is paused in neither case.
        if(gridView!=null)
        {
            gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
        }
        if(listView!=null)
        {
            listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
        }
        if(ptrGridView != null)
        {
            ptrGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
            ptrGridView.setMode(p.BOTH);
            ptrGridView.setJustScrolling(true);
        }

        if(ptrListView != null)
        {
            ptrListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
            ptrListView.setMode(p.BOTH);
            ptrListView.setJustScrolling(true);
            ptrListView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
            ptrListView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
        }

        if(ptrScrollView != null)
        {
            ptrScrollView.setMode(p.BOTH);
            ptrScrollView.setJustScrolling(true);
            // Runs on every resume and moves to offset 20 whatever scroll position was saved in
            // onPause.
            ptrScrollView.getRefreshableView().smoothScrollTo(0, 20);
        }

        // Set on each resume; this class never clears it.
        resumed = true;

        Glide.with(this).resumeRequests();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onStart");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Log.i("RHAPSODY",getClass().getSimpleName()+"  onViewCreated");
    }

    /**
     * Final, so every Rhapsody page reports mode 1 to BaseContentFragment.
     */
    @Override
    protected final int getMode()
    {
        return 1;
    }

    /*
    Common click operations handling within song and station view
     */

    protected void onTrackSelected(Track track, int position)
    {

    }

    /**
     * Empty hook; subclasses override it to react when this Station is picked.
     */
    protected void onAlbumSelected(Station station)
    {

    }

    /**
     * Empty hook; subclasses override it to react when this Album is picked.
     */
    protected void onArtistSelected(Album album)
    {

    }

    /**
     * Looks for album.id among MusicApi.getStations() and shows row 11 or row 12 to match. An
     * empty or null list shows row 11 and hides row 12. For example, with cached ids "a" and "b"
     * and album.id "b", the match hides row 11 and shows row 12. album must be non-null whenever
     * the list is non-empty.
     */
    protected final void updateAlbumMenuState(Station album)
    {
        List<Station> albums = MusicApi.getStations();
        boolean b3_enable, b4_enable;

        if (albums == null || albums.size() == 0)
        {
            b3_enable = true;
            b4_enable = false;
        }
        else
        {
            boolean isFavorite = false;

            for (int i = 0; i < albums.size(); i++)
                if (albums.get(i).id.equals(album.id))
                {
                    isFavorite = true;
                    break;
                }

            b3_enable = !isFavorite;
            b4_enable = isFavorite;
        }

        // optionItems is touched only when the menu is ready, but the station list is scanned either
        // way.
        if (isAttached())
            optionItems.get(11).visible = b3_enable;
        if (isAttached())
            optionItems.get(12).visible = b4_enable;
    }

    /**
     * Does the same as updateAlbumMenuState, but matches album.id against
     * MusicApi.getLibraryAlbums() and drives rows 13 and 14. Row 13 shows when there is no match
     * or the list is empty; row 14 shows on a match.
     */
    protected final void updateArtistMenuState(Album album)
    {
        List<Album> albums = MusicApi.getLibraryAlbums();
        boolean b3_enable, b4_enable;

        if (albums == null || albums.size() == 0)
        {
            b3_enable = true;
            b4_enable = false;
        }
        else
        {
            boolean isFavorite = false;

            for (int i = 0; i < albums.size(); i++)
                if (albums.get(i).id.equals(album.id))
                {
                    isFavorite = true;
                    break;
                }

            b3_enable = !isFavorite;
            b4_enable = isFavorite;
        }

        if (isAttached())
            optionItems.get(13).visible = b3_enable;
        if (isAttached())
            optionItems.get(14).visible = b4_enable;
    }

    /**
     * Row 6 is always made visible. It is enabled only when the active device's track source
     * contains SONGLIST-NETWORK or SONGLIST-LOCAL, the same test playCurrentTrack uses before it
     * plays anything. dev.playerStatus must be non-null when a device is set.
     */
    protected final void updatePlayableState()
    {
        if (isAttached())
            optionItems.get(6).visible = true;
        DeviceItem dev = WAApplication.instance.activeDevice;
        if (dev != null &&
            (dev.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") ||
             dev.playerStatus.getTrackSource().contains("SONGLIST-LOCAL")))
        {
            if (isAttached())
                optionItems.get(6).enabled = true;
        }
        else if (isAttached())
            optionItems.get(6).enabled = false;
    }

    /**
     * Matches track.id against MusicApi.getLibraryTracks(). Row 4 shows when the track is absent
     * or the list is empty or null; row 5 shows when the track is found.
     */
    protected final void updateTrackMenuState(Track track)
    {
        List<Track> tracks = MusicApi.getLibraryTracks();
        boolean b5_enable, b6_enable;

        if (tracks == null || tracks.size() == 0)
        {
            b5_enable = true;
            b6_enable = false;
        }
        else
        {
            boolean isFavorite = false;

            for (int i = 0; i < tracks.size(); i++)
                if (tracks.get(i).id.equals(track.id))
                {
                    isFavorite = true;
                    break;
                }

            b5_enable = !isFavorite;
            b6_enable = isFavorite;
        }

        if (isAttached())
            optionItems.get(4).visible = b5_enable;
        if (isAttached())
            optionItems.get(5).visible = b6_enable;
    }

    /**
     * Matches track.id against MusicApi.getFavoriteTracks() and drives rows 7 and 8. Row 7 shows
     * when there is no match or no list; row 8 shows on a match.
     */
    protected final void updateTrackPlaylistState(Track track)
    {
        List<Track> tracks = MusicApi.getFavoriteTracks();
        boolean b7_enable, b8_enable;

        if (tracks == null || tracks.size() == 0)
        {
            b7_enable = true;
            b8_enable = false;
        }
        else
        {
            boolean isFavorite = false;

            for (int i = 0; i < tracks.size(); i++)
                if (tracks.get(i).id.equals(track.id))
                {
                    isFavorite = true;
                    break;
                }

            b7_enable = !isFavorite;
            b8_enable = isFavorite;
        }

        if (isAttached())
            optionItems.get(7).visible = b7_enable;
        if (isAttached())
            optionItems.get(8).visible = b8_enable;
    }

    /**
     * timeout is in milliseconds. The HideLoadingRunnable is dropped if onPause runs first.
     */
    protected final void showLoadingMessage(String message, long timeout)
    {
        WAApplication.instance.showLoading(getActivity(), true, message);
        handler.postDelayed(new HideLoadingRunnable(this), timeout);
    }

    protected void dismissDialogs()
    {
        // optionsDialog is only dismissed and kept; upgradeDialog is also set to null after it is
        // dismissed.
        if (optionsDialog != null && optionsDialog.isShowing())
            optionsDialog.dismiss();
        if (upgradeDialog != null && upgradeDialog.isShowing())
        {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    /*
    Common actions upon pop up menu selection
     */

    @Override
    public final void playCurrentTrack()
    {
        // optionsDialog must be non-null, and selectedIndex must be a valid position in its
        // tracks, otherwise the get below throws. Playback is tried only on a song-list source.
        // Items that are not StationConverter just close the menu.
        if (isAttached())
        {
            DeviceItem dev = WAApplication.instance.activeDevice;
            if (dev != null && (dev.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") || dev.playerStatus.getTrackSource().contains("SONGLIST-LOCAL")))
            {
                MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
                if (item instanceof StationConverter)
                {
                    // Reads activeDevice again instead of using dev, so it relies on the device
                    // being unchanged since the check above.
                    MusicTrack2 currentAlbum = WAApplication.instance.activeDevice.playerStatus.currentAlbum;
                    StationConverter station = (StationConverter) item;
                    // The selection counts as already playing only when title, artist and album
                    // name all match. A missing current item or field counts as no match.
                    if (currentAlbum != null &&
                        currentAlbum.title != null && currentAlbum.title.equals(station.title) &&
                        currentAlbum.artist != null && currentAlbum.artist.equals(station.artist) &&
                        currentAlbum.albumName != null && currentAlbum.albumName.equals(station.albumName))
                    {
                        WAApplication.instance.showMessage(getActivity(), getString(R.string.the_music_is_playing));
                        if (optionsDialog != null && optionsDialog.isShowing())
                            optionsDialog.dismiss();
                    }
                    else
                    {
                        // The loading indicator is shown before loadQueue starts.
                        // QueueLoadCallback receives both the raw item and its StationConverter
                        // view.
                        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
                        PlaybackService.loadQueue(new QueueLoadCallback(this, item, station));
                        if (optionsDialog != null && optionsDialog.isShowing())
                            optionsDialog.dismiss();
                    }
                }
                else
                {
                    if (optionsDialog != null && optionsDialog.isShowing())
                        optionsDialog.dismiss();
                }
            }
            else
            {
                // The source is not a network or local song list, so the user gets a message and
                // the menu closes.
                WAApplication.instance.showMessage(getActivity(), getString(R.string.unable_to_complete_this_operation));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Adds the selected track's id to the library with MusicApi.addLibraryTrack;
     * AddToLibraryHandler receives the result. The menu closes right away without waiting for it.
     */
    @Override
    public final void addTrackToFavorites()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;
                MusicApi.addLibraryTrack(station.track.id, new AddToLibraryHandler(this, station));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Removes the selected track's id from the library with MusicApi.removeLibraryTrack, and
     * AddToQueueHandler receives the result.
     */
    @Override
    public final void removeTrackFromFavorites()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;
                MusicApi.removeLibraryTrack(station.track.id, new AddToQueueHandler(this, station));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Not final, unlike most menu actions, so subclasses may replace it. It opens
     * RhapsodyMyPlaylistsFragment in mode 1 for the selected track.
     */
    @Override
    public void addTrackToPlaylist()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                RhapsodyMyPlaylistsFragment fragment = new RhapsodyMyPlaylistsFragment();
                fragment.setMode(1, station.track, null);

                replaceContentFragment(getActivity(), fragment);

                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Passes the activity and the selected track's id to MusicApi.addTrackToFavorites, and
     * FavoriteAddHandler receives the result.
     */
    @Override
    public final void favoriteTrack()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                MusicApi.addTrackToFavorites(getActivity(), station.track.id, new FavoriteAddHandler(this, station));

                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Pushes a RhapsodyAlbumFragment for the selected track's album, using the animated,
     * back-stacked replace.
     */
    @Override
    public final void openArtistPage()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
                fragment.setAlbum(station.track.album);

                replaceContentFragment(getActivity(), fragment);

                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    @Override
    public final void createStationFromTrack()
    {
        // When the upgrade dialog is shown, the method returns before reading the selection and
        // leaves the option menu open.
        if (isAttached())
        {
            if (showUpgradeDialogIfNeeded())
                return;

            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                Track song = station.track;
                // Example: a track named "Hello" gives a request titled "Hello Station". The track
                // id is put into the stations path through String.format.
                org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
                request.b = song.name + " Station";
                request.c = "Rhapsody";
                request.d = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", song.id);
                request.j = false;

                // playSongList receives a one-element list holding a new, empty MusicTrack2 and
                // start index 0.
                List<MusicTrack2> simulatedTracks = Arrays.asList(new MusicTrack2());

                PlaybackService.playSongList(request, simulatedTracks, 0);

                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();

                // Expands the play panel and shows a loading indicator that HideProgressRunnable
                // hides after 4000 ms.
                showLoadingDialog2();
            }
        }
    }

    /**
     * Calls MusicApi.removeFavorite with the selected track's id; RefreshAfterAddHandler receives
     * the result.
     */
    @Override
    public final void followArtist()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                MusicApi.removeFavorite(station.track.id, new RefreshAfterAddHandler(this, station));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Uses station.station.id rather than the track id, passing it to MusicApi.addStation with
     * MyStationsAddHandler. The item's station field must be set.
     */
    @Override
    public final void rateTrackUp()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                MusicApi.addStation(station.station.id, new MyStationsAddHandler(this, station));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Passes station.station.id to MusicApi.removeStation; MyStationsRefreshHandler receives the
     * result.
     */
    @Override
    public final void rateTrackDown()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;

                MusicApi.removeStation(station.station.id, new MyStationsRefreshHandler(this, station));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Adds the selected track's album id to the library with MusicApi.addLibraryAlbum.
     * ResetHandler gets only this fragment, not the item.
     */
    @Override
    public final void shareTrack() {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;
                MusicApi.addLibraryAlbum(station.track.album.id, new ResetHandler(this));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Removes the selected track's album id from the library with MusicApi.removeLibraryAlbum;
     * ResetAndAddHandler receives the result.
     */
    @Override
    public final void unshareTrack()
    {
        if (isAttached())
        {
            MusicTrack2 item = optionsDialog.tracks.get(optionsDialog.selectedIndex);
            if (item != null && item instanceof StationConverter)
            {
                StationConverter station = (StationConverter) item;
                MusicApi.removeLibraryAlbum(station.track.album.id, new ResetAndAddHandler(this, station));
                if (optionsDialog != null && optionsDialog.isShowing())
                    optionsDialog.dismiss();
            }
        }
    }

    /**
     * Empty hook, called through FragmentAnimationListener once a frag_left_in enter animation
     * ends.
     */
    protected void onEnterAnimationEnd()
    {

    }

    /** The tracks that the option menu acts on, and the one at position that it opens for. */
    public final void showItems(List<? extends MusicTrack2> items, int position)
    {
        // The copy turns a list of any MusicTrack2 subtype into a List<MusicTrack2>, and later
        // changes to the caller's list do not reach the menu.
        setTrackList(new java.util.ArrayList<MusicTrack2>(items), position);
    }

    /** Shows the page's data again; pages with data of their own override it. */
    public void updateViews()
    {
    }

    /** Sets the page's title from what it lists; pages with a title of their own override it. */
    public void updateHeaderTitle()
    {
    }

    /** Hides the option menu's rows at these positions. */
    public final void hideOptionItems(int... positions)
    {
        // Does nothing before the menu is ready, and does nothing for an empty argument list. A
        // position outside optionItems throws.
        if (isAttached())
        {
            for (int position : positions)
                optionItems.get(position).visible = false;
        }
    }

    /** Opens the play panel, where the speaker's track shows. */
    public final void openNowPlaying()
    {
        // The host activity must be a MusicContentPagersActivity, or the cast throws
        // ClassCastException.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
    }

    protected final void refreshAfterDelay()
    {
        // Reloads after 2000 ms through ReloadQueueRunnable; this is dropped if the page pauses
        // first.
        handler.postDelayed(new ReloadQueueRunnable(this), 2000L);
    }

    protected final void showLoadingDialog2()
    {
        // Same panel expansion as openNowPlaying, followed by a loading indicator that is hidden
        // after 4000 ms unless onPause drops the runnable.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
        WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources().getString(R.string.loading));
        handler.postDelayed(new HideProgressRunnable(this), 4000L);
    }

    @Override
    public void update(Observable observable, Object data)
    {
        super.update(observable, data);

        // Reacts only to an AppEvent of type LOGOUT whose payload says loggedIn is false; any
        // other data is handled by the superclass alone. The payload must be non-null.
        if (data instanceof AppEvent)
        {
            AppEvent event = (AppEvent) data;
            if (event.getType() == EventType.LOGOUT)
            {
                EventPayload payload = event.getPayload();
                Log.i("RHAPSODY", "RHAPSODY logout update：" + payload.loggedIn);

                // Posted so the refresh runs on the handler's thread rather than the thread that
                // delivered the notification.
                if (!payload.loggedIn)
                    handler.post(new RefreshPlaylistRunnable(this));
            }
        }
    }

    /*
    Helper methods
     */

    protected final boolean showUpgradeDialogIfNeeded()
    {
        // Returns true, and shows the dialog, when the account is limited or its state contains
        // EXPIRED in any letter case. For example, a state of "Expired" becomes "EXPIRED" and
        // matches. state must be non-null.
        SessionManager.init();
        AccountInfo accountInfo = SessionManager.getAccountInfo();

        if (accountInfo.limited || accountInfo.state.toUpperCase().contains("EXPIRED"))
        {
            // A dialog that is still showing is closed first, so two upgrade dialogs never stack.
            if (upgradeDialog != null && upgradeDialog.isShowing())
            {
                upgradeDialog.dismiss();
                upgradeDialog = null;
            }

            upgradeDialog = new MessageDialog2(getActivity(), R.style.CustomDialog);
            upgradeDialog.show();
            // After show(), the title is allowed to wrap and gets px10 margins on both sides.
            upgradeDialog.title.setSingleLine(false);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upgradeDialog.title.getLayoutParams();
            params.leftMargin = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10);
            params.rightMargin = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10);
            upgradeDialog.title.setLayoutParams(params);

            upgradeDialog.setTitle(WAApplication.instance.getResources().getString(R.string.upgrade_today_for_unlimited_access_to_endless_music));
            upgradeDialog.setMessage(WAApplication.instance.getResources().getString(R.string.unlimited_access_to_millions_of_songs));
            upgradeDialog.setCancelText(WAApplication.instance.getResources().getString(R.string.not_right_now));
            upgradeDialog.setOptionText(WAApplication.instance.getResources().getString(R.string.upgrade));
            upgradeDialog.setTwoButtonMode(true);
            upgradeDialog.setCanceledOnTouchOutside(false);
            // AccountDialogListener handles the two buttons; tapping outside cannot cancel the
            // dialog.
            upgradeDialog.setCallback(new AccountDialogListener(this));

            return true;
        }

        return false;
    }

    /**
     * Refetches library tracks with no callback, passing 999, 0, null and false.
     */
    protected static void refreshSongList()
    {
        MusicApi.fetchLibraryTracks(999, 0, null, false);
    }

    /**
     * Refetches the station list with no callback, so it only refreshes the cache that
     * MusicApi.getStations() returns.
     */
    protected static void clearQueue()
    {
        MusicApi.fetchStations(null);
    }

    /**
     * Refetches library albums with no callback; updateArtistMenuState reads the refreshed cache.
     */
    protected static void loadFavorites()
    {
        MusicApi.fetchLibraryAlbums(null, false);
    }

    public static void replaceContentFragment(FragmentActivity ctx, Fragment fragment)
    {
        // A null activity, or an activity without a fragment manager, makes the call a no-op.
        if (ctx == null)
            return;
        FragmentManager fm = ctx.getSupportFragmentManager();
        if (fm == null)
            return;
        FragmentTransaction transaction = fm.beginTransaction();
        // The enter animation frag_left_in is what triggers onEnterAnimationEnd in the new page.
        // frag_right_in and frag_right_out play when Back pops it.
        transaction.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);
        if (transaction != null)
        {
            transaction.replace(R.id.vfrag, fragment);
            // Putting the transaction on the back stack lets Back return to the page that was
            // replaced in R.id.vfrag.
            transaction.addToBackStack(null);
            // Commits even after the activity has saved its state, where commit() would throw. The
            // transaction can then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Returns true only if an active device exists, its source name contains "Rhapsody", and its
     * current item is a StationConverter whose stationId is not "0" and equals sid. For example,
     * stationId "0" gives false even when sid is "0".
     */
    protected static boolean isPlayingStation(String sid)
    {
        DeviceItem item = WAApplication.instance.activeDevice;

        if (item == null)
            return false;

        PlayerStatus status = item.playerStatus;

        if (!status.getSourceName().contains("Rhapsody"))
            return false;

        if (status.currentAlbum instanceof StationConverter)
        {
            StationConverter station = (StationConverter) status.currentAlbum;
            // status and stationId must be non-null; a null currentAlbum fails the instanceof test
            // above.
            if (station != null && !station.stationId.equals("0") && station.stationId.equals(sid))
                return true;
            else
                return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Both views are looked up inside view. If the empty layout is missing, nothing changes.
     */
    protected static void showEmptyView(View view, boolean isEmpty, String message)
    {
        RelativeLayout emptyLayout = (RelativeLayout) view.findViewById(R.id.emtpy_layout);
        if (emptyLayout != null)
        {
            emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            TextView emptyTextView = (TextView) view.findViewById(R.id.emtpy_textview);
            // The text is replaced only when StringUtils.isEmpty rejects message; otherwise the
            // text view keeps what it showed before.
            if (emptyTextView != null)
                if (!StringUtils.isEmpty(message))
                    emptyTextView.setText(message);
        }
    }
}
