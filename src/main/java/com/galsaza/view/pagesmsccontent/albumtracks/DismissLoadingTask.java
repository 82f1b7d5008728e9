/*
 * Hides the application loading indicator for an AnchorDetailFragment; loadTracks posts it with a
 * 15 second delay so the indicator does not stay up indefinitely.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.app.WAApplication;

final class DismissLoadingTask implements Runnable
{
	final AnchorDetailFragment owner;
	
	DismissLoadingTask(AnchorDetailFragment owner)
	{
		this.owner = owner;
	}
	
	/**
	 * 隐藏加载框
	 */
	@Override
	public void run()
	{
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
