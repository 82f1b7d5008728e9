/*
 * Takes all of its behaviour from BannerDisplayer; its constructor adds no state of its own.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.action.image.BannerDisplayer;

/**
 * Shows the singer's picture in the page's banner, or the default banner while there is none.
 */
final class HeaderImageCallback extends BannerDisplayer {
    HeaderImageCallback(SingerSongsFragment fragment) {
    }
}
