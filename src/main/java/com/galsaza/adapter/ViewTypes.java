/*
 * Row-kind numbers for SongListAdapter, kept in one place.
 */
package com.galsaza.adapter;

/**
 * The two row kinds of SongListAdapter: a folder row (detailType) and a song row (containerType).
 * all() lists them in the order of getItemViewType.
 */
final class ViewTypes {
	static final int detailType = 1;
	static final int containerType = 2;

	private ViewTypes() {
	}

	/**
	 * A new array on each call, so a caller that changes it leaves the constants untouched.
	 */
	static int[] all() {
		return new int[] { detailType, containerType };
	}
}
