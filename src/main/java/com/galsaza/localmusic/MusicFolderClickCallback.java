/*
 * Receives a row click from MusicFolderAdapter, with the row position and the adapter's whole
 * list.
 */
package com.galsaza.localmusic;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface MusicFolderClickCallback {
   void onItemClick(int position, List<MusicTrack2> items);
}
