/*
 * Posted by showPopupAndLoad to run after 10000 ms. It hides the loading dialog on pendingItem's
 * activity unless a play result has already cleared it.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class ReloadTask implements Runnable 
{
	final BaseContentFragment fragment;
	@Override
	public final void run()
	{
		WAApplication.instance.showLoading(fragment.pendingItem.activity, false, null);
	}

	ReloadTask(BaseContentFragment baseContentFragment)
	{
		fragment = baseContentFragment;
	}
}
