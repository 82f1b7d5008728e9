/*
 * A plain holder with public fields: the text fields start empty rather than null, playUri starts
 * null and duration starts at 0.
 */
package com.galsaza.utils.download;

/**
 * A track that the speaker's download manager added to its card or removed from it (removed), as a
 * TYPE_MEDIA_MANAGER menu event carries it; id is the speaker's key for the file.
 */
public class DownloadEntry {
    public int id;
    public String title = "";
    public String artist = "";
    public String album = "";
    public String playUri;
    public long duration;
    public boolean removed;
}
