/*
 * Wraps a caller's ServiceCallback for BaseContentFragment.playQueue so that its outcome runs on
 * the fragment's uiHandler. Each outcome first removes tasks still queued under this object as
 * token, then posts an ErrorResultTaskSecond or MapResultTaskSecond for the current uptime.
 * Nothing is posted when uiHandler is null.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.Map;

import android.os.SystemClock;

final class MapResultCallbackSecond implements com.galsaza.service.callback.ServiceCallback
{
	final BaseContentFragment fragment;
	final com.galsaza.service.callback.ServiceCallback callback;
	@Override
	public final void onError(Throwable ped)
	{
		if (fragment.uiHandler == null)
			return;
		// Removes only this request's pending uiHandler tasks.
		fragment.uiHandler.removeCallbacksAndMessages(this);
		fragment.uiHandler.postAtTime(new ErrorResultTaskSecond(this, ped), this, SystemClock.uptimeMillis());
	}

	

	@Override
	public final void onSuccess(Map result)
	{
		if(fragment.uiHandler == null)return;
		fragment.uiHandler.removeCallbacksAndMessages(this);
		// Because of the shared token, a later outcome replaces an earlier one that has not yet
		// run.
		fragment.uiHandler.postAtTime(new MapResultTaskSecond(this, result), this, SystemClock.uptimeMillis());
	}

	MapResultCallbackSecond(BaseContentFragment baseContentFragment, com.galsaza.service.callback.ServiceCallback serviceCallback)
	{
		fragment = baseContentFragment;
		callback = serviceCallback;
	}
}
