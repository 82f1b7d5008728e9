/*
 * Exactly one of the two methods is called per request: onSuccess with the parsed page, or
 * onFailure with no detail.
 */
package com.galsaza.action.ximalaya.api;

import com.galsaza.model.ximalaya.data.XimalayaPage;

/**
 * Receives one page of a Ximalaya search or list, or its failure.
 */
public interface XimalayaCallback
{
	void onFailure();

	void onSuccess(XimalayaPage page);
}
