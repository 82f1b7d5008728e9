/*
 * Adapts a stored list for the presets popup by renaming its fields in place.
 */
package com.galsaza.model;

import java.util.List;

/**
 * A list to keep on a preset key, under the names the USB disk's album page gives its parts (url
 * the list's address, items its tracks, cacheKey the key's name, queueName its source, refresh
 * whether it is online); toPlayRequest hands them to the presets popup under the names it reads.
 */
public class BrowseRequest extends PlayRequest {
    public long requestTime;
    public List<MusicTrack2> items;
    public String cacheKey = "";
    public boolean refresh;

    public PlayRequest toPlayRequest() {
        // Changes this object and returns it, not a copy. sourceName must take queueName before
        // cacheKey overwrites it, and tracks then shares the same list as items.
        tracks = items;
        sourceName = queueName;
        queueName = cacheKey;
        return this;
    }
}
