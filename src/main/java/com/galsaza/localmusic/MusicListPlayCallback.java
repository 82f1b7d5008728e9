/*
 * Receives a tap on a row's more button, with position and list.
 */
package com.galsaza.localmusic;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface MusicListPlayCallback {
   void onItemPlay(int position, List<MusicTrack2> items);
}
