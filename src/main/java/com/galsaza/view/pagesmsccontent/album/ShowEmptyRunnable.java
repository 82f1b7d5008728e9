/*
 * Handles a failed load on the host's handler and hides the loading dialog. Tracks already loaded
 * stay on screen and are pushed to the adapter again as item type 2; with no tracks, the empty
 * view is shown instead. The host's tracks list itself is not changed.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

import com.galsaza.xmly.list.XmlySearchAdapter;
import com.galsaza.app.WAApplication;

final class ShowEmptyRunnable implements Runnable {
	final LoadCallback wrapper;

	ShowEmptyRunnable(LoadCallback wrapper) {
		super();
		this.wrapper = wrapper;
		return;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(this.wrapper.host.getActivity(), false, null);
		if(this.wrapper.host.tracks != null && this.wrapper.host.tracks.size() > 0) {
			this.wrapper.host.emptyView.setVisibility(View.GONE);
			XmlySearchAdapter searchAdapter = this.wrapper.host.getAdapter();
			if(searchAdapter != null) {
				searchAdapter.setItemType(2);
				searchAdapter.setItems(this.wrapper.host.tracks);
				searchAdapter.notifyDataSetChanged();
			}
		}
		else {
			this.wrapper.host.emptyView.setVisibility(View.VISIBLE);
		}

		return;
	}
}
