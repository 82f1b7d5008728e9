/*
 * Plays the album starting from a tapped row. The row index becomes a 50-track page and an offset
 * inside it, and the local queue URL is built for that page. The adapter's tracks and the offset
 * go to PlaybackService. The bottom player panel is expanded when the host is a
 * MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.adapter.download.OnItemPlayListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class PageLoadListener implements OnItemPlayListener {
    final DownloadAlbumFragment fragment;

    PageLoadListener(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemPlay(int index) {
        // Example: index 0 gives page 1 and start 0, and index 120 gives page 3 (120/50 = 2, plus
        // 1) and start 20; the special case for 0 gives the same page as the formula.
        int page = (index == 0) ? 1 : ((index / 50) + 1);
        int start = index % 50;
        String songUrl = String
                .format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                        "DOWNLOAD", "BrowseMedia", "Album",
                        fragment.albumName, "50", String.valueOf(page), "");
        DownloadAdapter adapter = fragment.getListAdapter();
        if (adapter != null) {
            org.teleal.cling.support.c.a.a.d.a_2 playParam = new org.teleal.cling.support.c.a.a.d.a_2();
            playParam.b = fragment.albumName;
            playParam.c = "USBDiskQueue";
            playParam.d = songUrl;
            playParam.j = false;

            PlaybackService.playQueue(playParam, adapter.getData(), start);

            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity instanceof MusicContentPagersActivity) {
                BottomPlayFragment.setPanelExpanded(
                        (MusicContentPagersActivity) activity, true);
            }
        }
    }
}
