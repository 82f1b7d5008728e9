/*
 * Receives a row click from MusicListAdapter, with position and full list.
 */
package com.galsaza.localmusic;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface MusicListClickCallback {
   void onItemClick(int position, List<MusicTrack2> items);
}
