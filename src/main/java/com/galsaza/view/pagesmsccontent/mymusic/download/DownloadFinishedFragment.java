/*
 * Shows downloaded or USB-disk tracks under a header image with seven preset buttons, and loads
 * more items when the user pulls from the end of the list. initViews builds the header and the
 * list, bindListeners wires the back button, the presets and load-more, and onActivityCreated
 * installs a DownloadAdapter and starts loading the header image. Track info requests and page
 * loads go through PlaybackService with callbacks and tasks that work on this fragment's public
 * fields. postTracks and fragment-hide events run their work by posting to handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.BrowseRequest;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.model.sorting.SortedItem;
import com.galsaza.model.sorting.UsbFileItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.dlg.LoadingDialog2;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import org.teleal.cling.support.c.a.b.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class DownloadFinishedFragment extends BaseMusicFragment {

    /**
     * browseUsbDisk passes this same list as request.items.
     */
    public List<MusicTrack2> songs = new ArrayList<>();
    public PTRListView listView = null;
    public Button backButton = null;
    public TextView titleView = null;
    /**
     * The album name serves as the title, the browse filter and the cache key; setFilter sets it,
     * and it must be non-null before initViews trims it.
     */
    public String filterValue = "";
    /**
     * Source of the header image and the cover URL of browse requests.
     */
    public String objectId = "";
    public ImageView headerImage = null;
    public Button presetButton0 = null;
    public Button presetButton1 = null;
    public Button presetButton2 = null;
    public Button presetButton3 = null;
    public Button presetButton4 = null;
    public Button presetButton5 = null;
    public Button presetButton6 = null;
    public boolean loadingMore = false;
    public int offset = 0;
    /**
     * Page number written into the browse URL; it starts at 1.
     */
    public int page = 1;
    public String sortOrder = "";
    ImageLoader2 imageLoader = null;
    public Handler handler = new Handler();
    /**
     * One listener is shared by presets 1 to 6; preset 0 gets its own.
     */
    android.view.View.OnClickListener clickListener = new PresetClickListener(this);

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        imageLoader = new ImageLoader2(getActivity());
        // Header images are sized to the screen width and the header height dimension.
        imageLoader.setImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
        // The adapter goes on the inner ListView, which is also where getAdapter2 reads it back.
        ListView contentList = listView.getRefreshableView();
        DownloadAdapter adapter = new DownloadAdapter(getActivity());
        adapter.setSelectable(false);
        adapter.setItemClickListener(new ItemClickCallback(this));
        adapter.setItemPlayListener(new ItemPlayCallback(this));
        contentList.setAdapter(adapter);
        // Loading stays visible until data arrives.
        setLoadingState(true);
        imageLoader.display(objectId, headerImage, R.drawable.global_banner, new HeaderLoadCallback(this));
    }

    @Override
    public final void initViews() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_layout, null);
        // The header is as wide as the screen and two fifths as tall; for example, a 1080-pixel
        // width gives a 432-pixel header.
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
        headerView.setLayoutParams(headerParams);
        headerImage = (ImageView) headerView.findViewById(R.id.vhead_bg);
        presetButton0 = (Button) headerView.findViewById(R.id.vpreset);
        presetButton1 = (Button) headerView.findViewById(R.id.vpreset1);
        presetButton2 = (Button) headerView.findViewById(R.id.vpreset2);
        presetButton3 = (Button) headerView.findViewById(R.id.vpreset3);
        presetButton4 = (Button) headerView.findViewById(R.id.vpreset4);
        presetButton5 = (Button) headerView.findViewById(R.id.vpreset5);
        presetButton6 = (Button) headerView.findViewById(R.id.vpreset6);
        listView = (PTRListView) rootView.findViewById(R.id.vlist);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        // Pulling works only from the end, which drives load-more through LoadMoreListener.
        listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        // Once a header is added, the ListView hands back its adapter wrapped, which getAdapter2
        // undoes.
        listView.getRefreshableView().addHeaderView(headerView);
        titleView.setText(filterValue.trim().toUpperCase());
        View rootView = this.rootView;
        String content = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
        // The empty text is set only when both the root view and the text view exist.
        if (rootView != null) {
            TextView emptyTextView = null;
            emptyTextView = (TextView) rootView.findViewById(R.id.emtpy_textview);
            if (emptyTextView != null && content != null) {
                emptyTextView.setText(content);
            }
        }
        // Passing false hides the empty view at start.
        updateEmptyState(false);
    }

    // Offers the USB disk's album (the filter) at its current page to the presets popup.
    static void browseUsbDisk(DownloadFinishedFragment fragment) {
        if (fragment.getAdapter2() != null) {
            BrowseRequest request = new BrowseRequest();
            String url = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                    "USBDISK", "BrowseMedia", "Album", fragment.filterValue, "50", "" + fragment.page, "");
            request.activity = fragment.getActivity();
            request.rootView = fragment.rootView;
            request.requestTime = 0L;
            request.url = url;
            request.title = fragment.filterValue;
            request.page = fragment.page;
            request.offset = fragment.offset;
            request.coverUrl = fragment.objectId;
            request.items = fragment.songs;
            // The key is the filter plus a fixed suffix, so each album gets its own cache entry.
            request.cacheKey = fragment.filterValue + "_#~mytfcard";
            request.queueName = "USBDiskQueue";
            request.refresh = false;
            fragment.startBrowse(request);
        }
    }

    /**
     * Casts the track to SortedItem, so it must come from convertToTrack; its sortIndex becomes
     * the request argument, and the callback receives the list position.
     */
    static void requestTrackInfo(DownloadFinishedFragment fragment, int position, MusicTrack2 track) {
        PlaybackService.request("DOWNLOAD", "TotalMusic", null, "" + ((SortedItem) track).sortIndex, new TrackRequestCallback(fragment, position));
    }

    static void notifyAdapter(DownloadFinishedFragment fragment) {
        DownloadAdapter adapter = fragment.getAdapter2();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies a UsbFileItem into a SortedItem queued as USBDiskQueue, with the path used as both
     * path and playUri. It returns null when the path is null, so callers must drop nulls, and it
     * throws ClassCastException for any other RawTrack.
     */
    public static MusicTrack2 convertToTrack(RawTrack track) {
        UsbFileItem item2 = (UsbFileItem) track;
        if (item2.path != null) {
            SortedItem track2 = new SortedItem();
            track2.album = item2.album;
            track2.path = item2.path;
            track2.playUri = item2.path;
            track2.artist = item2.artist;
            track2.title = item2.title;
            track2.source = "USBDiskQueue";
            track2.fileName = item2.fileName;
            track2.sortIndex = item2.index;
            return track2;
        }
        return null;
    }

    final void loadPage(int i) {
        LoadingDialog2 loading = new LoadingDialog2(getActivity());
        WAApplication.instance.showLoading(getActivity(), true, getResources().getString(R.string.pleasewait));
        // The timeout is posted before the task is submitted, so it is already scheduled however
        // quickly the task finishes.
        handler.postDelayed(new LoadTimeoutRunnable(this), 10000);
        PlaybackService.submit(new LoadPageTask(this, i, loading));
    }

    public void onTracksUpdated(int i, List<b> list) {
    }


    public void setFilter(String novelId, String category) {
        filterValue = category;
        this.objectId = novelId;
    }

    public final void postTracks(List<MusicTrack2> tracks) {
        // A null handler drops the tracks.
        if (handler != null) {
            handler.post(new TracksUpdateRunnable(this, tracks));
        }
    }

    public void onPageSelected(int i) {
    }



    @Override
    public final void bindListeners() {
        // Must run after initViews, which finds every view used here.
        backButton.setOnClickListener(new BackClickListener(this));
        presetButton0.setOnClickListener(new PresetZeroClickListener(this));
        presetButton1.setOnClickListener(clickListener);
        presetButton2.setOnClickListener(clickListener);
        presetButton3.setOnClickListener(clickListener);
        presetButton4.setOnClickListener(clickListener);
        presetButton5.setOnClickListener(clickListener);
        presetButton6.setOnClickListener(clickListener);
        listView.setOnRefreshListener(new LoadMoreListener(this));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_download_finished_detail;
    }

    public void onDataReady() {
    }

    /** The page's loading state, as the list pages keep it. */
    final void setLoadingState(boolean loading) {
        setLoadingVisible(loading);
    }

    final void updateEmptyState(boolean empty) {
        // Passing true shows the empty view and false hides it.
        showEmptyView(empty);
    }

    /** Offers the album (request) to the presets popup. */
    final void startBrowse(BrowseRequest request) {
        showPresetDialog(request.toPlayRequest());
    }

    public final DownloadAdapter getAdapter2() {
        // Returns null before initViews has found the list. With a header added, the ListView
        // returns a HeaderViewListAdapter, so the real adapter is unwrapped; both branches cast to
        // DownloadAdapter.
        if (listView == null) {
            return null;
        } else {
            ListAdapter adapter = listView.getRefreshableView().getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                return (DownloadAdapter) ((HeaderViewListAdapter) listView.getRefreshableView().getAdapter()).getWrappedAdapter();
            } else {
                return (DownloadAdapter) listView.getRefreshableView().getAdapter();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close is called as a static method, once for each of the two checks that passes.
        if (imageLoader != null) {
            ImageLoader2.close();
        }
        if (getAdapter2() != null) {
            ImageLoader2.close();
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
        super.update(observable, obj);
        // Only TYPE_FRAGMENT_HIDE menu events trigger more work, which is posted to handler after
        // the base class has handled the event.
        if (obj instanceof MenuEvent && ((MenuEvent) obj).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
            handler.post(new FragmentHideRunnable(this));
        }
    }
}
