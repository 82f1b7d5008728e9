/*
 * Wraps a caller's ServiceCallback for BaseContentFragment.playList so that its outcome runs on
 * the fragment's uiHandler. Each outcome first removes tasks still queued under this object as
 * token, then posts an ErrorResultTask or MapResultTask to run at the current uptime. Nothing is
 * posted when uiHandler is null.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.Map;

import android.os.SystemClock;

final class MapResultCallback implements com.galsaza.service.callback.ServiceCallback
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
		fragment.uiHandler.postAtTime(new ErrorResultTask(this, ped), this, SystemClock.uptimeMillis());
	}

	@Override
	public final void onSuccess(Map result)
	{
		if (fragment.uiHandler == null)
			return;
		fragment.uiHandler.removeCallbacksAndMessages(this);
		// This object is the token, so if two outcomes arrive before the first task runs, only the
		// later one is delivered.
		fragment.uiHandler.postAtTime(new MapResultTask(this, result), this, SystemClock.uptimeMillis());
	}

	MapResultCallback(BaseContentFragment baseContentFragment, com.galsaza.service.callback.ServiceCallback serviceCallback)
	{
		fragment = baseContentFragment;
		callback = serviceCallback;
	}
}
