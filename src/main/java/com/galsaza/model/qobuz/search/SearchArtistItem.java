/*
 * Adds only a group title and a row type to MediaItem's id.
 */
package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.MediaItem;

/**
 * A text row of the search results (articles); viewType -1 takes the list's row for it.
 */
public class SearchArtistItem extends MediaItem
{
    public String groupTitle = "";
    public int viewType = -1;
}
