/*
 * Receives the result of the account fetch that DoubanMenuFragment.onActivityCreated starts. Both
 * outcomes call showLoading with false and clear every pending message on the fragment's handler,
 * which also cancels the delayed DismissLoadingRunnable. On success an UpdateUserRunnable carrying
 * the fetched data is posted to that handler to fill in the user and the list. If the handler is
 * null, nothing is posted.
 */
package com.galsaza.view.pagesmsccontent.douban;

import com.galsaza.action.douban.DoubanFetchCallback;
import com.galsaza.app.WAApplication;

final class DoubanFetchHandler
  implements DoubanFetchCallback
{
	DoubanMenuFragment fragment;

	DoubanFetchHandler(DoubanMenuFragment menuFragment)
	{
		fragment = menuFragment;
	}

	@Override
	public void onFailure()
	{
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		if (fragment.handler != null) {
			fragment.handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onSuccess(org.teleal.cling.support.c.a.a.d.e e)
	{
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		if (fragment.handler != null) {
			fragment.handler.removeCallbacksAndMessages(null);
			fragment.handler.post(new UpdateUserRunnable(this, e));
		}
	}
}
