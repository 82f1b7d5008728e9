/*
 * Shows the stored favorite tracks as a list under a banner header with a play button, and keeps
 * the empty state, play icon and banner in step with the store and the active device. onCreate
 * makes the banner loader, and onCreateView inflates the layout and wires views through initViews
 * and applyTheme. onActivityCreated then fills the list through loadFavorites. Later refreshes
 * come from onResumeRefresh and from observer updates, which post a RefreshTask to handler; that
 * task calls loadFavorites again. Small listener classes hold this fragment and call back into its
 * package-level fields and methods, and the AppConfig.retryHandler flag picks which empty-state
 * views are used.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.adapter.SongListMode;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.ActivityCleaner;
import com.galsaza.utils.ImageGetterFactory;

import app.AppConfig;

import java.util.Observable;

/**
 * Every method that reads favorites asks musicStore for the list under the same key string, so a
 * change to that key must be made everywhere it appears.
 */
public final class FavoriteFragment extends com.galsaza.view.pagesmsccontent.BaseMusicFragment
{

    Button backButton;
    TextView emptyTextView;
    TextView titleView;
    Button moreButton;
    ListView listView;
    TextView emptyTipView;
    TextView emptyTipView2;
    /**
     * updatePlayButton and refreshList check it for null before touching the header icon or the
     * list visibility.
     */
    View headerView;
    ImageView headerCoverView;
    ImageView playView;
    ImageView presetView;
    /**
     * Set from a string resource in initViews; PlayAllListener copies it into its PlayRequest.
     */
    String title;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that constructed the
     * fragment; update posts reloads to it.
     */
    Handler handler;
    private Resources resources;
    /**
     * Created in onCreate with a screen-wide size; refreshList loads the banner through it, and
     * onPause cancels loads once it exists.
     */
    ImageLoader2 bannerLoader;

