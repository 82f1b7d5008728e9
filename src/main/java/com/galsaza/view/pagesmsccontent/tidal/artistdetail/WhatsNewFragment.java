/*
 * Tabbed grid screen for up to three groups of Tidal items. setData stores the groups, title and
 * id before the screen is shown. onCreateView inflates or reuses the root view, then initViews
 * labels the tabs and builds a HomeGridAdapter, and setListeners connects clicks, tab changes and
 * pull refresh. onActivityCreated either starts the first load or shows the empty view. loadData
 * uses a loading flag to stop overlapping loads, schedules a 20-second LoadTimeoutTask and sends
 * answers to trackListener. finishLoading and completeLoading end a load, and the package's helper
 * classes use the static accessors to post results and show or hide the empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class WhatsNewFragment extends com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment implements Observer {
    Button backButton = null;
    List<MediaItem> firstItems = null;
    com.galsaza.action.image.ImageLoader2 imageLoader = null;
    private TextView titleView = null;
    /**
     * Created together with the fragment, so it uses the looper of the thread that builds the
     * fragment. Timeout, tab-hiding and finished-load tasks are all posted here, and finishLoading
     * removes everything still pending on it.
     */
    Handler handler = new Handler();
    private RadioGroup radioGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    RadioButton radioThree = null;
    LinearLayout tabLayout;
    /**
     * Set only by setData when it gets a non-empty list. While it is 0, initViews labels no tab
     * and posts HideTabsTask.
     */
    public int itemCount = 0;
    /**
     * Null until setData receives a non-empty list. While it is null or empty, onActivityCreated
     * shows the empty view and sends no request.
     */
    List<ArtistQuery> items = null;
    ImageView moreButton = null;
    View.OnClickListener clickListener = new WhatsNewMenuClickListener(this);
    private String title = "";
    String id = "";
    /**
     * Chooses what loadData requests: 0 uses the artist counts and loadArtistItems, 1 the genre
     * counts, and 2 the playlist counts. refreshItems also uses it as an index into items, so it
     * must stay below items.size().
     */
    int type = 0;
    com.galsaza.b.tidal.HomeGridAdapter adapter = null;
    Resources resources = null;
    List<MediaItem> secondItems = null;
    List<MediaItem> thirdItems = null;
    /**
     * Becomes true when loadData starts a request. It stays true until clearLoading or
     * completeLoading resets it.
     */
    boolean loading = false;
    /**
     * Each count and total pair decides in loadData whether a request goes out. A request is sent
     * while count differs from total, or while count is 0. For example, count 40 with total 40
     * ends the load without a request.
     */
    int artistsCount = 0;
    int artistsTotal = 0;
    int genresCount = 0;
    int genresTotal = 0;
    int playlistsCount = 0;
    int playlistsTotal = 0;
    /**
     * Declared before the three tab callback fields below, which copy its value. Java runs field
     * initializers in textual order, so moving those fields above this one would leave them null.
     */
    com.galsaza.action.tidal.RequestCallback trackListener = new WhatsNewLoadCallback(this);

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEventType hideType = MenuEventType.TYPE_FRAGMENT_HIDE;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view is removed from its old parent before being returned, because Android
        // will not add a view that already has a parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_tidal_whatsnew_gridview_tracks, null);
        } else {
            ViewParent p = this.rootView.getParent();
            if (p != null) {
                ((ViewGroup) p).removeView(this.rootView);
            }
        }
        // initViews has to run first, because setListeners and applyTheme use the views and
        // resources it sets.
        initViews();
        setListeners();
        applyTheme();
        return this.rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses the first group's category, the id from setData and artistsTotal as
        // the count argument.
        if (this.items == null || this.items.size() <= 0) {
            setEmptyVisible(true);
        } else {
            loadData(this.items.get(0).category, this.id, this.artistsTotal);
        }
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (ImageView) this.rootView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
        this.tabLayout = (LinearLayout) this.rootView.findViewById(R.id.tabhost_layout);
        this.tabLayout.setVisibility(View.VISIBLE);
        this.radioGroup = (RadioGroup) this.rootView.findViewById(R.id.radiogroup);
        this.radioOne = (RadioButton) this.rootView.findViewById(R.id.radio_one);
        this.radioTwo = (RadioButton) this.rootView.findViewById(R.id.radio_two);
        this.radioThree = (RadioButton) this.rootView.findViewById(R.id.radio_three);
        // Only the first three groups get a tab label. With itemCount 5, groups 3 and 4 have no
        // tab.
        for (int i = 0; i < this.itemCount; i++) {
            String title = this.items.get(i).name;
            if (i == 0) {
                this.radioOne.setText(title);
            } else if (i == 1) {
                this.radioTwo.setText(title);
            } else if (i == 2) {
                this.radioThree.setText(title);
            }
        }
        // With one group or none, HideTabsTask is posted to the handler instead of running here.
        if (this.itemCount <= 1) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new HideTabsTask(this));
            }
        }
        initRefreshViews(this.rootView);
        this.titleView.setText(this.title);
        View view = this.rootView;
        String emptyText = this.resources.getString(R.string.txt_msg_search_empty);
        if (view != null) {
            View emptyView = view.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                TextView emptyTextView = (TextView) emptyView;
                // The empty view keeps its layout text if either the view or the string is
                // missing.
                if (emptyText != null) {
                    emptyTextView.setText(emptyText);
                }
            }
        }
        setEmptyVisible(false);
        this.imageLoader = new ImageLoader2(getActivity());
        // The adapter is built with the id from setData, so setData has to be called before the
        // view is created for the adapter to receive it.
        this.adapter = new com.galsaza.b.tidal.HomeGridAdapter(getActivity(), this.id);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public final void applyTheme() {
        // Uses resources, tabLayout and radioGroup, which initViews sets, so onCreateView calls
        // this after initViews.
        this.tabLayout.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        this.radioGroup.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    private void loadData(String className, String id, int resultCount) {
        // While a load is running, further calls are dropped; loading is cleared only by
        // clearLoading.
        if (!this.loading) {
            // Pending image loads are cancelled through the static ImageLoader2.cancelAll, but
            // only once an imageLoader has been created.
            if (this.imageLoader != null) {
                ImageLoader2.cancelAll();
            }
            this.loading = true;
            WAApplication.instance.showLoading(getActivity(), true, this.resources.getString(R.string.pleasewait));
            // After 20000 ms (20 seconds) a LoadTimeoutTask runs, unless finishLoading has first
            // removed it with removeCallbacksAndMessages.
            this.handler.postDelayed(new LoadTimeoutTask(this), 20000);
            setEmptyVisible(false);
            if (this.type == 0) {
                // artistsCount 0 always sends a request, 40 of 100 sends one, and 100 of 100 skips
                // the request and ends the load at once.
                if (this.artistsCount != this.artistsTotal || this.artistsCount == 0) {
                    // Uses the first group's id and the field id, not the className and id
                    // arguments.
                    TidalApi.loadArtistItems("artists", "" + this.items.get(0).id, "160x160", this.id, resultCount, this.trackListener);
                    return;
                } else {
                    finishLoading();
                    return;
                }
            } else if (this.type == 1) {
                if (this.genresCount != this.genresTotal || this.genresCount == 0) {
                    // Types 1 and 2 both call loadItems with "genres" as the first argument,
                    // together with the className and id passed in.
                    TidalApi.loadItems("genres", className, id, "160x160", resultCount, this.trackListener);
                    return;
                } else {
                    finishLoading();
                    return;
                }
            } else if (this.type != 2) {
            } else {
                if (this.playlistsCount != this.playlistsTotal || this.playlistsCount == 0) {
                    TidalApi.loadItems("genres", className, id, "160x160", resultCount, this.trackListener);
                } else {
                    finishLoading();
                }
            }
        }
    }

    // Accessors used by the helper classes of this package.
    static void cancelImageLoads(WhatsNewFragment fragment) {
        if (fragment.imageLoader != null) {
            ImageLoader2.cancelAll();
        }
    }

    /**
     * Posts an ItemsLoadedTask so that the list is handled on the handler's thread. Without a
     * handler the list is dropped.
     */
    static void postItemsLoaded(WhatsNewFragment fragment, List list) {
        if (fragment.handler != null) {
            fragment.handler.post(new ItemsLoadedTask(fragment, list));
        }
    }

    /**
     * Each show and hide accessor only sets the empty view's visibility. The differently named
     * pairs all behave the same way.
     */
    static void showEmpty(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void hideEmpty(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(false);
    }

    static void showEmptyText(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void hideEmptyText(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(false);
    }

    static void requestItems(WhatsNewFragment fragment, String className, String id, int resultCount) {
        // Goes through the same loading-flag check as loadData, so a call made while a load is
        // running is dropped.
        fragment.loadData(className, id, resultCount);
    }

    private void finishLoading() {
        // With a handler, every pending task on it is removed, including the load timeout and any
        // HideTabsTask not yet run, and a LoadFinishedTask is posted. Without a handler the
        // spinner is hidden and completeLoading runs at once.
        if (this.handler == null) {
            WAApplication.instance.showLoading(getActivity(), false, null);
            completeLoading();
            return;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new LoadFinishedTask(this));
    }

    static boolean clearLoading(WhatsNewFragment fragment) {
        // Clears the loading flag so that loadData accepts the next request. The return value is
        // always false.
        fragment.loading = false;
        return false;
    }

    static void showNoItems(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void hideNoItems(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(false);
    }

    static void showEmptyMessage(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void hideEmptyMessage(WhatsNewFragment fragment) {
        fragment.setEmptyVisible(false);
    }

    public final void setData(List<ArtistQuery> items, String title, String id) {
        // The title and id are always replaced. The groups are replaced only by a non-empty list,
        // which is copied into a new ArrayList so that later changes to the caller's list do not
        // change items. A null or empty list keeps the earlier groups and itemCount.
        this.title = title;
        this.id = id;
        if (items != null && items.size() > 0) {
            int len = items.size();
            this.items = new ArrayList();
            for (int i = 0; i < len; i++) {
                ArtistQuery artistQuery = items.get(i);
                this.items.add(artistQuery);
            }
            this.itemCount = this.items.size();
        }
    }

    @Override
    public final void setListeners() {
        // Every view used here must already have been found by initViews, or these calls throw
        // NullPointerException.
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.refreshLayout.setOnRefreshListener(new PullRefreshListener2(this));
        this.radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        this.listView.setOnItemClickListener(new WhatsNewItemClickListener(this));
    }

    /** The tabs' answers all go to the one load callback. */
    com.galsaza.action.tidal.RequestCallback firstTabCallback = this.trackListener;
    com.galsaza.action.tidal.RequestCallback secondTabCallback = this.trackListener;
    com.galsaza.action.tidal.RequestCallback thirdTabCallback = this.trackListener;

    /** A pull down: the current tab loads again from its start. */
    static void refreshItems(WhatsNewFragment fragment) {
        // The counts are set to zero so that loadData's count == 0 test sends a request even for a
        // tab that had loaded everything. For example, 40 of 40 would otherwise end without a
        // request. If a load is already running, loadData drops the call, but the counts stay at
        // zero.
        fragment.artistsCount = 0;
        fragment.genresCount = 0;
        fragment.playlistsCount = 0;
        // The group is chosen by type, so type 2 needs at least three groups. The count argument
        // passed is 0.
        fragment.loadData(fragment.items.get(fragment.type).category, fragment.id, 0);
    }

    /** The next page of a tab's items. */
    static void loadItems(WhatsNewFragment fragment, String className, String id, com.galsaza.action.tidal.RequestCallback callback) {
        // Passes the adapter's current item count, or 0 when it has none, so 40 shown items pass
        // 40. This call skips loadData's loading flag, spinner and timeout.
        int offset = fragment.adapter.getItems() == null ? 0 : fragment.adapter.getItems().size();
        TidalApi.loadItems("genres", className, id, "160x160", offset, callback);
    }

    /** Loading ended: new loads may start, and the spinners stop. */
    final void completeLoading() {
        // Has to run at the end of every load, because loadData refuses new loads while loading
        // stays true.
        this.loading = false;
        finishRefresh();
    }
}
