/*
 * Callback for a row click, given the position and the list it indexes.
 */
package com.galsaza.b.tidal;

import com.galsaza.model.tidal.MediaItem;

import java.util.List;

public interface OnItemClickListener
{
    void onItemClick(int position, List<MediaItem> items);
}
