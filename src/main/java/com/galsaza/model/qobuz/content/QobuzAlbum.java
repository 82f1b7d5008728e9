/*
 * Base of most Qobuz album types here; conversions elsewhere fill it field by field, and its text
 * fields default to empty strings.
 */
package com.galsaza.model.qobuz.content;

import com.galsaza.model.qobuz.MediaItem;

/**
 * A Qobuz album as its detail page opens it. The catalogue names its id albumId (id holds the same
 * value), its cover imageUrl or coverUrl (both hold it), and catalogId is the id its tracks are
 * asked under.
 */
public class QobuzAlbum extends MediaItem
{
    /**
     * The conversions from tracks set id, albumId and catalogId all to the same album id.
     */
    public String albumId = "";
    public String catalogId = "";
    public String title = "";
    public String artistId = "";
    public String artistName = "";
    public String imageUrl = "";
    public String coverUrl = "";
    /**
     * Starts at 1, so an album with no disc data counts as one disc.
     */
    public int discCount = 1;
    public int trackCount;
    public long duration;
    public boolean hiRes;
    /** The release date as shown; null hides the line. */
    public String releaseInfo;
    public String genre = "";
}
