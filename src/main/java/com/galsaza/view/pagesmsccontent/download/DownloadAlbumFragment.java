/*
 * Shows the tracks of one downloaded album in a pull-to-refresh list with a header image and six
 * preset slot buttons, and lets the user play, delete, or save the album to a preset slot.
 * setAlbumInfo must supply the album name and image id before the views are built, because
 * initViews writes the title and onActivityCreated loads the header image from them. onResume
 * calls loadMedia, and its DownloadListCallback fills trackList. Deletes, menu events and preset
 * results come back through helper callbacks that post their work onto the shared handler.
 * trackList, page and totalCount are the state those helpers read and change.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PresetRequest;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.sorting.DownloadedTrack;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.model.sorting.SortedItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.download.DownloadEntry;
import com.galsaza.view.dlg.LoadingDialog2;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class DownloadAlbumFragment extends BaseMusicFragment implements Observer {
    /**
     * Rows currently shown. addItem and the removal tasks hand this same list to the adapter, and
     * presetAlbum and downloadItem pass it on.
     */
    List<MusicTrack2> trackList = new ArrayList<MusicTrack2>();
    PTRListView listView = null;
    private Button backButton = null;
    private TextView titleView = null;
    /**
     * Trimmed, it is compared with each entry's album to decide membership. Plus the suffix
     * _#~download it also forms the preset queue name.
     */
    String albumName = "";
    /**
     * Used as the header image URI and as the preset request's imageUrl.
     */
    String parentId = "";
    private ImageView headerBg = null;
    private Button presetButton = null;
    Button preset1Button = null;
    Button preset2Button = null;
    Button preset3Button = null;
    Button preset4Button = null;
    Button preset5Button = null;
    Button preset6Button = null;
    boolean presetPending = false;
    ImageLoader2 imageLoader = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; every
     * helper callback posts its UI work here.
     */
    Handler handler = new Handler();
    int totalCount = 0;
    /**
     * Sent to browseMedia and written into the queue URLs, which use 50 tracks per page.
     */
    int page = 1;
    View.OnClickListener presetClickListener = new PresetClickListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.frag_download_finished_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = new ImageLoader2(getActivity());
        imageLoader.setImageSize(WAApplication.instance.screenWidth,
                (int) this.getResources()
                        .getDimension(R.dimen.ttpod_header_height));
        // Relies on initViews having set listView already.
        PTRListView listView = this.listView;
        DownloadAdapter listAdapter = new DownloadAdapter(getActivity());
        listAdapter.setShowDelete(true);
        // Delete buttons start the confirm-then-delete chain, and tapping a row plays the album
        // from that row.
        listAdapter.setOnDeleteListener(new TrackDeleteListener(this));
        listAdapter.setOnItemPlayListener(new PageLoadListener(this));
        listView.setAdapter(listAdapter);

        setPageInitialized(true);
        String uriString = parentId;
        ImageView imageView = headerBg;
        // parentId is the image URI, and global_banner is the placeholder resource passed to the
        // loader.
        imageLoader.loadImage(uriString, imageView, R.drawable.global_banner, new HeaderImageListener(
                this));
    }

    @Override
    public void bindListeners() {
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.presetButton.setOnClickListener(new PresetAlbumClickListener(this));
        this.listView.setOnRefreshListener(new LoadMoreListener(this));
        this.preset1Button.setOnClickListener(presetClickListener);
        this.preset2Button.setOnClickListener(presetClickListener);
        this.preset3Button.setOnClickListener(presetClickListener);
        this.preset4Button.setOnClickListener(presetClickListener);
        this.preset5Button.setOnClickListener(presetClickListener);
        this.preset6Button.setOnClickListener(presetClickListener);
    }

    @Override
    public void initViews() {
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_head_layout, null);
        // The header is two fifths of the screen width tall; for example, 1080 px wide gives a 432
        // px header.
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                WAApplication.instance.screenWidth,
                2 * WAApplication.instance.screenWidth / 5));

        headerBg = (ImageView) headerView.findViewById(R.id.vhead_bg);
        presetButton = (Button) headerView.findViewById(R.id.vpreset);
        preset1Button = (Button) headerView.findViewById(R.id.vpreset1);
        preset2Button = (Button) headerView.findViewById(R.id.vpreset2);
        preset3Button = (Button) headerView.findViewById(R.id.vpreset3);
        preset4Button = (Button) headerView.findViewById(R.id.vpreset4);
        preset5Button = (Button) headerView.findViewById(R.id.vpreset5);
        preset6Button = (Button) headerView.findViewById(R.id.vpreset6);

        listView = (PTRListView) contentView.findViewById(R.id.vlist);
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        // Pulling is allowed only from the list end; bindListeners attaches LoadMoreListener as
        // the refresh listener.
        listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList
                .valueOf(-1));
        // The header is added here, before onActivityCreated sets the adapter, so ListView wraps
        // the adapter in a HeaderViewListAdapter, which getListAdapter unwraps.
        listView.getRefreshableView().addHeaderView(headerView);
        // Reads albumName, so setAlbumInfo must come first.
        titleView.setText(albumName.trim().toUpperCase());
        View rootView = contentView;
        String nothing = WAApplication.instance.getResources().getString(
                R.string.txt_label_nothing);
        if (null != rootView) {
            View emptyView = rootView.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                TextView emptyTv = (TextView) emptyView;
                if (nothing != null) {
                    emptyTv.setText(nothing);
                }
            }
        }
        showEmptyView(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // clearCache is static, so it clears the cache shared by the whole class; it runs when
        // either the loader or the adapter exists.
        if (imageLoader != null) {
            ImageLoader2.clearCache();
        }

        if (getListAdapter() != null) {
            ImageLoader2.clearCache();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the page always fetches the current page
        // again.
        loadMedia();
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Ignores events once the fragment is detached and any payload that is not a MenuEvent.
        if (getActivity() == null || !(data instanceof MenuEvent)) {
            return;
        }

        MenuEvent event = (MenuEvent) data;
        if (event.getType() != MenuEventType.TYPE_MEDIA_MANAGER) {
            return;
        }

        // Only media-manager events that carry a DownloadEntry are applied, through
        // MediaChangeTask on the handler.
        Object label = event.getPayload();
        if (!(label instanceof DownloadEntry))
            return;
        DownloadEntry mediaEvent = (DownloadEntry) label;
        handler.post(new MediaChangeTask(this, mediaEvent));
    }

    /**
     * Acts only once the list has an adapter. The queue URL describes a local browse of this
     * album's page; for example, page 2 gives "Page":"2" with PerPage 50 and an empty Sort.
     */
    final void presetAlbum() {
        if (getListAdapter() != null) {
            PresetRequest request = new PresetRequest();
            String songUrl = String
                    .format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                            "DOWNLOAD", "BrowseMedia", "Album", albumName, "50",
                            "" + page, "");
            request.activity = getActivity();
            request.rootView = contentView;
            request.albumId = 0L;
            request.queueUrl = songUrl;
            request.albumName = albumName;
            request.page = page;
            request.totalCount = totalCount;
            request.imageUrl = parentId;
            request.trackList = trackList;
            // The same queue name that downloadItem compares against the existing presets.
            request.queueName = albumName + "_#~download";
            request.sourceType = "USBDiskQueue";
            request.isOnline = false;
            openPresetDialog(request);
        }
    }

    /**
     * Saves this album into preset slot index, which must lie within albumMedia. The scan reports
     * a conflict when some entry passes h on its e field, its a field equals this album's queue
     * name, and the chosen slot's a field does not. A conflict shows preset_exists and stops. For
     * example, if slot 3 already holds this album and index is 0, the user sees preset_exists.
     */
    final void downloadItem(int index, List<org.teleal.cling.support.c.a.b.b> albumMedia) {
        DownloadAdapter downloadAdapter = getListAdapter();
        if (downloadAdapter == null) {
            return;
        }

        for (int i = 0; i < albumMedia.size(); i++) {
            if (!org.teleal.cling.support.c.a.e.b.h(albumMedia.get(i).e)) {
                continue;
            }

            String presetSign = this.albumName + "_#~download";
            if (!presetSign.equals(albumMedia.get(i).a)) {
                continue;
            }

            // If the chosen slot already holds this album, no match counts as a conflict, so
            // saving again into the same slot goes ahead.
            if (presetSign.equals(albumMedia.get(index).a)) {
                continue;
            }

            WAApplication.instance.showMessage(getActivity(),
                    getString(R.string.preset_exists));
            return;
        }

        String songUrl = String
                .format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                        "DOWNLOAD", "BrowseMedia", "Album", albumName, "50",
                        "" + page, "");
        org.teleal.cling.support.c.a.d.b par = new org.teleal.cling.support.c.a.d.b(
                albumName + "_#~download", "USBDiskQueue", songUrl);

        int pageNo = page;
        int total = totalCount;
        par.i = pageNo;
        par.j = total;

        String orgStr = albumMedia.get(index).a;
        String orgPath = albumMedia.get(index).e;
        // The slot's previous a value is passed to par.a only when neither i nor e accepts its e
        // field; otherwise an empty string is passed.
        if (!org.teleal.cling.support.c.a.e.b.i(orgPath)
                && !org.teleal.cling.support.c.a.e.b.e(orgPath)) {
            par.a(orgStr);
        } else {
            par.a("");
        }

        // The chosen slot is overwritten in place, so the list given to savePreset already carries
        // the new values.
        albumMedia.get(index).a = albumName + "_#~download";
        albumMedia.get(index).e = "USBDiskQueue";
        albumMedia.get(index).c = "";
        albumMedia.get(index).f = false;
        showPresetLoading();
        savePreset(par, trackList, albumMedia,
                new PresetSaveCallback(this));
    }

    /**
     * Throws ClassCastException unless item is a DownloadedTrack. The download id becomes
     * sortIndex, which delete and removal match on. Returns null when playUri is null.
     */
    static MusicTrack2 toMusicTrack(RawTrack item) {
        DownloadedTrack downloaded = (DownloadedTrack) item;
        MusicTrack2 track = null;
        if (downloaded.playUri != null) {
            track = new SortedItem();
            track.album = downloaded.album;
            track.playUri = downloaded.playUri;
            track.title = downloaded.title;
            track.artist = downloaded.artist;
            track.sourceType = "USBDiskQueue";
            track.duration = downloaded.duration;
            ((SortedItem) track).sortIndex = downloaded.id;
        }
        return track;
    }

    /**
     * UpdateListTask does the removal later on the handler, matching by sortIndex and album.
     */
    final void postRemoveItem(DownloadEntry entry) {
        handler.post(new UpdateListTask(this, entry));
    }

    /**
     * Takes only entries whose album equals the trimmed albumName. An entry without a playUri adds
     * no row but still refreshes the adapter.
     */
    final void addItem(DownloadEntry entry) {
        if (albumName.trim().equals(entry.album)) {
            if (trackList == null) {
                trackList = new ArrayList<MusicTrack2>();
            }
            if (entry.playUri != null) {
                MusicTrack2 track = new SortedItem();
                track.album = entry.album;
                track.playUri = entry.playUri;
                track.title = entry.title;
                track.artist = entry.artist;
                track.duration = entry.duration;
                ((SortedItem) track).sortIndex = entry.id;
                trackList.add(track);
            }
            DownloadAdapter listAdapter = getListAdapter();
            if (listAdapter != null) {
                listAdapter.setData(trackList);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    final void postAddItem(DownloadEntry entry) {
        if (handler != null) {
            handler.post(new AddItemTask(this, entry));
        }
    }

    /**
     * DownloadListCallback stores the total and posts the returned tracks to the handler.
     */
    final void loadMedia() {
        WAApplication.instance.showLoading(getActivity(), true,
                getString(R.string.pleasewait));
        PlaybackService.browseMedia("DOWNLOAD", "BrowseMedia", "Album",
                this.albumName, this.page, new DownloadListCallback(this));
    }

    /**
     * A LoadingTimeoutTask is scheduled 10 seconds out, and a successful result clears the handler
     * queue before checking the slot. The LoadingDialog2 made here is reused for the overwrite
     * question.
     */
    final void loadPreset(int index) {
        LoadingDialog2 dlg = new LoadingDialog2(getActivity());
        WAApplication.instance.showLoading(getActivity(), true, getResources()
                .getString(R.string.pleasewait));

        handler.postDelayed(new LoadingTimeoutTask(this), 10000L);

        PlaybackService.getPresetList(new PresetResultCallback(this, index, dlg));
    }

    /**
     * The page's loading state, as the list pages keep it (BaseContentFragment.setLoadingVisible).
     */
    final void setPageInitialized(boolean loading) {
        setLoadingVisible(loading);
    }

    final void showPresetLoading() {
        showLoadingDialog();
    }

    /**
     * Plays the album as a queue on the speaker and keeps the changed preset keys (albumMedia).
     */
    final void savePreset(org.teleal.cling.support.c.a.d.b queue, List<MusicTrack2> tracks,
            List<org.teleal.cling.support.c.a.b.b> albumMedia, PresetSaveCallback callback) {
        playQueue(queue, tracks, albumMedia, callback);
    }

    final void openPresetDialog(PresetRequest request) {
        showPresetDialog(request.toPlayRequest());
    }

    /**
     * Call this before the views are created, because initViews and onActivityCreated read both
     * values.
     */
    public void setAlbumInfo(String parentId, String name) {
        this.albumName = name;
        this.parentId = parentId;
    }

    /**
     * Returns null before initViews has run. Because of the header the list adapter is normally a
     * HeaderViewListAdapter and is unwrapped; both paths cast to DownloadAdapter.
     */
    final DownloadAdapter getListAdapter() {
        if (listView == null)
            return null;
        DownloadAdapter listApdater;
        if (listView.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter) {
            listApdater = (DownloadAdapter) ((HeaderViewListAdapter) listView
                    .getRefreshableView().getAdapter()).getWrappedAdapter();
        } else {
            listApdater = (DownloadAdapter) listView.getRefreshableView()
                    .getAdapter();
        }
        return listApdater;
    }
}
