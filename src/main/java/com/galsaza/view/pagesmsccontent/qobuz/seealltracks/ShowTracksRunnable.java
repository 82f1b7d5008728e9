/*
 * Applies one search response on the fragment's handler: it ends the pull-to-refresh state,
 * appends the new tracks, and then either shows the no-results hint or refreshes the adapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;
import com.galsaza.model.qobuz.search.TrackSearchResult;

import java.util.ArrayList;
import java.util.List;

final class ShowTracksRunnable
	implements Runnable
{

	final List items;
    private final TracksFetchCallback callback;

    ShowTracksRunnable(TracksFetchCallback callback, List list)
    {
        this.callback = callback;
        items = list;
    }
	
	@Override
	public final void run()
	{
        // Called first so the pull indicator stops even when the response is null.
        callback.fragment.pullListView.onRefreshComplete();
        if (items != null) {
        	// The response's first element is taken as a TrackSearchResult whose items are the new
        	// tracks; an empty page adds nothing but keeps the tracks already shown.
        	TrackSearchResult result = (TrackSearchResult)items.get(0);
        	List<QobuzTrackEntry> newTracks = result.items;
            if (callback.fragment.tracks == null) callback.fragment.tracks = new ArrayList<MediaItem>();

            if ((newTracks != null) && (newTracks.size() > 0)) {
                callback.fragment.tracks.addAll(newTracks);
            }
        }
        if (callback.fragment.tracks == null || callback.fragment.tracks.size() == 0) {
            callback.fragment.setEmptyHintVisible(true);
        } else {
            callback.fragment.setEmptyHintVisible(false);
            callback.fragment.adapter.setTracks(callback.fragment.tracks);
            callback.fragment.adapter.notifyDataSetChanged();
        }
	}
}
