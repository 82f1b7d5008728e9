/*
 * Receives the track search outcome and passes it to the fragment's handler: failures go to
 * TracksFetchFailedRunnable, results to ShowTracksRunnable.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

final class TracksFetchCallback
	implements ActionCallback
{

	final SeeAllTracksFragment fragment;

	TracksFetchCallback(SeeAllTracksFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onFailure()
	{
        fragment.handler.post(new TracksFetchFailedRunnable(this));
	}

	@Override
	public final void onSuccess(List<MediaItem> items)
	{
        // The loading display ends here on the calling thread; results are dropped when the
        // handler or adapter does not exist yet.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.handler!=null&&fragment.adapter!=null)
            fragment.handler.post(new ShowTracksRunnable(this, items));
	}
}