    public FavoriteFragment()
    {
        emptyTextView = null;
        headerView = null;
        headerCoverView = null;
        playView = null;
        presetView = null;
        title = "";
        handler = new Handler();
        resources = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = layoutinflater.inflate(R.layout.frag_menu_favorite, null);
        initViews();
        moreButton.setOnClickListener(new EmptyClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        // applyTheme must run after initViews because it reads presetView, backButton,
        // emptyTextView and resources, which initViews sets.
        applyTheme();
        return rootView;
    }

    @Override
    public final void initViews()
    {
        // Resources come from the application instance, not the activity, so they are available
        // before any activity lookup.
        resources = WAApplication.instance.getResources();
        listView = (ListView) rootView.findViewById(R.id.vlist);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        emptyTextView = (TextView) rootView.findViewById(R.id.id_lable_empty);
        title = getString(R.string.title_favourite);
        titleView.setText(title.toUpperCase());
        moreButton.setVisibility(View.INVISIBLE);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout, null);
        // The header is as wide as the screen and two fifths of it tall. For a 1080 px width that
        // is 1080 * 2 / 5 = 432 px, and integer division drops any remainder.
        headerView.setLayoutParams(new android.widget.AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
        headerCoverView = (ImageView) headerView.findViewById(R.id.vhead_favorite_bg);
        playView = (ImageView) headerView.findViewById(R.id.vplay);
        presetView = (ImageView) headerView.findViewById(R.id.vpreset);
        emptyTipView = (TextView) rootView.findViewById(R.id.emtpy_textview_tip2);
        // Two text resources are joined around an inline img tag and parsed as HTML. The
        // ImageGetter from ImageGetterFactory turns the tag's source into a drawable shown inside
        // the tip text.
        emptyTipView.setText(Html.fromHtml((new StringBuilder()).append(WAApplication.instance.getString(R.string.favorites_txt_001)).append(" <img src='2130838714'/> ").append(WAApplication.instance.getString(R.string.favorites_txt_002)).toString(), ImageGetterFactory.create(getActivity()), null));
        emptyTipView2 = (TextView) rootView.findViewById(R.id.emtpy_textview_tip3);
        emptyTipView2.setText(Html.fromHtml((new StringBuilder()).append(WAApplication.instance.getString(R.string.favorites_txt_003)).append(" <img src='2130838715'/> ").append(WAApplication.instance.getString(R.string.favorites_txt_004)).toString(), ImageGetterFactory.create(getActivity()), null));
        playView.setOnClickListener(new PlayButtonListener(this));
        presetView.setOnClickListener(new PlayAllListener(this));
        // The header is added before any adapter is set. Once loadFavorites sets one, ListView
        // wraps it in a HeaderViewListAdapter, which is why onResumeRefresh and
        // PlayFromPositionListener unwrap it.
        listView.addHeaderView(headerView);
        // With retryHandler the placeholder goes into the emtpy_textview view found by id, each
        // lookup checked for null; otherwise it goes into emptyTextView.
        if (AppConfig.retryHandler)
        {
            if (rootView != null)
            {
                View view = rootView.findViewById(R.id.emtpy_textview);
                if (view != null)
                {
                    ((TextView) view).setText(R.string.empty_place_holder);
                }
            }
        } else
        {
            emptyTextView.setText(resources.getString(R.string.empty_place_holder));
        }
    }

    @Override
    public final void bindListeners()
    {
        // Sets the same two listeners that onCreateView already sets; calling it replaces them
        // with fresh instances bound to this fragment.
        moreButton.setOnClickListener(new EmptyClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void applyTheme()
    {
        // presetView is hidden before the branch, so it is hidden in both themes.
        presetView.setVisibility(View.GONE);
        RelativeLayout relativelayout = (RelativeLayout) rootView.findViewById(R.id.vcontent);
        // With retryHandler only the back button background changes, and the early return skips
        // the content background colours and the white empty text.
        if (AppConfig.retryHandler)
        {
            backButton.setBackgroundResource(R.drawable.global_deviceaddflow_back_default);
            return;
        } else
        {
            relativelayout.setBackgroundColor(resources.getColor(R.color.content_bg));
            rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
            emptyTextView.setTextColor(resources.getColor(R.color.white));
            return;
        }
    }

    /**
     * Rebuilds the list. refreshList first syncs the empty state, icon and banner, then a new
     * SongListAdapter2 in favorites mode is filled with the stored tracks and given the more-menu
     * and item listeners. The listView null check makes calls that come before initViews do
     * nothing.
     */
    public final void loadFavorites()
    {
        if (listView != null)
        {
            refreshList();
            java.util.List list = musicStore.getList("@Favorite5_@_2_@_0Default");
            if (list.size() == 0)
            {
                if (AppConfig.retryHandler)
                {
                    setEmptyVisible(rootView, true);
                } else
                {
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            } else
            if (AppConfig.retryHandler)
            {
                setEmptyVisible(rootView, false);
            } else
            {
                emptyTextView.setVisibility(View.GONE);
            }
            SongListAdapter2 songlistadapter2 = new SongListAdapter2(getActivity());
            songlistadapter2.setDisplayMode(SongListMode.FAVORITES);
            songlistadapter2.setTracks(list);
            songlistadapter2.setMoreListener(new QueueItemClickListener(this));
            songlistadapter2.setItemListener(new PlayFromPositionListener(this));
            listView.setAdapter(songlistadapter2);
            // notifyDataSetChanged and postInvalidate request a redraw; postInvalidate may be
            // called from any thread.
            songlistadapter2.notifyDataSetChanged();
            listView.postInvalidate();
        }
    }

    /**
     * Syncs the empty state, play icon and banner with the stored favorites. If there are tracks
     * but no active device, it shows the list and returns before changing the banner.
     */
    private void refreshList()
    {
        java.util.List list = musicStore.getList("@Favorite5_@_2_@_0Default");
        if (list.size() == 0)
        {
            if (AppConfig.retryHandler)
            {
                setEmptyVisible(rootView, true);
            } else
            {
                emptyTextView.setVisibility(View.VISIBLE);
            }
        } else
        if (AppConfig.retryHandler)
        {
            setEmptyVisible(rootView, false);
        } else
        {
            emptyTextView.setVisibility(View.GONE);
        }
        // Second branch on the same size. With tracks the list is shown, and without an active
        // device nothing else changes.
        if (list.size() > 0)
        {
            listView.setVisibility(View.VISIBLE);
            DeviceItem deviceitem = WAApplication.instance.activeDevice;
            if (deviceitem != null)
            {
                PlayerStatus playerstatus = deviceitem.playerStatus;
                // The icon follows the device's real status only when the current track matches a
                // favorite by title, artist and album; otherwise it is drawn as STOPPED.
                if (isPlayingFavorite())
                {
                    updatePlayButton(playerstatus.getPlayStatus());
                } else
                {
                    updatePlayButton("STOPPED");
                }
                // The banner is the cover of the first stored favorite, with global_banner as the
                // placeholder; BannerLoadCallback then shows either the default cover or a blurred
                // bitmap.
                bannerLoader.displayImage(musicStore.getList("@Favorite5_@_2_@_0Default").get(0), headerCoverView, R.drawable.global_banner, new BannerLoadCallback(this));
                return;
            }
            return;
        }
        // Empty case: the list, and the header banner inside it, is hidden. The placeholder text
        // is set again before the empty view is shown.
        if (headerView != null)
        {
            listView.setVisibility(View.GONE);
        }
        if (AppConfig.retryHandler)
        {
            if (rootView != null)
            {
                View view = rootView.findViewById(R.id.emtpy_textview);
                if (view != null)
                {
                    ((TextView) view).setText(R.string.empty_place_holder);
                }
            }
            setEmptyVisible(rootView, true);
            return;
        } else
        {
            emptyTextView.setText(resources.getString(R.string.empty_place_holder));
            emptyTextView.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * Scans the stored favorites in order and returns true at the first track whose title, artist
     * and album all equal those of the active device's current album. It returns false when there
     * is no device, no player status or no match. The list is fetched from the store on every
     * pass. Example: a current track (Song A, Artist X, Album Y) matches a favorite only if all
     * three strings are equal, so a difference in letter case in any one gives no match.
     */
    final boolean isPlayingFavorite()
    {
        boolean flag = false;
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if (deviceitem != null)
        {
            PlayerStatus playerstatus = deviceitem.playerStatus;
            if (playerstatus != null)
            {
                String currentTitle = playerstatus.currentAlbum.title;
                String currentArtist = playerstatus.currentAlbum.artist;
                String currentAlbumName = playerstatus.currentAlbum.album;
                int i = 0;
                do
                {
                    flag = false;
                    if (i >= musicStore.getList("@Favorite5_@_2_@_0Default").size())
                    {
                        break;
                    }
                    MusicTrack2 musictrack2 = musicStore.getList("@Favorite5_@_2_@_0Default").get(i);
                    if (currentTitle.equals(musictrack2.title) && currentArtist.equals(musictrack2.artist) && currentAlbumName.equals(musictrack2.album))
                    {
                        flag = true;
                        break;
                    }
                    i++;
                } while (true);
            }
        }
        return flag;
    }

    /**
     * Maps a status string to the header play icon. PLAYING shows the play drawable, STOPPED and
     * PAUSED_PLAYBACK show the pause drawable, and any other string leaves the icon as it is.
     * Nothing changes before the header exists.
     */
    void updatePlayButton(String s)
    {
        if (headerView != null)
        {
            if (s.equals("STOPPED"))
            {
                playView.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            } else
            if (s.equals("PLAYING"))
            {
                playView.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            } else
            if (s.equals("PAUSED_PLAYBACK"))
            {
                playView.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
                return;
            }
        }
    }

    /**
     * Shows or hides the emtpy_layout found under view; a null view, or a view without that id,
     * makes it a no-op.
     */
    @Override
    protected final void setEmptyVisible(View view, boolean flag)
    {
        if (view != null)
        {
            View emptyLayout = view.findViewById(R.id.emtpy_layout);
            if (emptyLayout != null)
            {
                if (flag)
                {
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                } else
                {
                    emptyLayout.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    /**
     * Unwraps the HeaderViewListAdapter that ListView puts around the adapter once a header
     * exists. It then removes the current entry from pageRegistry, resyncs the empty state, icon
     * and banner, and redraws the existing adapter without giving it a new track list.
     */
    @Override
    public final void onResumeRefresh()
    {
        super.onResumeRefresh();
        SongListAdapter2 songlistadapter2;
        if (listView.getAdapter() instanceof HeaderViewListAdapter)
        {
            songlistadapter2 = (SongListAdapter2) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        } else
        {
            songlistadapter2 = (SongListAdapter2) listView.getAdapter();
        }
        pageRegistry.entries.remove(pageRegistry.current);
        refreshList();
        songlistadapter2.notifyDataSetChanged();
    }

    /**
     * Works like the check in refreshList, but matches the current album against favorites by
     * playUri instead of by title, artist and album. Example: if the device plays the same URI as
     * the third favorite, the icon follows the device status, so PAUSED_PLAYBACK shows the pause
     * icon; with no match the icon is drawn as STOPPED. No device or no player status leaves the
     * icon unchanged.
     */
    public final void updatePlayButtonState()
    {
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if (deviceitem != null)
        {
            PlayerStatus playerstatus = deviceitem.playerStatus;
            if (playerstatus == null)
            {
                return;
            }
            boolean flag = false;
            for (int i = 0; i < musicStore.getList("@Favorite5_@_2_@_0Default").size(); i++)
            {
                if (!playerstatus.currentAlbum.playUri.equals(musicStore.getList("@Favorite5_@_2_@_0Default").get(i).playUri))
                {
                    continue;
                }
                flag = true;
                break;
            }

            if (flag)
            {
                updatePlayButton(playerstatus.getPlayStatus());
            } else
            {
                updatePlayButton("STOPPED");
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        // Runs after onCreateView, so loadFavorites finds listView set and fills it; bannerLoader
        // from onCreate is ready by then.
        super.onActivityCreated(bundle);
        loadFavorites();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Banner loads are sized to the screen width by the header height dimension, which is a
        // separate value from the 2/5 height used for the header view.
        bannerLoader = new ImageLoader2(getActivity());
        bannerLoader.setImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        ActivityCleaner.cleanUp(getActivity());
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // cancelAll is called on the class, not on bannerLoader; the null check only makes it wait
        // until onCreate has run.
        if (bannerLoader != null)
        {
            ImageLoader2.cancelAll();
        }
    }

    /**
     * A TYPE_FRAGMENT_HIDE menu event, or a change of the stored songs (TYPE_LOC_MUSIC_BARS),
     * causes a reload. It is posted to handler rather than run on the notifying thread.
     */
    @Override
    public final void update(Observable observable, Object obj)
    {
        if (obj instanceof MenuEvent)
        {
            obj = (MenuEvent) obj;
            // Any other event type, an argument that is not a MenuEvent, or a null handler is
            // ignored.
            if ((((MenuEvent) (obj)).getType() == MenuEventType.TYPE_FRAGMENT_HIDE || ((MenuEvent) (obj)).getType() == MenuEventType.TYPE_LOC_MUSIC_BARS) && handler != null)
            {
                handler.post(new RefreshTask(this));
                return;
            }
        }
    }
}
