/*
 * A BannerDisplayer subclass for the channel page's header; everything it does on screen comes
 * from BannerDisplayer.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import com.galsaza.action.image.BannerDisplayer;

/**
 * Shows the channel's banner in the page's header, or the default banner while there is none.
 */
final class HeaderImageListener extends BannerDisplayer {
    HeaderImageListener(TtpodSongListFragment fragment) {
    }
}
