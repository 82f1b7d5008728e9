/*
 * Pages fill the fields below, then call toPlayRequest to copy them onto the inherited PlayRequest
 * fields.
 */
package com.galsaza.model;

import java.util.List;

/**
 * A list to keep on a preset key, under the names the download pages give its parts; toPlayRequest
 * hands them to the presets popup under the names it reads.
 */
public class PresetRequest extends PlayRequest {
    public String queueUrl = "";
    public int totalCount;
    public List<MusicTrack2> trackList;
    public String sourceType = "";
    public boolean isOnline;

    /**
     * Writes into this same object and returns it, so no copy is made. An online list maps to
     * isLocal false, and the title comes from albumName.
     */
    public PlayRequest toPlayRequest() {
        url = queueUrl;
        total = totalCount;
        tracks = trackList;
        sourceName = sourceType;
        isLocal = !isOnline;
        title = albumName;
        return this;
    }
}
