/*
 * Runs on the TracksFragment handler when paging has reached the end of the list. It hides the
 * loading indicator, shows a no-more-results message, then clears the loading flag and ends the
 * pull-to-refresh gesture.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class NoResultsRunnable implements Runnable 
{

	final TracksFragment owner;
	
	NoResultsRunnable(TracksFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		WAApplication.instance.showMessage(owner.getActivity(), owner.resources.getString(R.string.msg_ttpod_search_no_more_results));
		
		// Clearing loading lets loadTracks accept the next request again.
		owner.loading = false;
		owner.finishRefresh();
	}

}
