/*
 * Set through MediaItemAdapter.setItemSelectCallback and called by ItemMoreClickListener; only
 * station rows show the button that leads here.
 */
package com.galsaza.action.tunein.content;

import java.util.List;

/**
 * Gets the entry whose more button was tapped in a TuneIn list: its position and the list.
 */
public interface ItemSelectCallback
{
  void onItemSelected(int position, List<MediaItem> items);
}
