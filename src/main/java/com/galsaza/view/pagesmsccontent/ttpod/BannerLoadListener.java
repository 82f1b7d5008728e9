package com.galsaza.view.pagesmsccontent.ttpod;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;

/**
 * Shows the chart's banner in the page's header, or the default banner while there is none.
 */
final class BannerLoadListener implements ImageDisplayer {
	final TtpodFragment outer;

	BannerLoadListener(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void displayDefault(ImageView view, int resId) {
		view.setImageResource(resId);
	}

	@Override
	public final void display(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
