/*
 * Runs on the fragment's uiHandler, posted by MapResultCallbackSecond.onError. It prints the error
 * and passes it on; a null callback drops it.
 */
package com.galsaza.view.pagesmsccontent;

final class ErrorResultTaskSecond implements Runnable
{
	final MapResultCallbackSecond owner;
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

	ErrorResultTaskSecond(MapResultCallbackSecond mapResultCallback, Throwable ped)
	{
		owner = mapResultCallback;
		error = ped;
	}
}
