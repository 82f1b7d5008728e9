/*
 * Receives position and list when a track row's more text is tapped.
 */
package com.galsaza.xmly.list;

import com.galsaza.model.ximalaya.data.XimalayaTrack;

import java.util.List;

public interface OnItemMoreListener {

    void onMoreClick(int pos, List<XimalayaTrack> items);
}
