/*
 * Base page for the music-service screens. It sets up the shared image cache, pushes pages into
 * the vfrag container with slide animations, and runs the menu's play-next action against the
 * speaker's queue. For play-next, setMenuTracks stores the tracks and the picked index in
 * songState. onAppendRequest then checks the playing source, fetches the queue and hands it to
 * TrackAppendCallback, whose chain of callbacks reports back through mainHandler. On an
 * account-changed event that reports a logout, it shows a dialog whose button leads back to the
 * login page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.qobuz.event.DataChangeEvent;
import com.galsaza.model.qobuz.event.DataChangeInfo;
import com.galsaza.model.qobuz.event.DataChangeType;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class QobuzFragment extends BaseContentFragment
{

    public QobuzFragment()
    {
        // Handler() binds to the Looper of the creating thread, so every task the callbacks post
        // to mainHandler runs there.
        mainHandler = new Handler();
        pullListEnabled = true;
        // trackList and its three aliases all refer to one object, so a change made through any
        // name shows through all of them.
        trackList = new org.teleal.cling.support.c.a.a.d.a_2();
        sourceItem = trackList;
        queueInfo = trackList;
        playSource = trackList;
        // Cache limits are byte counts: 0xa00000 for memory and 0x3200000 for disc, with at most
        // 100 cached files.
        ImageLoaderConfiguration imageloaderconfiguration = (new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(WAApplication.instance)).memoryCache(new LruMemoryCache(0xa00000)).memoryCacheSize(0xa00000).discCacheSize(0x3200000).discCacheFileCount(100).build();
        imageLoader.init(imageloaderconfiguration);
    }

    /**
     * Replaces the page in vfrag with fragment and records the step on the back stack, so back
     * returns to the previous page. A null activity does nothing.
     */
    public static void pushFragment(FragmentActivity fragmentactivity, Fragment fragment)
    {
        if (fragmentactivity != null)
        {
            FragmentManager fragmentmanager = fragmentactivity.getSupportFragmentManager();
            if (fragmentmanager != null)
            {
                FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
                // The four animations apply to enter and exit, then to pop enter and pop exit when
                // back undoes this step.
                fragmenttransaction.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);
                if (fragmenttransaction != null)
                {
                    fragmenttransaction.replace(R.id.vfrag, fragment);
                    fragmenttransaction.addToBackStack(null);
                    // Unlike commit, this does not throw after the activity has saved its state,
                    // but the step can then be lost when the activity is restored.
                    fragmenttransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Play-next for the track picked in songState; a disabled item does nothing. The speaker must
     * be playing a song list, meaning its source contains SONGLIST-NETWORK or SONGLIST-LOCAL, or
     * else an unable-to-append message is shown.
     */
    public void onAppendRequest(MenuItem menuitem)
    {
        if (menuitem.enabled)
        {
            // songState must already have been filled by setMenuTracks, since an index outside
            // songs throws.
            MusicTrack2 selectedTrack = songState.songs.get(songState.currentIndex);
            DeviceItem deviceitem = WAApplication.instance.activeDevice;
            if (deviceitem != null && (deviceitem.playerStatus.getSource().contains("SONGLIST-NETWORK") || deviceitem.playerStatus.getSource().contains("SONGLIST-LOCAL")))
            {
                MusicTrack2 playingTrack = WAApplication.instance.activeDevice.playerStatus.currentTrack;
                // A track counts as the one now playing only when uri, title and album all match.
                // For example, the same uri and title with another album still goes on to fetch
                // the queue.
                if (playingTrack.uri.equals(selectedTrack.uri) && playingTrack.title.equals(selectedTrack.title) && playingTrack.album.equals(selectedTrack.album))
                {
                    WAApplication.instance.showMessage(getActivity(), resources.getString(R.string.txt_msg_play_current));
                } else
                {
                    WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
                    // The loading indicator stays up until a callback in the TrackAppend chain
                    // hides it.
                    PlaybackService.fetchQueue(new TrackAppendCallback(this, selectedTrack));
                }
                return;
            } else
            {
                WAApplication.instance.showMessage(getActivity(), resources.getString(R.string.txt_msg_unable_append));
                return;
            }
        } else
        {
            return;
        }
    }

    /**
     * Reached from QobuzLogoutRetryTask on mainHandler. The dialog has an empty title and one
     * button, which LogoutClickListener handles.
     */
    static void showLogoutDialog(QobuzFragment fragment)
    {
        QobuzDialogs.showDialog(fragment.getActivity(), "",
                WAApplication.instance.getResources().getString(R.string.Qobuz_account_has_logout),
                WAApplication.instance.getResources().getString(R.string.ihr_got_it),
                new LogoutClickListener(fragment));
    }

    /**
     * Called by EnterAnimationListener when an enter animation ends; pages override it to act at
     * that point.
     */
    protected void onEnterAnimationDone()
    {
    }

    @Override
    protected final int getLoadingImageRes()
    {
        return R.drawable.global_images;
    }

    @Override
    protected final int getEmptyImageRes()
    {
        return R.drawable.global_images;
    }

    @Override
    protected final int getFailImageRes()
    {
        return R.drawable.global_images;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // resources is taken from the application, not the activity, and the TrackAppend callbacks
        // read their message strings through it.
        resources = WAApplication.instance.getResources();
        super.onCreate(bundle);
        // menuPopup and optionsPopup hold the same popup under two names.
        menuPopup = new QobuzOptionsPopup(getActivity());
        optionsPopup = menuPopup;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (gridView != null)
        {
            // With both pause flags false, images keep loading while the view scrolls or flings.
            gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
        }
        if (listView != null)
        {
            listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
        }
        if (pullGridView != null)
        {
            pullGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
            pullGridView.setMode(p.BOTH);
            pullGridView.setJustScrolling(true);
        }
        // pullListEnabled starts true; a page that clears it keeps its own scroll listener and
        // mode on pullListView.
        if (pullListView != null && pullListEnabled)
        {
            pullListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
            pullListView.setMode(p.BOTH);
            pullListView.setJustScrolling(true);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation animation;
        // A nextAnim of 0 means no animation resource was set for this transaction, so the
        // superclass decides.
        if (nextAnim == 0)
        {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        } else
        {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // Only entering animations get the listener; exit animations are returned unchanged.
            if (enter && animation != null)
            {
                animation.setAnimationListener(new EnterAnimationListener(this));
                return animation;
            }
        }
        return animation;
    }

    @Override
    public void update(Observable observable, Object obj)
    {
        super.update(observable, obj);
        if (obj instanceof DataChangeEvent)
        {
            DataChangeEvent datachangeevent = (DataChangeEvent)obj;
            // Only account changes are handled here; every other event is left to the superclass.
            if (datachangeevent.getType() == DataChangeType.ACCOUNT_CHANGED)
            {
                DataChangeInfo datachangeinfo = datachangeevent.getInfo();
                // ignoreNextUpdate is static, so it is shared by every page. The first account
                // change that any page sees clears the flag and is otherwise ignored.
                if (ignoreNextUpdate)
                {
                    ignoreNextUpdate = false;
                } else
                if (!datachangeinfo.loggedIn)
                {
                    // The logout dialog is posted rather than shown at once, so it opens on
                    // mainHandler's thread.
                    mainHandler.post(new QobuzLogoutRetryTask(this));
                    return;
                }
            }
        }
    }

    /** Pushes a page, as pushFragment does. */
    public static void showFragment(FragmentActivity fragmentactivity, Fragment fragment)
    {
        pushFragment(fragmentactivity, fragment);
    }

    /** The menu items of the options menu; a page fills them in buildMenuItems or buildOptionMenu. */
    public void buildMenuItems()
    {
    }

    public void buildOptionMenu()
    {
        buildMenuItems();
    }

    /** Shows the options menu over parent; a page with a menu fills it. */
    protected void showMenu(View parent)
    {
        showOptionsMenu(parent);
    }

    protected void showOptionsMenu(View parent)
    {
    }

    /** Whether the options menu may be built: while the page has its activity. */
    public boolean isMenuEnabled()
    {
        return isAttached();
    }

    public boolean isPageActive()
    {
        return isMenuEnabled();
    }

    public boolean canShowMenu()
    {
        return isMenuEnabled();
    }

    /** The tracks that the options menu acts on, and the one picked. */
    public void setMenuTracks(List<MusicTrack2> tracks, int index)
    {
        // onAppendRequest reads both values, so they must be set before the menu's play-next runs.
        songState.songs = tracks;
        songState.currentIndex = index;
    }

    public void prepareMenuTracks(List<MusicTrack2> tracks, int index)
    {
        setMenuTracks(tracks, index);
    }

    /** The menu's "play next": appends the picked track to the queue that plays, or plays it there. */
    public void handleMenuItem(MenuItem menuitem)
    {
        onAppendRequest(menuitem);
    }

    public void playNext(MenuItem menuitem)
    {
        onAppendRequest(menuitem);
    }

    /** Saves the list to one of the speaker's preset keys, through the presets popup. */
    public void savePreset(PlayRequest request)
    {
        addToPreset(request);
    }

    public void showPresetDialog(PlayRequest request)
    {
        addToPreset(request);
    }

    /** Called when the page is hidden; pages that hold a menu or list override it. */
    public void onHidden()
    {
    }

    /** Loads what the page shows; pages that load at once override it. */
    public void initData()
    {
    }

    /**
     * Lets the append callbacks move error handling back to the thread that built the fragment.
     */
    Handler mainHandler;
    public List<MenuItem> menuItems = new ArrayList<MenuItem>();
    /** Set while the options menu waits for its data; the answer is dropped otherwise. */
    public boolean menuRequested;
    public QobuzOptionsPopup menuPopup;
    public QobuzOptionsPopup optionsPopup;
    public SongState songState = new SongState();
    /** The queue that plays on the speaker, as its tracks were last read. */
    public List<MusicTrack2> playlist = new ArrayList<MusicTrack2>();
    /** The play-next request (trackList) under the names the pages use. */
    public org.teleal.cling.support.c.a.a.d.a_2 sourceItem;
    public org.teleal.cling.support.c.a.a.d.a_2 queueInfo;
    public org.teleal.cling.support.c.a.a.d.a_2 playSource;
    protected GridView gridView;
    protected ListView listView;
    public PTRGridView pullGridView;
    public boolean pullListEnabled;
    public PTRListView pullListView;
    Resources resources;
    public org.teleal.cling.support.c.a.a.d.a_2 trackList;
    /**
     * update consumes this flag once and resets it to false.
     */
    public static boolean ignoreNextUpdate = false;

}
