/*
 * items holds one page, so total can be larger than items.size(); they start as an empty list and
 * 0.
 */
package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a search answer: the items of the page asked for and the total that match.
 */
public class SearchResult<T extends MediaItem> extends MediaItem
{
    public List<T> items = new ArrayList<T>();
    public int total;
}
