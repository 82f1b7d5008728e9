/*
 * Plain data filled and read field by field; every text field starts as an empty string, so none
 * is null until code assigns it.
 */
package com.galsaza.model.qobuz;

/**
 * A Qobuz playlist as the lists show it and its detail page opens it. Its name is held as name and
 * title, its track count as tracksCount and trackCount; imageUrls are the covers of up to four of
 * its albums.
 */
public class PlaylistSummary extends MediaItem
{
    public String name = "";
    public String title = "";
    public String ownerName = "";
    public String tracksCount = "";
    public String trackCount = "";
    public String duration = "";
    public String description = "";
    /**
     * Starts as one empty entry rather than an empty array, so imageUrls[0] exists on a fresh
     * object.
     */
    public String[] imageUrls = new String[] { "" };
    public boolean isPublic;
    public boolean isCollaborative;
    public boolean showDelete;
}
