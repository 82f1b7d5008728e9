/*
 * Searches the device's local music by song, singer or album and shows the matches in a list.
 * onCreateView runs initView, bindListeners and initSkin in that order, and onActivityCreated then
 * installs the MusicFolderAdapter and the three PageLoader queries. A tab change or a dialog
 * search calls one of the three load methods, which read tracks synchronously through
 * MediaLibrary.loadTracks, cache pinyin sort keys, sort with the matching comparator and post a
 * task that hands the results to the adapter. The package-private fields are state that the
 * callback classes beside this one read and write.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.dlg.SearchDialog;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;
import com.galsaza.view.pagesmsccontent.mymusic.data.MusicDataManager;
import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;

import org.almenex.MediaLibrary;
import org.almenex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class MusicSearchFragment extends TrackListFragment {
    /**
     * Current tab: 0 songs, 1 singers, 2 albums. TabCheckedListener sets it, and
     * FilterDialogListener, ItemClickListener and SearchResultsFilter branch on it.
     */
    int tabIndex;
    MusicDataManager dataManager;
    public int pageNumber = 0;
    /**
     * One query per tab, created in onActivityCreated together with the adapter; before then
     * getContentAdapter returns null and the load methods read no tracks.
     */
    private PageLoader specialQuery, songQuery, singerQuery;
    ImageLoader2 imageLoader = null;
    private Resources resources = null;
    private Button backButton = null;
    private ImageView moreButton = null;
    private TextView titleView = null;
    boolean searchActive = false;
    protected TextView emptyTextView = null;
    /**
     * Load methods post their adapter updates here, so the updates run after the current callback
     * returns.
     */
    protected Handler handler = new Handler();
    private LinearLayout tabLayout = null;
    private RelativeLayout searchBox = null;
    TextView emptyHint = null;
    private RadioGroup tabGroup = null;
    RadioButton songRadio = null;
    RadioButton singerRadio = null;
    RadioButton specialRadio = null;
    /**
     * Created in onCreate, which runs before onCreateView, so bindListeners can attach listeners
     * to it.
     */
    SearchDialog searchDialog;
    /**
     * Last loaded results per tab; songResults keeps its list object across loads, while the other
     * two are replaced on each load.
     */
    List<MusicTrack2> songResults = null, singerResults = null, specialResults = null;
    private TextView searchMsg = null;

    @Override
    public final void initView() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (ImageView) this.rootView.findViewById(R.id.vmore);
        // This keeps the menu icon's space in the title bar while
        // hiding it.
        this.moreButton.setVisibility(View.INVISIBLE);
        this.moreButton.setImageResource(R.drawable.select_icon_menu_search);
        this.emptyTextView = (TextView) this.rootView.findViewById(R.id.emtpy_textview);
        this.emptyHint = (TextView) this.rootView.findViewById(R.id.vemptyHint);
        this.emptyHint.setVisibility(View.GONE);
        this.searchMsg = (TextView) this.rootView.findViewById(R.id.vsearch_msg);
        String availableText = resources.getString(R.string.my_music_search_available).toString();
        String availableEnd = "<font color=#999999>" + resources.getString(R.string.music_search_available_end).toString() + "</font>";
        // The two strings are joined by a <br> and parsed as HTML, so the second appears in gray
        // on its own line.
        searchMsg.setText(Html.fromHtml(String.format("%s <br> %s", new Object[]{availableText, availableEnd})));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_available_search_an);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        searchMsg.setCompoundDrawables(null, drawable, null, null);
        this.searchMsg.setVisibility(View.VISIBLE);
        this.tabLayout = (LinearLayout) this.rootView.findViewById(R.id.tabhost_layout);
        this.tabLayout.setVisibility(View.GONE);
        this.searchBox = (RelativeLayout) this.rootView.findViewById(R.id.vsearch_box);
        tabGroup = (RadioGroup) this.rootView.findViewById(R.id.radiogroup);
        songRadio = (RadioButton) this.rootView.findViewById(R.id.radio_one);
        singerRadio = (RadioButton) this.rootView.findViewById(R.id.radio_two);
        specialRadio = (RadioButton) this.rootView.findViewById(R.id.radio_three);
        songRadio.setText(resources.getString(R.string.msc_mobile_loc_music));
        singerRadio.setText(resources.getString(R.string.msc_mobile_loc_singer));
        specialRadio.setText(resources.getString(R.string.msc_mobile_loc_special));
        initListView(this.rootView);
        this.titleView.setText(resources.getString(R.string.title_search).toUpperCase());
        View view = this.rootView;
        String str = resources.getString(R.string.txt_msg_search_empty);
        // Each lookup is null-checked, so a missing view or string leaves the text as it was.
        if (view != null) {
            View find = view.findViewById(R.id.emtpy_textview);
            if (find != null) {
                TextView txt = (TextView) find;
                if (str != null) {
                    txt.setText(str);
                }
            }
        }
        showEmptyView(false);
        this.imageLoader = new ImageLoader2(getActivity());
        this.imageLoader.setImageSize(120, 120);
    }

    @Override
    public final void initSkin() {
        if (this.rootView != null) {
            View find = this.rootView.findViewById(R.id.emtpy_textview);
            if (find != null) {
                TextView txt = (TextView) find;
                txt.setTextColor(resources.getColor(R.color.white));
            }
        }
        // tabLayout is used without a null check, so initSkin must run after initView.
        this.tabLayout.setBackgroundColor(resources.getColor(R.color.content_bg));
        this.rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    @Override
    public final void bindListeners() {
        // Must follow initView, where backButton, tabGroup and searchBox are looked up, and
        // onCreate, where searchDialog is made.
        this.backButton.setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        this.searchDialog.setOnSearchListener(new FilterDialogListener(this));
        this.searchBox.setOnClickListener(new SearchBoxClickListener(this));
        this.searchDialog.setOnDismissListener(new DismissListener(this));
        listView.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when header or footer views are
     * present, so the MusicFolderAdapter is unwrapped before the cast; with no adapter set yet the
     * result is null.
     */
    final MusicFolderAdapter getContentAdapter() {
        if (listView == null) {
            return null;
        }
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            return (MusicFolderAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        }
        return (MusicFolderAdapter) listView.getAdapter();
    }

    public final void setSearchActive(boolean active) {
        this.searchActive = active;
    }

    /**
     * Opened from the menu: the search is a page of its own, as setSearchActive(true).
     */
    public final void setFromMenu(boolean fromMenu) {
        setSearchActive(fromMenu);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.searchDialog = new SearchDialog(getActivity(), "my_music_search");
        this.dataManager = MusicDataManager.getInstance();
    }

    final void loadSongResults() {
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
        MusicFolderAdapter musicFolderAdapter = getContentAdapter();
        if (musicFolderAdapter != null) {
            tabLayout.setVisibility(View.VISIBLE);
            searchMsg.setVisibility(View.GONE);
            // The load is synchronous; a null result leaves songResults as it was.
            Collection loadFiles = MediaLibrary.loadTracks(this.songQuery);
            if (loadFiles != null) {
                List arrayList = new ArrayList();
                arrayList.addAll(loadFiles);
                if (songResults != null) {
                    // Clearing and refilling keeps the same list object, so any holder of
                    // songResults sees the new contents.
                    songResults.clear();
                    songResults.addAll(arrayList);
                } else {
                    songResults = arrayList;
                }
                // Caching the pinyin titles before the sort lets NameComparator2 find both keys
                // instead of converting names on each comparison.
                cacheDisplayNames(songQuery, loadFiles);
            }
            // If the first load returns null, songResults starts as an empty list.
            if (songResults == null) {
                songResults = new ArrayList<MusicTrack2>();
            }
            Collections.sort(songResults, new NameComparator2(this));
            handler.post(new SearchFilterTask(this, musicFolderAdapter));
        }
    }

    /**
     * Same flow as loadSongResults for artists, except that the image memory cache is cleared
     * first, singerResults always becomes a new list (empty when nothing loads) and the scrolling
     * flag is cleared before ListSearchFilterTask is posted.
     */
    final void loadSingerResults() {
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
        if (imageLoader != null) {
            ImageLoader2.clearMemoryCache();
        }
        MusicFolderAdapter musicFolderAdapter = getContentAdapter();
        if (musicFolderAdapter != null) {
            tabLayout.setVisibility(View.VISIBLE);
            searchMsg.setVisibility(View.GONE);
            Collection loadFiles = MediaLibrary.loadTracks(this.singerQuery);
            List arrayList = new ArrayList();
            if (loadFiles != null) {
                arrayList.addAll(loadFiles);
                cacheDisplayNames(singerQuery, loadFiles);
            }
            Collections.sort(arrayList, new SingerComparator(this));
            this.singerResults = arrayList;
            musicFolderAdapter.setScrolling(false);
            handler.post(new ListSearchFilterTask(this, musicFolderAdapter));
        }
    }

    /**
     * Loads albums through specialQuery, sorts them by pinyin album name and posts
     * SearchResultsFilter, which narrows them to the dialog's text.
     */
    final void loadSpecialResults() {
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
        if (imageLoader != null) {
            ImageLoader2.clearMemoryCache();
        }
        MusicFolderAdapter musicFolderAdapter = getContentAdapter();
        if (musicFolderAdapter != null) {
            tabLayout.setVisibility(View.VISIBLE);
            searchMsg.setVisibility(View.GONE);
            Collection loadFiles = MediaLibrary.loadTracks(this.specialQuery);
            List arrayList = new ArrayList();
            if (loadFiles != null) {
                arrayList.addAll(loadFiles);
                cacheDisplayNames(specialQuery, loadFiles);
            }
            Collections.sort(arrayList, new AlbumComparator(this));
            this.specialResults = arrayList;
            // The page index advances only after a load that returned tracks: pageIndex 0 becomes
            // 1 after a non-empty load and stays 0 after an empty or null one.
            if (!(loadFiles == null || loadFiles.size() <= 0)) {
                this.specialQuery.pageIndex = this.specialQuery.pageIndex + 1;
            }
            musicFolderAdapter.setScrolling(false);
            handler.post(new SearchResultsFilter(this, musicFolderAdapter));
        }
    }

    /**
     * Only a MenuEvent of type TYPE_FRAGMENT_HIDE has an effect, posting HideRefreshRunnable;
     * other objects are ignored.
     */
    @Override
    public final void update(Observable observable, Object obj) {
        if (obj instanceof MenuEvent) {
            MenuEvent menuEvent = (MenuEvent) obj;
            if (menuEvent.getType() == MenuEventType.TYPE_FRAGMENT_HIDE && this.handler != null) {
                this.handler.post(new HideRefreshRunnable(this));
            }
        }
    }

    // Lets the callbacks in this package toggle the inherited empty view.
    void showEmpty() {
        showEmptyView(true);
    }

    void hideEmpty() {
        showEmptyView(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is inflated once and reused when the view is recreated; a View can have
        // only one parent, so it is first removed from the old one, since adding it again while
        // attached throws IllegalStateException.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_normal_local_music_folder_detail_search, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // These run on every call, so listeners are attached again each time the view is
        // recreated.
        initView();
        bindListeners();
        initSkin();
        return this.rootView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        ((PullableListViewWithControl) listView).setCanPullDown(false);
        ((PullableListViewWithControl) listView).setCanPullUp(false);
        PullableListView pullableListView = listView;
        // The adapter shares the imageLoader made in initView, which has already run because
        // onCreateView comes before onActivityCreated.
        MusicFolderAdapter musicFolderAdapter = new MusicFolderAdapter(getActivity());
        musicFolderAdapter.setImageLoader(this.imageLoader);
        musicFolderAdapter.setPlayListener(new ContentItemListener(this));
        musicFolderAdapter.setItemClickListener(new ItemClickListener(this));
        pullableListView.setAdapter(musicFolderAdapter);
        // The song query's first argument is the device's audio file count, while singers and
        // albums use 50; the second arguments 2, 0 and 1 are the same numbers cacheDisplayNames
        // maps to titles, artists and albums.
        this.songQuery = new PageLoader(MediaLibrary.countAudioFiles(), 2);
        this.singerQuery = new PageLoader(50, 0);
        this.specialQuery = new PageLoader(50, 1);
        this.tabIndex = 0;
    }

    /**
     * Maps a title, artist or album name to its pinyin spelling and is shared by every instance
     * and the three comparators; the synchronized wrapper makes each get and put lock the map.
     */
    public static final Map<String, String> pinyinCache = Collections.synchronizedMap(new HashMap());

    /**
     * For each track, the field chosen by the query's type is looked up in pinyinCache, then in
     * DisplayNameCache, and PinyinUtil.toPinyin runs only when both miss, with the result stored
     * in both. A repeated title on a type-2 query is skipped by the containsKey check, and null
     * tracks, a null loader, other types and null names are passed over.
     */
    private static void cacheDisplayNames(PageLoader pageLoader, Collection<MusicTrack2> collection) {
        for (MusicTrack2 track : collection) {
            if (!(pageLoader == null || track == null)) {
                String str = null;
                if (pageLoader.type == 2) {
                    str = track.title;
                } else if (pageLoader.type == 0) {
                    str = track.artist;
                } else if (pageLoader.type == 1) {
                    str = track.album;
                }
                if (str != null && !pinyinCache.containsKey(str)) {
                    String pinyin = DisplayNameCache.get(str);
                    if (pinyin == null) {
                        pinyin = PinyinUtil.toPinyin(str, "");
                        if (pinyin != null) {
                            DisplayNameCache.put(str, pinyin);
                        }
                    }
                    if (pinyin != null) {
                        pinyinCache.put(str, pinyin);
                    }
                }
            }
        }
    }

    // Gives each track its sort name and index letter; "#" when the first letter is not A-Z.
    List assignSortLetters(List list) {
        // Tracks are changed in place, so the returned list holds the same objects as the input,
        // and the sort name is the raw title.
        List result = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            MusicTrack2 track = (MusicTrack2) list.get(i);
            track.setSortName(((MusicTrack2) list.get(i)).title);
            // dataManager.toPinyin must return at least one character, since substring(0, 1)
            // throws on an empty string; a pinyin starting "b" gives "B".
            String letter = dataManager.toPinyin(((MusicTrack2) list.get(i)).title).substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                track.setSortLetter(letter.toUpperCase());
            } else {
                track.setSortLetter("#");
            }
            result.add(track);
        }
        return result;
    }

    /**
     * Opens the options menu for items[index] with delete turned off. The artist and album options
     * are on only when that field is non-null, not blank and not "<UNKNOWN>" in any case; for
     * example "<unknown>" upper-cases to "<UNKNOWN>" and turns the artist option off.
     */
    public final void updateItemHeader(int index, List<MusicTrack2> items) {
        setOptionTarget(items, index);
        setDeleteOptionEnabled(false);
        initOptionItems();
        MusicTrack2 item = items.get(index);
        if (item.artist == null || item.artist.toUpperCase().equals("<UNKNOWN>") || item.artist.trim().length() == 0) {
            setArtistOptionEnabled(false);
        } else {
            setArtistOptionEnabled(true);
        }
        if (item.album == null || item.album.toUpperCase().equals("<UNKNOWN>") || item.album.trim().length() == 0) {
            setAlbumOptionEnabled(false);
        } else {
            setAlbumOptionEnabled(true);
        }
        showOptionsMenu(listView);
    }
}
