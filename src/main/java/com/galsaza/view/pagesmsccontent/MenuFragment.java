/*
 * Builds and drives the side menu of music services and input sources for the active device. The
 * fragment observes MenuManager, and AlarmConfigStore when AppConfig.pwdToggle is set. update
 * posts menu events to its Handler inside a RefreshRunnable, and a search action event opens a
 * preset search page; the static handleMenuEvent maps each MenuEvent type to its own posted
 * runnable. Entries in menuItems are deduplicated by name and wrapped in a SlideMenuAdapter by
 * createAdapter, and selectedIndex carries the highlighted row across adapter rebuilds. Clicks
 * reach onMenuItemClick, which by entry name opens a content page in R.id.vfrag, launches another
 * app, starts an account load with a 20 s timeout, or switches the device's input source, checking
 * many entries against a firmware feature bit from hasFeature first.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.AppConfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.PlaySourceAction;
import com.galsaza.action.alexa.AlexaAccountAction;
import com.galsaza.action.device.DeviceActionService;
import com.galsaza.action.douban.MusicActionService;
import com.galsaza.action.iheartradio.IHeartRadioAccountAction;
import com.galsaza.action.iheartradio.request.IHeartRadioCallback;
import com.galsaza.action.iheartradio.request.IHeartRadioRequest;
import com.galsaza.action.qobuz.QobuzAccountAction;
import com.galsaza.action.rhapsody.RhapsodyAccountAction;
import com.galsaza.adapter.SlideMenuAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DevicePlayInfo;
import com.galsaza.model.ServiceItem;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.source2.FeatureMask;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.DlnaServiceProvider;
import com.galsaza.service.DoubanCallback;
import com.galsaza.service.PandoraCallback;
import com.galsaza.view.dlg.TipsDialog;
import com.galsaza.view.pagesdevcenter.AddMoreServicesActivity;
import com.galsaza.view.pagesmsccontent.download.DownloadedFragment;
import com.galsaza.view.pagesmsccontent.iheart.IHeartRadioFragment;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicFragment;
import com.galsaza.view.pagesmsccontent.mymusic.RecentlyPlayedFragment;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.MusicSearchFragment;
import com.galsaza.view.pagesmsccontent.mymusic.download.TfCardFragment;
import com.galsaza.view.pagesmsccontent.albumdetail2.AddFragment;
import com.galsaza.view.pagesmsccontent.search.SearchFragment;
import com.galsaza.view.pagesmsccontent.tidal.TidalInitFragment;
import com.galsaza.view.pagesmsccontent.ttpod2.TabEntranceFragment;
import com.galsaza.view.pagesmsccontent.tunein.TuneInHomeFragment;
import com.galsaza.view.pagesmsccontent.vtuner.VTunerFragment;
import com.galsaza.view.pagesmsccontent.xmly.XmlyMainFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Fragment for the left-hand menu list; it implements Observer so MenuManager, and
 * AlarmConfigStore when AppConfig.pwdToggle is set, can push events to it, and it keeps one cached
 * root view across view re-creations.
 */
public class MenuFragment extends BaseFragment implements Observer
{
    /**
     * Inflated once and reused; onCreateView detaches it from an old parent instead of inflating
     * it again.
     */
    View rootView;
    ListView listView;
    Button localSettingsButton;
    TextView internetMenuText;
    /**
     * Entries backing the list; removeDuplicates replaces this list with its name-deduplicated
     * copy.
     */
    List<ServiceItem> menuItems;
    /**
     * Null until createAdapter has run, which is why the selection updates test it before use.
     */
    SlideMenuAdapter menuAdapter;
    DeviceActionService deviceAction;
    /**
     * Host activity stored in onAttach; it is cast to FragmentActivity wherever pages or dialogs
     * are shown, so the host must be one.
     */
    Activity activity;
    private MusicActionService musicAction = null;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed the fragment; observer events, refreshes and account timeouts are funnelled
     * through it.
     */
    Handler handler = new Handler();
    /**
     * Built in onCreate; click handling posts it with a 0 ms delay, which runs it on the next pass
     * of the handler's queue rather than inline.
     */
    Runnable refreshTask = null;
    /**
     * Row to highlight, with -1 meaning none; it is kept even without an adapter so that
     * createAdapter can reapply it.
     */
    int selectedIndex = -1;
    /**
     * Application resources, set in initViews; click branches that read strings or colours through
     * it need initViews to have run.
     */
    Resources res = null;

