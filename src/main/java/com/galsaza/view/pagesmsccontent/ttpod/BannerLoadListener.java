/*
 * A BannerDisplayer subclass for the chart page's header; everything it does on screen comes from
 * BannerDisplayer.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.action.image.BannerDisplayer;

/**
 * Shows the chart's banner in the page's header, or the default banner while there is none.
 */
final class BannerLoadListener extends BannerDisplayer {
	BannerLoadListener(TtpodFragment fragment) {
	}
}
