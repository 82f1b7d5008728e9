/*
 * Acts as a BannerDisplayer made for a folder page's header; all its behaviour is the inherited
 * one.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.action.image.BannerDisplayer;

/**
 * Shows the cover of a folder's first song in the page's header, or the default banner.
 */
final class HeaderImageLoadListener extends BannerDisplayer {
	HeaderImageLoadListener(MusicFolderDetailFragment fragment) {
	}
}
