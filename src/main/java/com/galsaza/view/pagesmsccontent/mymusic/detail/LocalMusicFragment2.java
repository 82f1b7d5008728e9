/*
 * Shows the tracks of one local music source as a list sorted by the pinyin form of each title,
 * loaded page by page. onActivityCreated builds a PageLoader from the media item's count and the
 * quoted path filter, then posts InitRunnable. onTracksLoaded takes a loaded batch, merges it into
 * the adapter's items, caches pinyin keys, sorts, advances the page and posts ListUpdateTask to
 * refresh the view on the handler's thread. setMediaItem must be called before the views and the
 * activity are created, because initViews and onActivityCreated cast mediaItem to DeviceInfo.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.device.DeviceInfo;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;

import org.almenex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalMusicFragment2 extends TrackListFragment {

    /**
     * Static, so every instance and TrackNameComparator share it; it maps a raw title, artist or
     * album string to its pinyin form, and is synchronized so that more than one thread can read
     * and write it.
     */
    public final static Map<String, String> pinyinCache = Collections.synchronizedMap(new HashMap<String, String>());
    private MusicTrack2 mediaItem = null;
    /**
     * Comma-separated, single-quoted paths built by setMediaItem, for example 'x','y'; it is
     * copied into the pager filter.
     */
    private String quotedIds = "";
    private Resources resources = null;
    private Button backButton = null;
    private TextView titleView = null;
    private Button moreButton = null;
    private View emptyBox = null;
    private TextView emptyText = null;
    private RelativeLayout contentLayout = null;
    MusicListAdapter adapter = null;
    private ImageLoader2 imageLoader = null;
    PageLoader pager = null;
    Handler handler = new Handler();
    /**
     * Holds the latest sorted list, which ListUpdateTask hands to the adapter.
     */
    List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    final Runnable refreshTask = new RefreshRunnable(this);

    @Override
    public final void applyTheme() {
        contentLayout.setBackgroundColor(resources.getColor(R.color.content_bg));
        emptyText.setTextColor(resources.getColor(R.color.white));
        emptyBox.setBackgroundColor(resources.getColor(R.color.content_bg));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    // Appends the newly loaded tracks, sorts the whole list by display name and refreshes the view.
    static void onTracksLoaded(LocalMusicFragment2 fragment, Collection collection) {
        // Reuses the adapter's own list when it has items, so the batch is appended in place; a
        // null or empty list is swapped for a fresh one. For example, 3 shown items plus a batch
        // of 2 are sorted as 5, and the page counter goes up by one.
        List list = fragment.adapter.getItems();
        List emptyList = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            list = emptyList;
        }
        if (collection != null) {
            list.addAll(collection);
            // Pinyin is cached before sorting so the comparator can look titles up instead of
            // converting them for each pair.
            fragment.cacheTranslations(collection);
        }
        Collections.sort(list, new TrackNameComparator(fragment));
        fragment.tracks = list;
        // The page advances only for a non-empty batch, so an empty result does not skip a page.
        if (collection != null && collection.size() > 0) {
            fragment.pager.page++;
        }
        fragment.adapter.setLoading(false);
        // The view work is posted to handler, which is bound to the looper of the thread that
        // constructed the fragment.
        fragment.handler.post(new ListUpdateTask(fragment));
    }

    /**
     * Does nothing until pager exists. The key is the title for sortType 2, the artist for 0 and
     * the album for 1; any other sortType caches nothing. A key already in pinyinCache is skipped.
     * Otherwise DisplayNameCache is tried first, and on a miss PinyinUtil fills the value and it
     * is written back there.
     */
    private void cacheTranslations(Collection<MusicTrack2> tracks) {
        for (MusicTrack2 track : tracks) {
            if (pager != null && track != null) {
                String cacheKey = null;
                if (pager.sortType == 2)
                    cacheKey = track.title;
                else if (pager.sortType == 0)
                    cacheKey = track.artist;
                else if (pager.sortType == 1)
                    cacheKey = track.album;
                if (cacheKey != null && !pinyinCache.containsKey(cacheKey)) {
                    String translated = DisplayNameCache.get(cacheKey);
                    if (translated == null) {
                        translated = PinyinUtil.toPinyin(cacheKey, "");
                        if (translated != null) {
                            DisplayNameCache.put(cacheKey, translated);
                        }
                    }

                    if (translated != null)
                        pinyinCache.put(cacheKey, translated);
                }
            }
        }
    }

    /**
     * position must be a valid index into queue, or queue.get throws.
     */
    public final void onTrackSelected(int position, List<MusicTrack2> queue) {
        setTracks(queue, position);
        setLoadingVisible(false);
        refreshHeader();
        MusicTrack2 track = queue.get(position);
        // The artist and album rows are shown only for a non-blank value that is not <UNKNOWN> in
        // any letter case.
        if (track.artist == null || track.artist.toUpperCase().equals("<UNKNOWN>") || track.artist.trim().length() == 0)
            setArtistVisible(false);
        else setArtistVisible(true);
        if (track.album == null || track.album.toUpperCase().equals("<UNKNOWN>") || track.album.trim().length() == 0)
            setAlbumVisible(false);
        else setAlbumVisible(true);
        attachList(listView);
    }

    /**
     * A null or empty path list leaves quotedIds as it was; for example, paths x and y give
     * 'x','y'.
     */
    public final void setMediaItem(MusicTrack2 trackDevice, List<String> paths) {
        mediaItem = trackDevice;
        if (paths != null && paths.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < paths.size(); i++) {
                buffer.append('\'');
                buffer.append(paths.get(i));
                buffer.append('\'');
                // No comma is added after the last path.
                if (i < paths.size() - 1)
                    buffer.append(',');
            }
            quotedIds = buffer.toString();
        }
    }

    @Override
    public final void updateEmptyState(boolean loading) {
        // The flag only picks the text: true shows the loading string and false the empty-search
        // string. The box is visible whenever the adapter has no rows, whatever the flag.
        int displayText = R.string.xmly_search_empty;
        if (loading)
            displayText = R.string.loading;
        emptyText.setText(displayText);
        if (adapter.getCount() == 0) {
            emptyBox.setVisibility(View.VISIBLE);
        } else {
            emptyBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initViews() {
        imageLoader = new ImageLoader2(getActivity());
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.vcontent);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setEnabled(true);
        moreButton.setVisibility(View.INVISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);
        emptyBox = rootView.findViewById(R.id.vprt_list_box_empty);
        emptyText = (TextView) rootView.findViewById(R.id.emtpy_textview);
        initPullList(rootView);
        // mediaItem must already be a DeviceInfo; its url, upper-cased, becomes the title.
        titleView.setText(((DeviceInfo) this.mediaItem).url.toUpperCase());
        adapter = new MusicListAdapter(getActivity());
        adapter.setImageLoader(imageLoader);
        listView.setAdapter(adapter);
        // Starts with the loading text until the first batch arrives.
        updateEmptyState(true);
    }

    @Override
    public final void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        if (adapter != null) {
            adapter.setItemClickListener(new PlayOnLoadListener(this));
            adapter.setPlayListener(new ListCallbackBridge(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = WAApplication.instance.getResources();
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {
        // The root view is inflated once and then reused; on re-creation it is first detached from
        // its old parent, because a view can have only one parent.
        if (this.rootView == null)
            this.rootView = layoutInflater.inflate(R.layout.frag_local_phone_music_mian, null);
        else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // Views must be found first, because the listeners and the theme use them.
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A null handler skips the initial load.
        pager = new PageLoader(((DeviceInfo) this.mediaItem).count, 2);
        pager.filter = this.quotedIds;
        if (handler != null) {
            handler.post(new InitRunnable(this));
        }
    }


}
