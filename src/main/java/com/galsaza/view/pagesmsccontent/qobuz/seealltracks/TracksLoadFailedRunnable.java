/*
 * When the favourites request fails, treats the track as not a favourite so the menu offers to add
 * it, ends the loading display and opens the menu anyway.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.app.WAApplication;

final class TracksLoadFailedRunnable implements Runnable
{

	private final TracksLoadCallback callback;

	TracksLoadFailedRunnable(TracksLoadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void run()
	{
        callback.fragment.isFavorite = false;
        WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
        callback.fragment.showOptionsMenu(callback.fragment.rootView);
	}
}
