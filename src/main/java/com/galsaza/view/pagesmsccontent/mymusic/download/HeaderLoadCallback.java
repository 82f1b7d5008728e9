/*
 * Displays the USB album page's banner image; it is a BannerDisplayer with nothing added.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.action.image.BannerDisplayer;

/**
 * Shows the album's cover in the USB disk album page's banner, or the default banner while there
 * is none.
 */
final class HeaderLoadCallback extends BannerDisplayer {
    /**
     * The fragment argument is not kept.
     */
    HeaderLoadCallback(DownloadFinishedFragment fragment) {
    }
}
