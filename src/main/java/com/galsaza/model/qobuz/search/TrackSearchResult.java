package com.galsaza.model.qobuz.search;

/**
 * The tracks section of a search answer.
 */
public class TrackSearchResult extends SearchResult<QobuzTrackEntry>
{
}
