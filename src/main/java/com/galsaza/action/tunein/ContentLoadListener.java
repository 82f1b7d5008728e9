/*
 * Called by OutlineCallback for ContentLoader.load(String, ...): onContentLoaded with the list's
 * root item, or onLoadFailed when the request or its reading fails.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.content.MediaItem;

/**
 * Answer of a TuneIn list request: the list as one item whose children are its entries, or a
 * failure.
 */
public interface ContentLoadListener
{
  void onContentLoaded(MediaItem item);

  void onLoadFailed();
}
