/*
 * Receives position and track list after an anchor row's more button is tapped.
 */
package com.galsaza.xmly.list;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface OnAnchorMoreListener {

    void onMoreClick(int pos, List<MusicTrack2> tracks);
}
