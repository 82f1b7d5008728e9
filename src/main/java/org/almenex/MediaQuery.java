/*
 * A mutable parameter holder whose defaults ask for all tracks, unfiltered, the first page of 50,
 * with counts.
 */
package org.almenex;

/**
 * A query of the phone's music for MediaLibrary.loadTracks: what to list (groupType 0 artists,
 * 1 albums, 2 tracks), an optional filter (the artist, the album, or track ids separated by
 * commas), the page, and whether artists come with their track counts.
 */
public class MediaQuery {
    public int groupType = 2;
    public boolean filtered = false;
    public String filterValue = "";
    public int page = 1;
    public int pageSize = 50;
    public boolean withCount = true;
}
