/*
 * Two-way listener: onFailure carries no reason, and onLoaded carries the speaker's LoadResult.
 */
package com.galsaza.action.playlist;

import com.galsaza.model.result.LoadResult;

/**
 * Gets the speaker's answer about the account it keeps for a source, or its failure.
 */
public interface PlaylistLoadListener {
	void onFailure();

	void onLoaded(LoadResult result);
}
