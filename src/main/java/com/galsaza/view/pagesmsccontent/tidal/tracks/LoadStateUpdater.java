/*
 * Runs on the fragment's handler after a failed track request. It hides the spinner and shows the
 * empty view only when the adapter holds no tracks, so tracks already shown stay visible.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

final class LoadStateUpdater implements Runnable {
	final LoadCallback owner;
	LoadStateUpdater(LoadCallback loadCallback) {
		this.owner = loadCallback;
	}

	@Override
	public void run() {
		TidalTracksFragment fragment = owner.fragment;
		 WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		 if (fragment.adapter!=null) {
			if (fragment.adapter.getTracks()!=null&&
					fragment.adapter.getTracks().size()>0) {
				fragment.showEmptyView(false);
			} else {
				fragment.showEmptyView(true);
			}
		}
	}
}
