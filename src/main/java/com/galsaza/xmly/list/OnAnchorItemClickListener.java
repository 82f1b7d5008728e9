/*
 * Receives a tapped anchor row's position and the adapter's track list.
 */
package com.galsaza.xmly.list;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface OnAnchorItemClickListener {

    void onItemClick(int pos, List<MusicTrack2> tracks);
}
