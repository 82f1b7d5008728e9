/*
 * Gets the parsed entries of an XmlyApi request, or the error from the request or from parsing its
 * reply.
 */
package com.galsaza.action.xmly;

import java.util.List;

/**
 * Receives the entries of one XmlyApi request, or its failure; called on the main thread.
 */
public interface XmlyCallback
{
	void onSuccess(List<XmlyItem> result);

	void onFailure(Throwable error);
}
