/*
 * The listener-style receiver for fetch, fetchTagged and fetchAlbumTracks; XmlyItemsCallback uses
 * it only when no XmlyCallback was given.
 */
package com.galsaza.action.xmly;

import java.util.List;

/**
 * Receives one page of an album list or of an album's tracks from XmlyApi, or its failure; called
 * on the main thread.
 */
public interface XmlyLoadListener
{
	void onLoadSuccess(List<XmlyItem> items);

	void onLoadError(Throwable error);
}
