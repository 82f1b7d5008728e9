/*
 * Adds nothing to BannerDisplayer; the fragment passed in is neither stored nor used.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.action.image.BannerDisplayer;

/**
 * Shows the album's cover in the page's banner, or the default banner while there is none.
 */
final class HeaderImageListener extends BannerDisplayer {
    HeaderImageListener(DownloadAlbumFragment fragment) {
    }
}
