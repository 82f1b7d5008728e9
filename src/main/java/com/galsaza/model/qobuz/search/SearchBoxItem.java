package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.MediaItem;

/**
 * The search box row at the top of the search results.
 */
public class SearchBoxItem extends MediaItem
{
}
