/*
 * Receives the result of the request that showPopupAndLoad registers. Both outcomes hide the
 * loading dialog on pendingItem's activity and clear every queued uiHandler task, ReloadTask
 * included. A result also posts ShowPopupTask with the returned list.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

final class PlayServiceCallback implements com.galsaza.service.PlayCallback
	{
		final BaseContentFragment fragment;

		@Override
		public final void onError()
		{
			WAApplication.instance.showLoading(fragment.pendingItem.activity, false, null);
			fragment.uiHandler.removeCallbacksAndMessages(null);
		}

		@Override
		public final void onResult(List<b> list)
		{
			WAApplication.instance.showLoading(fragment.pendingItem.activity, false, null);
			if (fragment.uiHandler == null)
				return;
			fragment.uiHandler.removeCallbacksAndMessages(null);
			fragment.uiHandler.post(new ShowPopupTask(this, list));
		}

		PlayServiceCallback(BaseContentFragment baseContentFragment)
		{
			fragment = baseContentFragment;
		}
	}
