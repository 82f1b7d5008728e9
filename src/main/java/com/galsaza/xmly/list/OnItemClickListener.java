/*
 * Receives a tapped search row's position and the search adapter's list.
 */
package com.galsaza.xmly.list;

import com.galsaza.model.ximalaya.data.XimalayaTrack;

import java.util.List;

public interface OnItemClickListener {

    void onItemClick(int pos, List<XimalayaTrack> items);
}
