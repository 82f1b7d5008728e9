/*
 * Runnable posted by the fragment after its entry animation; it starts the first track search.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

final class LoadTracksRunnable implements Runnable
{
	private final SeeAllTracksFragment fragment;

	LoadTracksRunnable(SeeAllTracksFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		SeeAllTracksFragment.loadTracks(fragment);
	}
}
