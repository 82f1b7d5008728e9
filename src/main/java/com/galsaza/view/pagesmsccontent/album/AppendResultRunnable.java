/*
 * Applies one successful page of track results on the host's handler. It stops the loading
 * timeout, hides the dialog and records in hasMoreTracks whether this page had tracks. It then
 * appends the tracks to the host's list, switches the empty view and reloads the adapter as item
 * type 2.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

import com.galsaza.xmly.list.XmlySearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.data.XimalayaPage;

import java.util.List;

final class AppendResultRunnable implements Runnable {
	final XimalayaPage result;
	final LoadCallback wrapper;

	AppendResultRunnable(LoadCallback wrapper, XimalayaPage result) {
		super();
		this.wrapper = wrapper;
		this.result = result;
		return;
	}

	@Override
	public final void run() {
		this.wrapper.host.stopLoadingTimeout();
		WAApplication.instance.showLoading(this.wrapper.host.getActivity(), false, null);
		if(this.result.tracks != null && this.result.tracks.size() > 0) {
			this.wrapper.host.hasMoreTracks = true;
		}
		else {
			this.wrapper.host.hasMoreTracks = false;
		}

		this.wrapper.host.completeRefresh();
		List trackList = this.wrapper.host.tracks;
		if(trackList == null) {
			// With no list yet, the result's own list becomes host.tracks, so later pages are
			// appended to that same object.
			trackList = this.result.tracks;
		}
		else if(this.result.tracks != null) {
			trackList.addAll(this.result.tracks);
		}

		if(trackList != null && trackList.size() > 0) {
			this.wrapper.host.emptyView.setVisibility(View.GONE);
		}
		else {
			this.wrapper.host.emptyView.setVisibility(View.VISIBLE);
		}

		this.wrapper.host.tracks = trackList;
		XmlySearchAdapter searchAdapter = this.wrapper.host.getAdapter();
		if(searchAdapter != null) {
			searchAdapter.setItemType(2);
			searchAdapter.setItems(this.wrapper.host.tracks);
			searchAdapter.notifyDataSetChanged();
		}

		return;
	}
}