    /**
     * Reuses the cached root view, so the list and its state survive the view being torn down and
     * created again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            // Inflated with no parent; the fragment manager attaches whatever this method returns.
            rootView = inflater.inflate(R.layout.frag_menu_content_left, null);
        }
        else
        {
            // A view can belong to only one parent, so the cached view is removed from the
            // container it was last added to before it is returned again.
            if (rootView.getParent() != null)
            {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        // Views are looked up again on every call, which also refreshes the internet notice from
        // the active device.
        initViews();
        localSettingsButton.setOnClickListener(new LocalSettingsClickListener(this));

        return rootView;
    }
    
    // Checks the feature bit reported by the active device's firmware; true when no device is active
    private static boolean hasFeature(int feature)
    {
        // Starts as true, so when there is no active device the entry is not blocked.
        boolean ret = true;
        DeviceItem item = WAApplication.instance.activeDevice;

        if (item != null)
        {
            int capability = item.devStatus.capability;
            int streamFlags = item.devStatus.streamFlags;
            int externalFlags = item.devStatus.externalFlags;
            
            // A capability override other than -1 replaces the reported capability word; otherwise
            // the reported word is used, and both paths then test the same way.
            if (item.devStatus.capabilityOverride != -1)
            {
                capability = item.devStatus.capabilityOverride;
                // The mask is built from the external, stream and capability words, and its mask
                // field is the value tested.
                FeatureMask fm = new FeatureMask(externalFlags, streamFlags, capability);

                ret = false;
                // Only bit positions below 32 fit an int, so a feature of 32 or more gives false.
                // Example: feature 11 gives bit 1 << 11 = 2048, and the result is true only when
                // bit 2048 is set in fm.mask.
                if (feature < 32)
                {
                    int bit = 0x1 << feature;
                    ret = ((fm.mask) & bit) == bit;
                }
            }
            else
            {
                FeatureMask fm = new FeatureMask(externalFlags, streamFlags, capability);
                ret = false;
                if (feature < 32)
                {
                    int bit = 0x1 << feature;
                    ret = ((fm.mask) & bit) == bit;
                }
            }
        }

        return ret;
    }
    
    /**
     * Registration here is paired with removal in onDestroy under the same AppConfig.pwdToggle
     * test, so the singletons do not keep this fragment after it is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MenuManager.getInstance().addObserver(this);
        if(AppConfig.pwdToggle)
            AlarmConfigStore.getInstance().addObserver(this);
        // Service objects and the refresh task are created once per fragment instance, not once
        // per view.
        deviceAction = new DeviceActionService();
        musicAction = new MusicActionService();
        refreshTask = new RefreshTask(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        MenuManager.getInstance().deleteObserver(this);
        if(AppConfig.pwdToggle)
            AlarmConfigStore.getInstance().deleteObserver(this);
    }

    /**
     * Called by the observables on whichever thread notifies them; menu events are handed to the
     * handler, while the search action event is handled inline.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        // All UI work goes through the handler, so without one the event is dropped.
        if (handler == null)
        {
            return;
        }
        if (data instanceof MenuEvent) {
            handler.post(new RefreshRunnable(this, data));
        } else if (data instanceof ActionEvent) {
            ActionEvent event = (ActionEvent) data;
            // Action events are acted on only when AppConfig.pwdToggle is set, matching the
            // AlarmConfigStore registration in onCreate.
            if(AppConfig.pwdToggle){
	            ActionEventType type = event.getType();
	            String artist = null;
	            String songname = null;
	            String title = null;
	            // The keyword comes from the event's map; missing keys become empty strings and
	            // only the song name is trimmed. Example: artist missing and songname " Song "
	            // give " Song" (empty artist, a space, then the trimmed name). When the data is
	            // not a map, title stays null.
	            if (event.getData() instanceof Map<?, ?>) {
	                Map<String, String> map = (Map<String, String>) event.getData();
	                artist = map.get("artist");
	                artist = artist == null ? "" : artist;
	                songname = map.get("songname");
	                songname = songname == null ? "" : songname;
	                title = artist + " " + songname.trim();
	            }
	    
	            // Clears the pager back stack, then opens a fresh search page preset with the
	            // keyword; it is shown only when the host activity exists and has the R.id.vfrag
	            // container, otherwise it is dropped.
	            if (type == ActionEventType.TYPE_SEARCH_DOSSTINGBA_MUSICS) {
	                refreshPager();
	                SearchFragment fragment = new SearchFragment();
	                fragment.resetPage();
	                fragment.enableBack();
	                fragment.setKeyword(title);
	                FragmentActivity f = (FragmentActivity) this.activity;
	                if (f != null && f.findViewById(R.id.vfrag) != null) {
	                    FragmentNavigator.showFragment(f, R.id.vfrag, fragment, false);
	                }
	            }
            }
        }
    }

    // 刷新菜单
    final SlideMenuAdapter createAdapter()
    {
        // Deduplicates menuItems (which also rewrites menuItems), then installs a new adapter and
        // click listener on the list. It needs listView from initViews and activity from onAttach,
        // so it can run only after onCreateView; the caller stores the returned adapter in
        // menuAdapter.
        SlideMenuAdapter adapter = new SlideMenuAdapter((FragmentActivity) activity);
        List<ServiceItem> newItems = removeDuplicates(menuItems);
        adapter.setItems(newItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(this));

        // Reapplies a selection made before this adapter existed, so the highlight survives
        // adapter rebuilds.
        if (selectedIndex != -1)
        {
            adapter.setSelectedIndex(selectedIndex);
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    /**
     * Records the index first so a later createAdapter can restore it, then updates the adapter
     * only if one exists.
     */
    static void updateSelection(MenuFragment fragment, int index)
    {
        fragment.selectedIndex = index;
        if (fragment.menuAdapter != null)
        {
            fragment.menuAdapter.setSelectedIndex(index);
            fragment.menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches one MenuEvent by type; each branch posts a runnable to the handler rather than
     * touching views on the notifying thread. Types not listed here are ignored.
     */
    static void handleMenuEvent(MenuFragment fragment, MenuEvent event)
    {
        if (event.getType() == MenuEventType.TYPE_SUPPORT_MENU)
        {
            if (fragment.handler != null)
            {
                fragment.handler.post(new MenuSupportRunnable(fragment, event));
            }
        }
        else if (event.getType() == MenuEventType.TYPE_UUID_CHANGED)
        {
            Log.i("AUDIO-UI", "TYPE_UUID_CHANGED adapter: " + fragment.menuAdapter);
            if (fragment.handler != null)
            {
                fragment.handler.post(new UuidChangedRunnable(fragment));
            }
        }
        else if (event.getType() == MenuEventType.TYPE_SUPPORT_PLM_CHANGED)
        {
            Log.i("AUDIO-UI", "TYPE_SUPPORT_PLM_CHANGED adapter: " + fragment.menuAdapter);
            // Which runnable is posted depends on whether an adapter exists yet:
            // PlmChangedRunnable with one, PlmLoadRunnable without.
            if (fragment.menuAdapter != null)
            {
                fragment.handler.post(new PlmChangedRunnable(fragment, event));
            }
            else
            {
                fragment.handler.post(new PlmLoadRunnable(fragment, event));
            }
        }
        else if (event.getType() == MenuEventType.TYPE_INTERNET_CHANGED && fragment.handler != null)
        {
            // Connectivity is read now, at event time, and passed to the runnable as a boolean;
            // with no active device nothing is posted.
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null)
            {
                boolean connected = device.devStatus.isInternetAvailable();
                fragment.handler.post(new InternetChangedRunnable(fragment, connected));
            }
        }
    }

    // Opens the page, app or input source that belongs to the clicked menu entry
    static void onMenuItemClick(MenuFragment fragment, int index, ServiceItem item)
    {
        // Picks an action from item.name by exact, case-sensitive matches, so item.name must not
        // be null. Page entries set target; entries that launch an app, start a login or are not
        // recognised leave target null, which sends control to the input-source block at the end.
        // Gated entries test their feature bit first and return with a toast when it is missing.
        DevicePlayInfo playInfo = null;
        String name = item.name;
        // This entry opens no page here: it shows a wait dialog, schedules a timeout runnable
        // 20000 ms (20 s) later and starts an asynchronous account load whose callback keeps the
        // clicked index.
        if (name.equals("Amazon"))
        {
            String string = fragment.res.getString(R.string.pleasewait);
            WAApplication.instance.showProgressDialog(fragment.getActivity(), true, string);
            if (fragment.handler != null)
            {
                fragment.handler.postDelayed(new AlexaTimeoutRunnable(fragment), 20000L);
                AlexaAccountAction.loadAccount("ALEXA", new AlexaAccountCallback(fragment, index));
            }
        }
        else
        {
            BaseContentFragment target;
            // Plain page entries need no feature check and only construct their fragment.
            if (name.equals("favorite"))
            {
                target = new FavoriteFragment();
            }
            else if (name.equals("music"))
            {
                target = new MyMusicFragment();
            }
            else if (name.equals("recentPlay"))
            {
                // The recent-plays page gets its title and starts loading before it is shown.
                target = new RecentlyPlayedFragment();
                String string = fragment.getString(R.string.my_music_recently_played);
                ((RecentlyPlayedFragment) target).setTitle(string);
                ((RecentlyPlayedFragment) target).loadRecent();
            }
            else if (name.equals("search"))
            {
                target = new MusicSearchFragment();
                ((MusicSearchFragment) target).setFromMenu(true);
            }
            else if (name.equals("douban"))
            {
                // Each gated entry tests its own feature bit; when it is missing, a short toast
                // (duration 0, Toast.LENGTH_SHORT) asks for a firmware download and nothing else
                // happens.
                if (!hasFeature(11))
                {
                    Toast.makeText(WAApplication.instance.getApplicationContext(),
                            WAApplication.instance.getResources()
                            .getString(R.string.pls_download_firmware), 0).show();
                    return;
                }
                // This login entry marks the row, clears the pager back stack and hides the menu
                // itself, because target stays null and the shared selection code below is
                // skipped.
                fragment.selectedIndex = index;
                if (fragment.menuAdapter != null)
                {
                    fragment.menuAdapter.setSelectedIndex(index);
                    fragment.menuAdapter.notifyDataSetChanged();
                }
                fragment.refreshPager();
                SlidingMenuState.setMenuShowing(false);
                // A 0 ms post runs refreshTask on the next handler pass.
                fragment.handler.postDelayed(fragment.refreshTask, 0L);
                String string = ((FragmentActivity) fragment.activity).getString(R.string.pleasewait);
                WAApplication.instance.showProgressDialog((FragmentActivity) fragment.activity, true, string);
                DoubanCallback callback = new DoubanLoginCallback(fragment);
                DlnaServiceProvider provider = WAApplication.instance.getDlnaServiceProvider();
                // Without a DLNA service provider the callback's onFailure is invoked directly, so
                // the caller gets the same callback path whether or not a request was sent.
                if (provider == null)
                {
                    new IllegalArgumentException(" dlna service provider is null");
                    callback.onFailure();
                    target = null;
                }
                else
                {
                    provider.requestDouban(callback);
                    target = null;
                }
            }
            else if (name.equals("pandora"))
            {
                if (!hasFeature(21))
                {
                    Toast.makeText(WAApplication.instance.getApplicationContext(),
                            WAApplication.instance.getResources()
                            .getString(R.string.pls_download_firmware), 0).show();
                    return;
                }
                // Same login sequence as the entry above, except that the pager back stack is not
                // cleared and the menu is not hidden here.
                fragment.selectedIndex = index;
                if (fragment.menuAdapter != null)
                {
                    fragment.menuAdapter.setSelectedIndex(index);
                    fragment.menuAdapter.notifyDataSetChanged();
                }
                fragment.handler.postDelayed(fragment.refreshTask, 0L);
                String string = ((FragmentActivity) fragment.activity).getString(R.string.pleasewait);
                WAApplication.instance.showProgressDialog((FragmentActivity) fragment.activity, true, string);
                PandoraCallback callback = new PandoraLoginCallback(fragment);
                DlnaServiceProvider provider = WAApplication.instance.getDlnaServiceProvider();
                if (provider == null)
                {
                    new IllegalArgumentException(" dlna service provider is null");
                    callback.onFailure();
                    target = null;
                }
                else
                {
                    provider.requestPandora(callback);
                    target = null;
                }
            }
            else if (name.equals("TTPod"))
            {
                if (!hasFeature(10))
                {
                    Toast.makeText(WAApplication.instance.getApplicationContext(),
                            WAApplication.instance.getResources()
                            .getString(R.string.pls_download_firmware), 0).show();
                    return;
                }
                target = new TabEntranceFragment();
            }
            else if (name.equals("TuneIn"))
            {
                if (!hasFeature(16))
                {
                    Toast.makeText(WAApplication.instance.getApplicationContext(),
                            WAApplication.instance.getResources()
                            .getString(R.string.pls_download_firmware), 0).show();
                    return;
                }
                target = new TuneInHomeFragment();
            }
            else if (name.equals("Ximalaya"))
            {
                if (!hasFeature(15))
                {
                    Toast.makeText(WAApplication.instance.getApplicationContext(),
                            WAApplication.instance.getResources()
                            .getString(R.string.pls_download_firmware), 0).show();
                    return;
                }
                // Build.VERSION.SDK is a string; below API level 14 the entry returns with no
                // message. Example: "10" parses to 10, which is under 14.
                if (Integer.parseInt("" + Build.VERSION.SDK) < 14)
                {
                    return;
                }
                target = new XmlyMainFragment();
            }
            else if (name.equals("spotify"))
            {
                if (!hasFeature(22))
                {
                    Toast.makeText(WAApplication.instance.getApplicationContext(),
                            WAApplication.instance.getResources()
                            .getString(R.string.pls_download_firmware), 0).show();
                    return;
                }
                // A detached fragment cannot start activities, so the click is ignored.
                if (fragment.getActivity() == null)
                {
                    return;
                }
                PackageManager packageManager = WAApplication.instance.getApplicationContext().getPackageManager();
                new Intent();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity; then a dialog offers the download and the row is not
                // selected.
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.spotify.music");
                if (launchIntentForPackage == null)
                {
                    TipsDialog dialog = new TipsDialog((FragmentActivity) fragment.activity);
                    dialog.setMessage(fragment.res.getString(R.string.Spotify_is_not_installed_would_you_like_to_download));
                    dialog.setMessageColor(fragment.res.getColor(R.color.blue_txt_normal));
                    dialog.listener = new SpotifyDownloadListener(fragment);
                    dialog.show();
                    return;
                }
                // The row is highlighted only once the external app is actually launched.
                fragment.selectedIndex = index;
                if (fragment.menuAdapter != null)
                {
                    fragment.menuAdapter.setSelectedIndex(index);
                    fragment.menuAdapter.notifyDataSetChanged();
                }
                fragment.startActivity(launchIntentForPackage);
                target = null;
            }
            else
            {
                if (name.equals("light_ctrl"))
                {
                    // This entry is ignored on click.
                    return;
                }
                if (name.equals("IHeartRadio"))
                {
                    if (!hasFeature(17))
                    {
                        Toast.makeText(WAApplication.instance.getApplicationContext(),
                                WAApplication.instance.getResources()
                                .getString(R.string.pls_download_firmware), 0).show();
                        return;
                    }
                    // With AppConfig's login flag on, genres, markets and stations are preloaded
                    // without callbacks and every path in this block returns, so no page is opened
                    // here; with the flag off the page opens directly.
                    if (AppConfig.iHeartRadioLogin)
                    {
                        IHeartRadioRequest.preloadGenres((IHeartRadioCallback) null);
                        IHeartRadioRequest.preloadMarkets((IHeartRadioCallback) null);
                        IHeartRadioRequest.preloadStations(null);
                        DeviceItem device = WAApplication.instance.activeDevice;
                        if (device != null)
                        {
                            playInfo = device.playInfo;
                        }
                        // The account load needs the active device's play info; without it the
                        // click ends after the preloads.
                        if (playInfo != null)
                        {
                            String string = fragment.res.getString(R.string.pleasewait);
                            WAApplication.instance.showProgressDialog(fragment.getActivity(), true, string);
                            if (fragment.handler != null)
                            {
                                fragment.handler.postDelayed(new IHeartRadioTimeoutRunnable(fragment), 20000L);
                                IHeartRadioAccountAction.getInstance().loadAccount("iHeartRadio",
                                        new IHeartRadioAccountCallback(fragment, playInfo, index));
                                return;
                            }
                        }
                        return;
                    }
                    target = new IHeartRadioFragment();
                }
                else if (name.equals("Qingtingfm"))
                {
                    if (!hasFeature(14))
                    {
                        Toast.makeText(WAApplication.instance.getApplicationContext(),
                                WAApplication.instance.getResources()
                                .getString(R.string.pls_download_firmware), 0).show();
                        return;
                    }
                    target = new AddFragment();
                }
                else if (name.equals("tfcard"))
                {
                    target = new TfCardFragment();
                }
                else if (name.equals("downloaded"))
                {
                    target = new DownloadedFragment();
                }
                else if (name.equals("QQPlayer"))
                {
                    if (!hasFeature(3))
                    {
                        Toast.makeText(WAApplication.instance.getApplicationContext(),
                                WAApplication.instance.getResources()
                                .getString(R.string.pls_download_firmware), 0).show();
                        return;
                    }
                    // Same launch pattern as the external-app entry above, but a missing app only
                    // produces a toast, and no row is highlighted even on launch.
                    PackageManager packageManager = WAApplication.instance.getApplicationContext().getPackageManager();
                    new Intent();
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.tencent.qqmusic");
                    if (launchIntentForPackage == null)
                    {
                        WAApplication.instance.showToast(fragment.getActivity(),
                                WAApplication.instance.getResources()
                                .getString(R.string.sourcemanage_qqplayer_002));
                        return;
                    }
                    fragment.startActivity(launchIntentForPackage);
                    target = null;
                }
                else if (name.equals("TiDal"))
                {
                    if (!hasFeature(18))
                    {
                        Toast.makeText(WAApplication.instance.getApplicationContext(),
                                WAApplication.instance.getResources()
                                .getString(R.string.pls_download_firmware), 0).show();
                        return;
                    }
                    target = new TidalInitFragment();
                    TidalInitFragment.pendingLogin = true;
                }
                else
                {
                    if (name.equals("add_musice_service"))
                    {
                        // Opens a separate activity; getActivity() must be non-null here or this
                        // call throws.
                        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), AddMoreServicesActivity.class));
                        return;
                    }
                    if (name.equals("vTuner"))
                    {
                        target = new VTunerFragment();
                    }
                    else
                    {
                        if (name.equals("Rhapsody"))
                        {
                            if (!hasFeature(23))
                            {
                                Toast.makeText(WAApplication.instance.getApplicationContext(),
                                        WAApplication.instance.getResources()
                                        .getString(R.string.pls_download_firmware), 0).show();
                                return;
                            }
                            // This entry shows a loading dialog, schedules a 20000 ms timeout and
                            // starts an account load; it returns in every case, so no page opens
                            // from here.
                            String string = fragment.res.getString(R.string.loading);
                            WAApplication.instance.showProgressDialog(fragment.getActivity(), true, string);
                            if (fragment.handler != null)
                            {
                                fragment.handler.postDelayed(new RhapsodyTimeoutRunnable(fragment), 20000L);
                                RhapsodyAccountAction.getInstance().loadAccount("Rhapsody",
                                        new RhapsodyAccountCallback(fragment, index));
                            }
                            return;
                        }
                        if (name.equals("deezer") || name.equals("napster") || name.equals("Rhapsody"))
                        {
                            // Entries not yet available only show a notice.
                            WAApplication.instance.showToast(fragment.getActivity(),
                                    WAApplication.instance.getResources()
                                    .getString(R.string.title_coming_soon_disabled));
                            return;
                        }
                        if (name.equals("Qobuz"))
                        {
                            if (!hasFeature(27))
                            {
                                Toast.makeText(WAApplication.instance.getApplicationContext(),
                                        WAApplication.instance.getResources()
                                        .getString(R.string.pls_download_firmware), 0).show();
                                return;
                            }
                            // Nothing happens unless a handler exists and the active device has
                            // play info; the timeout is scheduled before the account load starts.
                            if (fragment.handler != null)
                            {
                                DeviceItem device = WAApplication.instance.activeDevice;
                                if ((device != null ? device.playInfo : null) != null)
                                {
                                    fragment.handler.postDelayed(new QobuzTimeoutRunnable(fragment), 20000L);
                                    DlnaServiceProvider provider = WAApplication.instance.getDlnaServiceProvider();
                                    if (provider == null)
                                    {
                                        WAApplication.instance.showProgressDialog((FragmentActivity) fragment.activity, false, null);
                                    }
                                    String string = ((FragmentActivity) fragment.activity)
                                            .getString(R.string.pleasewait);
                                    WAApplication.instance.showProgressDialog((FragmentActivity) fragment.activity, true, string);
                                    QobuzAccountAction.loadAccount(provider, "Qobuz", new QobuzAccountCallback(fragment, index));
                                    return;
                                }
                            }
                            return;
                        }
                        // Any unrecognised name falls through to the input-source block with
                        // target null.
                        target = null;
                    }
                }
            }
            // Shared tail for page entries: highlight the row, post refreshTask, clear the
            // navigator, sliding-menu state and pager back stack, then show the page.
            if (target != null)
            {
                fragment.selectedIndex = index;
                if (fragment.menuAdapter != null)
                {
                    fragment.menuAdapter.setSelectedIndex(index);
                    fragment.menuAdapter.notifyDataSetChanged();
                }
                fragment.handler.postDelayed(fragment.refreshTask, 0L);
                FragmentNavigator.clearAll(fragment.getActivity());
                SlidingMenuState.reset(fragment.getActivity());
                fragment.refreshPager();
                // With a detached host or a layout lacking R.id.vfrag the page is not shown,
                // though the selection and the resets above have already happened.
                if ((FragmentActivity) fragment.activity != null
                        && ((FragmentActivity) fragment.activity).findViewById(R.id.vfrag) != null)
                {
                    FragmentNavigator.showFragment((FragmentActivity) fragment.activity, R.id.vfrag, target, false);
                }
                if ((!name.equals("IHeartRadio") || !AppConfig.iHeartRadioLogin) && !name.equals("Rhapsody") && !name.equals("Amazon"))
                {
                    SlidingMenuState.setMenuShowing(false);
                }
            }
            else
            {
                // Entries without a page switch the device's input source
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device != null)
                {
                    String mode;
                    // plm_sperator is a separator row and has no action.
                    if (!name.equals("plm_sperator"))
                    {
                        // For line-in, bluetooth, optical and RCA the value sent to the device and
                        // the mode stored locally are the same string.
                        if (name.equals("plm_line-in"))
                        {
                            PlaySourceAction.switchSource(device, "line-in");
                            mode = "line-in";
                        }
                        else if (name.equals("plm_bluetooth"))
                        {
                            PlaySourceAction.switchSource(device, "bluetooth");
                            mode = "bluetooth";
                        }
                        else if (name.equals("plm_udisk"))
                        {
                            // The local storage entries first compare the current play mode
                            // case-insensitively and return when that source is already playing;
                            // the device's playInfo must be non-null here.
                            if (device.playInfo.getPlayMode().equalsIgnoreCase("songlist-local"))
                            {
                                return;
                            }
                            // The device is told "udisk" but the stored mode is "songlist-local",
                            // and 1000 ms later a LocalSourceRefreshRunnable is posted with (true,
                            // false); the card entry below uses (false, true).
                            PlaySourceAction.switchSource(device, "udisk");
                            mode = "songlist-local";
                            fragment.handler.postDelayed(new LocalSourceRefreshRunnable(fragment, true, false), 1000L);
                        }
                        else if (name.equals("plm_tfcard"))
                        {
                            if (device.playInfo.getPlayMode().equalsIgnoreCase("songlist-local_tf"))
                            {
                                return;
                            }
                            PlaySourceAction.switchSource(device, "TFcard");
                            mode = "songlist-local_tf";
                            fragment.handler.postDelayed(new LocalSourceRefreshRunnable(fragment, false, true), 1000L);
                        }
                        else if (name.equals("plm_optical"))
                        {
                            PlaySourceAction.switchSource(device, "optical");
                            mode = "optical";
                        }
                        else if (name.equals("plm_rca"))
                        {
                            PlaySourceAction.switchSource(device, "RCA");
                            mode = "RCA";
                        }
                        else
                        {
                            mode = null;
                        }
                    }
                    else
                    {
                        mode = null;
                    }
                    // The new mode is written upper-cased into the local play info, for example
                    // "songlist-local" becomes "SONGLIST-LOCAL", and the list is redrawn;
                    // menuAdapter must be non-null at this point.
                    if (mode != null && device.playInfo != null)
                    {
                        device.playInfo.setPlayMode(mode.toUpperCase());
                        fragment.menuAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Static pass-through to removeDuplicates with raw List types, for code holding a fragment
     * reference; it has the same side effect on menuItems.
     */
    static List filterDuplicates(MenuFragment fragment, List list)
    {
        return fragment.removeDuplicates(list);
    }

    private List<ServiceItem> removeDuplicates(List<ServiceItem> sources)
    {
        // Keeps the first entry for each name and drops later ones, preserving order, in quadratic
        // time. Example: [a, b, c] where c has a's name gives [a, b]. A null or empty list is
        // returned as is and menuItems is left unchanged; otherwise menuItems is replaced by the
        // result. Each element needs a non-null name.
        if(sources != null && sources.size() > 0)
        {
            List<ServiceItem> newItems = new ArrayList<>();
            for(int i=0;i<sources.size();i++){
                ServiceItem serviceItem = sources.get(i);
                boolean isExist = false;
                for(int j=0;j<newItems.size();j++){
                    ServiceItem serviceItem1 = newItems.get(j);
                    if(serviceItem.name.equals(serviceItem1.name)){
                        isExist = true;
                    }
                }
                if(!isExist){
                    newItems.add(serviceItem);
                }
            }
            sources = newItems;
            menuItems = sources;
        }
        return sources;
    }

    /**
     * Synchronized on the fragment; it does nothing when detached and otherwise requires the host
     * to be a MusicContentPagersActivity because of the cast.
     */
    final synchronized void refreshPager()
    {
        if(getActivity()!=null){
            ((MusicContentPagersActivity) getActivity()).clearBackStack();
        }
    }


    /**
     * Keeps the host activity for the FragmentActivity casts used by click and event handling.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // If the retained fragment already holds entries, the adapter is rebuilt straight away;
        // otherwise MenuManager is asked to refresh its menus.
        if (menuItems != null && menuItems.size() > 0)
        {
            menuAdapter = createAdapter();
        }
        else
        {
            MenuManager.getInstance().refreshMenus();
        }
    }

    /**
     * This lists only activities that answer ACTION_MAIN with CATEGORY_APP_MARKET, so it returns
     * true only when packageName belongs to one of those app-store activities. A null context or
     * no matching activities gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName)
    {
        boolean installed = false;

        if (context == null)
        {
            return installed;
        }
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_APP_MARKET);

        final PackageManager packageMgr = context.getPackageManager();
        List<ResolveInfo> appList = packageMgr.queryIntentActivities(mainIntent, 0);
        if (appList == null || appList.size() == 0) // 没话说了，用户手机上没安装应用市场
        {
            return installed;
        }
        else
        {
            int size = appList.size();

            for (int i = 0; i < size; i++)
            {
                String pkgName = "";
                // An entry whose package cannot be read keeps an empty name and is skipped.
                try
                {
                    pkgName = appList.get(i).activityInfo.packageName;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pkgName) && pkgName.equals(packageName))
                {
                    return true;
                }
                else
                {
                    continue;
                }
            }

        }

        return installed;
    }

    @Override
    public final void initViews()
    {
        // Views are looked up in the cached root, so rootView must be inflated before this runs.
        res = WAApplication.instance.getResources();
        listView = (ListView) rootView.findViewById(R.id.vlist);
        localSettingsButton = (Button) rootView.findViewById(R.id.vset_local);
        internetMenuText = (TextView) rootView.findViewById(R.id.vmenu_internet);

        DeviceItem my = WAApplication.instance.activeDevice;
        // The internet notice is hidden when the active device reports internet access and shown
        // when it does not; with no active device its visibility is left unchanged.
        if (my != null)
        {
            if (my.devStatus.isInternetAvailable())
            {
                internetMenuText.setVisibility(View.GONE);
            }
            else
            {
                internetMenuText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches the same listener type that onCreateView already sets on this button.
     */
    @Override
    public final void bindListeners()
    {
        localSettingsButton.setOnClickListener(new LocalSettingsClickListener(this));
    }

    /**
     * Leaves menu items, selection and adapter untouched.
     */
    @Override
    public final void reset()
    {

    }

}
