/*
 * Receives ChannelLoader results for the fragment. Both outcomes hide the loading dialog, clear
 * isLoading, end any pull-to-refresh and drop pending handler posts before queuing new ones. On
 * success it records the reported totals and converts each PresetConverter to a track, skipping
 * nulls, before posting TracksLoadedRunnable. EmptyLabelUpdater is posted last in both cases, so
 * on success it runs after the tracks runnable.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PresetConverter;

import java.util.ArrayList;
import java.util.List;

final class TtpodLoadCallback implements LoadCallback2 {
	final TtpodFragment outer;
	
	TtpodLoadCallback(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showLoading(outer.getActivity(), false, null);
		outer.isLoading = false;
		if (outer.listView.isRefreshing()) {
			outer.listView.onRefreshComplete();
		}
		
		if (null != outer.handler) {
			outer.handler.removeCallbacksAndMessages(null);
		}
		
		if (null != outer.handler && null != outer.emptyLabel) {
			EmptyLabelUpdater updater = new EmptyLabelUpdater(outer);
			outer.handler.post(updater);
		}
	}

	@Override
	public final void onSuccess(final List<PresetConverter> converters, final int totalCount, final int pageCount) {
		WAApplication.instance.showLoading(outer.getActivity(), false, null);
		outer.pageCount = pageCount;
		outer.totalCount = totalCount;
		outer.isLoading = false;
		if (outer.listView.isRefreshing()) {
			outer.listView.onRefreshComplete();
		}
		
		WAApplication.instance.showLoading(outer.getActivity(), false, null);
		if (null != converters) {
			// loadedCount grows by each batch size, e.g. 50 then 30 gives 80; onActivityCreated
			// compares it with totalCount to decide whether to stop requesting.
			outer.loadedCount += converters.size();
		}
		if (null != outer.handler) {
			outer.handler.removeCallbacksAndMessages(null);
			List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
			// The converter list may be null, so it is checked before use.
			if (null != converters) {
				for (int i = 0; i < converters.size(); i++) {
					MusicTrack2 track = PresetConverter.toTrack(converters.get(i));
					if (null != track) {
						tracks.add(track);
					}
				}
			}
			
			TracksLoadedRunnable updater = new TracksLoadedRunnable(outer, tracks);
			outer.handler.post(updater);
		}
		
		if (null != outer.handler && null != outer.emptyLabel) {
			EmptyLabelUpdater updater = new EmptyLabelUpdater(outer);
			outer.handler.post(updater);
		}
	}
}
