/*
 * A search-result playlist with row markers and a group title; convert returns it unchanged.
 */
package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.PlaylistSummary;

/**
 * A playlist row of the search results (itemType and viewType as in AlbumInfo); owner holds its
 * owner's name as ownerName does.
 */
public class PlaylistInfo extends PlaylistSummary
{
    /**
     * Nothing here copies between owner and ownerName; each one is filled separately.
     */
    public String owner = "";
    public String groupTitle = "";
    public int itemType = -1;
    public int viewType = -1;

    /** The playlist as its detail page opens it. */
    public static PlaylistSummary convert(PlaylistInfo info)
    {
        return info;
    }
}
