/*
 * Delivers the result map on uiHandler to the callback held by MapResultCallback. Delivery is
 * skipped when that callback is null.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.Map;

final class MapResultTask implements Runnable
{
	final MapResultCallback owner;
	final Map result;
	@Override
	public final void run()
	{
		if (owner.callback != null)
		{
			owner.callback.onSuccess(result);
		}
	}

	MapResultTask(MapResultCallback mapResultCallback, Map map)
	{
		owner = mapResultCallback;
		result = map;
	}
}
