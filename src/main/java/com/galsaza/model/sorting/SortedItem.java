package com.galsaza.model.sorting;

import com.galsaza.model.MusicTrack2;

public final class SortedItem extends MusicTrack2
{
	/**
	 * -1 means no sort position has been assigned yet.
	 */
	public int sortIndex = -1;
	/** Where the file lies on the speaker's disk or card, and its file name. */
	public String path;
	public String fileName = "";
}
