/*
 * Runnable that only asks the held fragment to refresh its play state.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

final class LoadMoreTask
   implements Runnable
{
	final AlbumInfoFragment fragment;

	LoadMoreTask(AlbumInfoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		fragment.refreshPlayState();
	}
}
