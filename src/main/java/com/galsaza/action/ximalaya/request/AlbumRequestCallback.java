/*
 * Adapts XimalayaCallback through default methods, so an implementer writes only onRequestComplete
 * and onRequestSuccess.
 */
package com.galsaza.action.ximalaya.request;

import com.galsaza.action.ximalaya.api.XimalayaCallback;
import com.galsaza.model.ximalaya.data.XimalayaPage;

/**
 * A XimalayaCallback under the names the album pages implement: a failed request completes
 * without a page.
 */
public interface AlbumRequestCallback extends XimalayaCallback
{
	void onRequestComplete();

	void onRequestSuccess(XimalayaPage page);

	@Override
	default void onFailure()
	{
		// Only a failure calls onRequestComplete; a success calls onRequestSuccess alone.
		onRequestComplete();
	}

	@Override
	default void onSuccess(XimalayaPage page)
	{
		onRequestSuccess(page);
	}
}
