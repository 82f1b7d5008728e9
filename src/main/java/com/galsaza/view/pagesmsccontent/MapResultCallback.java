package com.galsaza.view.pagesmsccontent;

import java.util.Map;

/**
 * Wraps a ServiceCallback so that its result is delivered on the fragment's UI handler.
 */
final class MapResultCallback implements com.galsaza.service.callback.ServiceCallback
{
	final BaseContentFragment fragment;
	final com.galsaza.service.callback.ServiceCallback callback;
	@Override
	public final void onError(Throwable ped)
	{
		if (fragment.uiHandler == null)
			return;
		// Removes every pending uiHandler task, not only this request's.
		fragment.uiHandler.removeCallbacksAndMessages(null);
		fragment.uiHandler.post(new ErrorResultTask(this, ped));
	}

	@Override
	public final void onSuccess(Map result)
	{
		// Results are dropped when the fragment has no UI handler.
		if (fragment.uiHandler == null)
			return;
		fragment.uiHandler.removeCallbacksAndMessages(null);
		fragment.uiHandler.post(new MapResultTask(this, result));
	}

	MapResultCallback(BaseContentFragment baseContentFragment, com.galsaza.service.callback.ServiceCallback serviceCallback)
	{
		fragment = baseContentFragment;
		callback = serviceCallback;
	}
}
