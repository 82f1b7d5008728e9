/*
 * Runs on the fragment's uiHandler, posted by MapResultCallback.onError. It prints the error and
 * passes it on; a null callback drops it.
 */
package com.galsaza.view.pagesmsccontent;

final class ErrorResultTask implements Runnable
{
	final MapResultCallback owner;
	final Throwable error;
	@Override
	public final void run()
	{
		if (owner.callback != null)
		{
			error.printStackTrace();
			owner.callback.onError(error);
		}
	}

	ErrorResultTask(MapResultCallback mapResultCallback, Throwable ped)
	{
		owner = mapResultCallback;
		error = ped;
	}
}
