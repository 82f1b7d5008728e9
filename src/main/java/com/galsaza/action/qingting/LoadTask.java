/*
 * onFailure carries no reason. The list in onSuccess may be shorter than total, which counts the
 * whole album.
 */
package com.galsaza.action.qingting;

import com.galsaza.model.qingting.SongItem;

import java.util.List;

/**
 * Gets one page of an album's programs: the album's program count and the page's programs.
 */
public interface LoadTask {
	void onFailure();

	void onSuccess(int total, List<SongItem> items);
}
