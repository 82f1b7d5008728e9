/*
 * Receives a loaded batch of tracks together with an int position; a ContentAdapter holds one, set
 * through setPlaylistUpdateListener.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Gets a page of tracks that was loaded for a ContentAdapter.
 */
public interface DataLoadListener {
	void onDataLoaded(int position, List<MusicTrack2> tracks);
}
