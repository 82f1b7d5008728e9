/*
 * Adds play fields to a listed file; playUri starts null, unlike the inherited names, which start
 * empty.
 */
package com.galsaza.model.sorting;

/**
 * A track downloaded to the speaker's card, as a browse of its DOWNLOAD folder lists it; id is the
 * speaker's key for the file (what a delete names), the same as the file's index.
 */
public class DownloadedTrack extends UsbFileItem {
    public int id;
    public String playUri;
    public long duration;
}
