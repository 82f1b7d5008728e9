/*
 * Refreshes the USB album page's rows when the page is shown again, through the fragment's static
 * notifyAdapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

/**
 * When the USB disk's album page comes back into view: its rows show again what plays.
 */
final class FragmentHideRunnable implements Runnable {
    final DownloadFinishedFragment fragment;

    FragmentHideRunnable(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Rebinding the rows lets them show the playing track as it is now.
        DownloadFinishedFragment.notifyAdapter(fragment);
    }
}
