/*
 * Callback for a row's more button, given the position and the list it indexes.
 */
package com.galsaza.b.tidal;

import com.galsaza.model.tidal.MediaItem;

import java.util.List;

public interface OnMoreClickListener
{
    void onMoreClick(int position, List<MediaItem> items);
}
