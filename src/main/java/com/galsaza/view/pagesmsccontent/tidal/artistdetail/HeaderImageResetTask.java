/*
 * Restores the header's placeholder drawable, the same one initViews sets, when the artist image
 * request fails.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;

final class HeaderImageResetTask implements Runnable {

	final HeaderImageCallback callback;

	HeaderImageResetTask(HeaderImageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
	}

}
