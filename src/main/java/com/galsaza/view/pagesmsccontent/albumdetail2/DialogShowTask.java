/*
 * Runnable that calls the application's showLoading with false and no extra argument for the
 * fragment's current activity.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.app.WAApplication;

final class DialogShowTask
	implements Runnable
{
	final AlbumInfoFragment fragment;

	DialogShowTask(AlbumInfoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}
