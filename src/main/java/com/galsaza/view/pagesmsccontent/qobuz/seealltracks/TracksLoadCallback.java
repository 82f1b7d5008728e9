/*
 * Receives the favourite-tracks answer requested by showTrackMenu and, only while menuRequested is
 * set, posts the runnable that sets isFavorite and opens the menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

final class TracksLoadCallback
	implements ActionCallback
{
	final SeeAllTracksFragment fragment;

	TracksLoadCallback(SeeAllTracksFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onFailure()
	{
		if (fragment.menuRequested)
			fragment.handler.post(new TracksLoadFailedRunnable(this));
	}

	@Override
	public final void onSuccess(List<MediaItem> items)
	{
		if (fragment.menuRequested)
			fragment.handler.post(new ApplyTracksRunnable(this, items));
	}
}
