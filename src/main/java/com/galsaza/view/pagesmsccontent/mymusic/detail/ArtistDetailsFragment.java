/*
 * Lists one artist's tracks, one page at a time, in a pull-to-refresh list. setArtistName must be
 * called before the fragment's activity exists, because onActivityCreated builds the PageLoader
 * query from the name. The flow is: onCreateView inflates or reuses the root view and wires the
 * views and listeners, onActivityCreated installs a MusicListAdapter, and loadData fetches a page,
 * merges it into the adapter's items, sorts them and posts AlbumLoadedRunnable. The static
 * coverCache is shared by every instance.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;
import org.almenex.MediaLibrary;
import org.almenex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class ArtistDetailsFragment extends TrackListFragment
{

    public ArtistDetailsFragment()
    {
        backButton = null;
        moreButton = null;
        titleView = null;
        emptyView = null;
        handler = new Handler();
        imageLoader = null;
        resources = null;
        items = null;
        artistName = "";
        query = null;
    }

    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);

        PullableListView listview = listView;
        MusicListAdapter adapter = new MusicListAdapter(getActivity());
        adapter.setImageLoader(imageLoader);
        adapter.setPlayListener(new AlbumDataListener(this));
        adapter.setItemClickListener(new AlbumPlayListener(this));
        listview.setAdapter(adapter);
        // Each apostrophe is doubled, the escape used in quoted SQL literals, so O'Neil becomes
        // O''Neil; the query starts at page 1.
        query = new PageLoader(1, artistName.replace("'", "''"));
        loadData();
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The cached root view is reused across view re-creation; it must first be detached from
        // its old parent, since Android throws IllegalStateException when a view that already has
        // a parent is added to another one.
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.frag_local_music_artist_details, null);
        else
        if (rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        initViews();
        setListeners();
        super.finishSetup();
        return rootView;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    public void onDestroy()
    {
        super.onDestroy();
        // ImageLoader2.clear is static, and it runs here only if initViews created a loader.
        if (imageLoader != null)
            ImageLoader2.clear();
    }

    public void update(Observable observable, Object obj)
    {
        // The reset runs on the Handler's thread, which is the thread that constructed the
        // fragment, and only for fragment-hide menu events.
        if ((obj instanceof MenuEvent) && ((MenuEvent)obj).getType() == MenuEventType.TYPE_FRAGMENT_HIDE && handler != null)
            handler.post(new AlbumListResetRunnable(this));
    }

    @Override
    public void setListeners()
    {
        backButton.setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new AlbumPullRefreshListener(this));
        listView.setOnScrollListener(new AlbumScrollListener(this));
    }

    @Override
    public void finishSetup()
    {
        super.finishSetup();
    }

    @Override
    public void initViews()
    {
        resources = WAApplication.instance.getResources();
        backButton = (Button)rootView.findViewById(R.id.vback);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        // The button keeps its layout space while hidden.
        moreButton.setVisibility(View.INVISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
        emptyView = (TextView)rootView.findViewById(R.id.emtpy_textview);
        initPageView(rootView);
        titleView.setText(artistName.toUpperCase());
        View view = rootView;
        // The empty text view shows the search-empty message, and the view stays hidden until a
        // load finds no tracks.
        String s = resources.getString(R.string.txt_msg_search_empty);
        if (view != null)
        {
            TextView textview = (TextView)view.findViewById(R.id.emtpy_textview);
            if (textview != null && s != null)
                textview.setText(s);
        }
        showEmptyView(false);
        imageLoader = new ImageLoader2(getActivity());
        imageLoader.setImageSize(120, 120);
    }

    /**
     * 加载数据
     */
    final void loadData()
    {
        // loadTracks runs synchronously on the calling thread, so the indicator shown here is
        // hidden again as soon as that call returns.
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
        
        if (imageLoader != null) {
            ImageLoader2.clear();
        }
        
        MusicListAdapter adapter = getListAdapter();
        if (adapter != null)
        {
            Collection<MusicTrack2> collection = MediaLibrary.loadTracks(query);
            WAApplication.instance.showLoading(getActivity(), false, null);
            List<MusicTrack2> list = adapter.getItems();
            List<MusicTrack2> list1 = new ArrayList<MusicTrack2>();
            // When the adapter already has items, list1 is that same list, so addAll grows the
            // adapter's own items in place; otherwise a new list is used.
            if (list != null && list.size() > 0)
                list1 = list;
            if (collection != null)
            {
                list1.addAll(collection);
                cacheCovers(collection);
            }
            // The whole merged list is re-sorted with TrackComparator after each page, so earlier
            // pages and new tracks are interleaved by the comparator's order.
            Collections.sort(list1, new TrackComparator(this));
            items = list1;
            // The page advances only when tracks came back. For example, if page 1 returns 20
            // tracks the next call asks for page 2, but an empty page 3 leaves the query at 3.
            if (collection != null && collection.size() > 0)
            {
                PageLoader pageloader = query;
                pageloader.page = 1 + pageloader.page;
            }
            adapter.setLoading(false);
            // The adapter is updated in a posted runnable rather than here.
            handler.post(new AlbumLoadedRunnable(this, adapter));
        }
    }

    /**
     * When the list has header or footer views, ListView wraps the adapter in a
     * HeaderViewListAdapter, so the real MusicListAdapter has to be unwrapped; with no list view
     * this returns null.
     */
    final MusicListAdapter getListAdapter()
    {
        if (listView == null)
            return null;
        if (listView.getAdapter() instanceof HeaderViewListAdapter)
            return (MusicListAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
        else
            return (MusicListAdapter)listView.getAdapter();
    }

    /**
     * Opens the track menu for entry i with deleting turned off. The album and artist options are
     * enabled only when the value is non-null, non-blank and not "<UNKNOWN>" in any letter case,
     * so "<unknown>" and "  " both disable them.
     */
    public final void selectItem(int i, List<MusicTrack2> list)
    {
        setMenuTrack(list, i);
        setDeleteOptionEnabled(false);
        prepareMenu();
        MusicTrack2 musictrack = list.get(i);
        if (musictrack.album != null && !musictrack.album.toUpperCase().equals("<UNKNOWN>") && musictrack.album.trim().length() != 0)
            setAlbumOptionEnabled(true);
        else
            setAlbumOptionEnabled(false);
        if (musictrack.artist != null && !musictrack.artist.toUpperCase().equals("<UNKNOWN>") && musictrack.artist.trim().length() != 0)
            setArtistOptionEnabled(true);
        else
            setArtistOptionEnabled(false);
        showMenu(listView);
    }

    /**
     * The key taken from each track depends on query.type: 2 uses the title, 0 the album and 1 the
     * artist. Any other type yields null and is skipped.
     */
    private void cacheCovers(Collection<MusicTrack2> collection)
    {
        MusicTrack2 track2;
        for (Iterator<MusicTrack2> iterator = collection.iterator(); iterator.hasNext(); )
        {
            track2 = iterator.next();
            if (query == null || track2 == null)
                continue;
            String s = null;
            if (query.type == 2)
                s = track2.title;
            else if (query.type == 0)
                s = track2.album;
            else if (query.type == 1)
                s = track2.artist;
            // Names that are already cached are skipped. A PinyinUtil.convert result is looked up
            // in DisplayNameCache first and stored there when computed. A null conversion leaves
            // no entry, so that name is tried again on the next page.
            if (s == null || coverCache.containsKey(s))
                continue;
            String s1 = DisplayNameCache.get(s);
            if (s1 == null)
            {
                s1 = PinyinUtil.convert(s, "");
                if (s1 != null)
                    DisplayNameCache.put(s, s1);
            }
            if (s1 != null)
                coverCache.put(s, s1);
        }

    }

    /**
     * These static helpers let the package's callback classes toggle the empty view. The
     * AfterRefresh pair does exactly what showEmpty and hideEmpty do.
     */
    static void showEmpty(ArtistDetailsFragment fragment)
    {
        fragment.showEmptyView(true);
    }

    static void hideEmpty(ArtistDetailsFragment fragment)
    {
        fragment.showEmptyView(false);
    }

    static void showEmptyAfterRefresh(ArtistDetailsFragment fragment)
    {
        fragment.showEmptyView(true);
    }

    static void hideEmptyAfterRefresh(ArtistDetailsFragment fragment)
    {
        fragment.showEmptyView(false);
    }

    public final void setArtistName(String s)
    {
        artistName = s;
    }

    private Button backButton;
    private Button moreButton;
    private TextView titleView;
    protected TextView emptyView;
    protected Handler handler;
    ImageLoader2 imageLoader;
    private Resources resources;
    List<MusicTrack2> items;
    private String artistName;
    private PageLoader query;
    /**
     * Static and synchronized, because one map of name to pinyin string is shared by every
     * instance.
     */
    public static final Map<String, String> coverCache = Collections.synchronizedMap(new HashMap());

}
