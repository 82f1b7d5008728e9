/*
 * One page of search results as AlbumItem subtypes, or a failure with no reason.
 */
package com.galsaza.action.qingting;

import com.galsaza.model.qingting.album.AlbumItem;

import java.util.List;

/**
 * Gets one page of what a search found.
 */
public interface LoadListener {
	void onFailure();

	void onSuccess(List<AlbumItem> items);
}
