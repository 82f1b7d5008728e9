/*
 * Lists the speaker's TF card files and plays them. onResume resets paging and asks for page 1
 * through ScanBrowseListener; a pull at the list's end calls loadMore through TfCardMoreListener,
 * and later pages come back through FileBrowseListener. All of them fill the shared tracks list. A
 * tap stores selected, and playCard sends the whole tracks list with a browse string that names
 * the page holding that file.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.os.Handler;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.b.tfcard.TfCardListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of the speaker's TF card (the menu's "tfcard" entry), 50 a page: a scan lists the
 * first page, a pull at the end of the list adds the next one while the card holds more
 * (totalTracks); a tapped file plays, with the card's files after it, on the speaker.
 */
public final class TfCardFragment extends BaseMusicFragment {
    /**
     * Created with the fragment on the thread that builds it; file taps are posted to it.
     */
    final Handler handler = new Handler();
    PTRListView pullListView;
    /**
     * Rows from every page loaded so far, in order, and also the list that playCard sends.
     */
    final List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    /**
     * The card's total file count as last set from a scan, which decides whether another pull is
     * worth sending.
     */
    int totalTracks;
    /**
     * The file count reported by the latest scan, copied into totalTracks when its first page is
     * applied.
     */
    int scanTotal;
    /** How many files the pages asked for so far hold at most. */
    int loadedCount;
    /**
     * The last page requested, counted from 1.
     */
    int page = 1;
    /** The file tapped last (counted from 0 in tracks). */
    int selected;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_download_finished_detail;
    }

    @Override
    public void initViews() {
        // The views must be looked up after the layout is inflated into rootView, since every
        // later call goes through pullListView.
        pullListView = (PTRListView) rootView.findViewById(R.id.vlist);
        ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.plm_support_ext_tfcard).toUpperCase());
        bindBackClick(rootView.findViewById(R.id.vback));
        TfCardListAdapter adapter = new TfCardListAdapter(getActivity());
        // The tap listener holds this fragment, so taps reach selected and the handler.
        adapter.setSelectListener(new SongListFragment(this));
        pullListView.setAdapter(adapter);
        // A pull on the list's end reaches loadMore through this listener.
        pullListView.setOnRefreshListener(new TfCardMoreListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page starts over from page 1 and a fresh scan, so changes to the card
        // made while away are picked up.
        page = 1;
        loadedCount = 50;
        // The ObjectID "TFCARD" with an empty media type and filter asks for the card's files
        // rather than one album.
        PlaybackService.browseMedia("TFCARD", "BrowseMedia", "", "", page, new ScanBrowseListener(this));
    }

    /** The card's next page, as the list's pull at its end asks. */
    final void loadMore() {
        // The page is advanced before the request, so the request always asks for the page after
        // the last one; for example, from page 1 it asks for page 2 and sets loadedCount to 100.
        page++;
        loadedCount = page * 50;
        PlaybackService.browseMedia("TFCARD", "BrowseMedia", "", "", page, new FileBrowseListener(this));
    }

    /** The list's adapter, unwrapped from the header and footer that the pull list adds. */
    final TfCardListAdapter getAdapter() {
        // Before initViews runs there is no list, and null is returned.
        ListAdapter adapter = pullListView == null ? null : pullListView.getRefreshableView().getAdapter();
        // A list with a header or footer hands out a HeaderViewListAdapter, so the
        // TfCardListAdapter inside it is taken out.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Returns null when there is no adapter, and the cast fails if another adapter type was
        // set.
        return (TfCardListAdapter) adapter;
    }

    static void showEmpty(TfCardFragment fragment) {
        // true shows the page's empty view; showList passes false to hide it.
        fragment.showEmptyView(true);
    }

    static void showList(TfCardFragment fragment) {
        fragment.showEmptyView(false);
    }

    static MusicTrack2 convertToTrack(RawTrack track) {
        // Uses the USB album page's conversion, so TF card rows and USB rows are built the same
        // way.
        return DownloadFinishedFragment.convertToTrack(track);
    }

    /** Plays the card's files listed on the active speaker, from the one tapped (selected). */
    static void playCard(TfCardFragment fragment) {
        org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
        // The request's b field is "TFCARD" here, while the USB album page puts its filter value
        // there.
        request.b = "TFCARD";
        request.c = "USBDiskQueue";
        request.d = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                "TFCARD", "BrowseMedia", "", "", "50", "" + (fragment.selected / 50 + 1), "");
        request.j = false;
        // The full tracks list and the tapped position are sent, so playback starts at that file
        // and goes on through the files after it.
        PlaybackService.playQueue(request, fragment.tracks, fragment.selected);
    }
}
