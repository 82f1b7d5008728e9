/*
 * Starts playback of the USB album's listed tracks on the speaker from a tapped row, then expands
 * the bottom play panel when the page sits in the pager activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.adapter.download.OnItemPlayListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * A tap on a row of the USB disk's album page: plays the album's list on the speaker from that
 * track, and opens the play panel.
 */
final class ItemPlayCallback implements OnItemPlayListener {
    final DownloadFinishedFragment fragment;

    ItemPlayCallback(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemPlay(int index) {
        DownloadAdapter adapter = fragment.getAdapter2();
        // There is no adapter before the list is set up, and then nothing is played.
        if (adapter == null) {
            return;
        }
        // The request names the album through the page's filterValue and uses the same
        // "USBDiskQueue" name that UsbQueueCallback lists under.
        org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
        request.b = fragment.filterValue;
        request.c = "USBDiskQueue";
        // The browse string asks for the album in pages of 50 and names the page that holds the
        // tapped index; for example, index 120 gives 120 / 50 + 1 = page 3, and index 49 gives
        // page 1.
        request.d = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                "USBDISK", "BrowseMedia", "Album", fragment.filterValue, "50", "" + (index / 50 + 1), "");
        request.j = false;
        // The adapter's current data goes with the request, and the tapped index says where
        // playback starts.
        PlaybackService.playQueue(request, adapter.getData(), index);
        FragmentActivity activity = fragment.getActivity();
        // Only the pager activity has the play panel, so in any other activity the tap only plays.
        if (activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }
}
