package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.os.Handler;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.PlaySourceAction;
import com.galsaza.app.WAApplication;
import com.galsaza.b.tfcard.TfCardListAdapter;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of the speaker's TF card, 50 a page: a scan lists the first page, a pull at the end of
 * the list adds the next one while the card holds more (totalTracks); play switches the speaker to
 * its TF card.
 */
public final class TfCardFragment extends BaseMusicFragment {
    final Handler handler = new Handler();
    PTRListView pullListView;
    final List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    int totalTracks;
    int scanTotal;
    /** How many files the pages asked for so far hold at most. */
    int loadedCount;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_download_finished_detail;
    }

    @Override
    public void initViews() {
        pullListView = (PTRListView) rootView.findViewById(R.id.vlist);
        ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.plm_support_ext_tfcard).toUpperCase());
        bindBackClick(rootView.findViewById(R.id.vback));
        pullListView.setAdapter(new TfCardListAdapter(getActivity()));
        pullListView.setOnRefreshListener(new TfCardMoreListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadedCount = 50;
        PlaybackService.browseMedia("TFCARD", "BrowseMedia", "", "", page, new ScanBrowseListener(this));
    }

    /** The card's next page, as the list's pull at its end asks. */
    final void loadMore() {
        page++;
        loadedCount = page * 50;
        PlaybackService.browseMedia("TFCARD", "BrowseMedia", "", "", page, new FileBrowseListener(this));
    }

    final TfCardListAdapter getAdapter() {
        return pullListView == null ? null : (TfCardListAdapter) pullListView.getRefreshableView().getAdapter();
    }

    static void showEmpty(TfCardFragment fragment) {
        fragment.showEmptyView(true);
    }

    static void showList(TfCardFragment fragment) {
        fragment.showEmptyView(false);
    }

    static MusicTrack2 convertToTrack(RawTrack track) {
        return DownloadFinishedFragment.convertToTrack(track);
    }

    /** Switches the active speaker to its TF card. */
    static void playCard(TfCardFragment fragment) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlaySourceAction.switchSource(device, "TFcard");
        }
    }
}
