/*
 * Adds station fields on top of the track and station-id chain, and widens copyFrom so those
 * fields travel with a copy.
 */
package com.galsaza.model.iheart.station;

import com.galsaza.model.MusicTrack2;

/**
 * An iHeartRadio station playing on a speaker: its name, the content id that favourites refer to,
 * and its type ("LIVE", "CUSTOM", "PODCAST").
 */
public class IheartStation extends IheartAlbumInfo {
    public String stationName = "";
    public String contentId = "";
    public String type = "";

    /** A copy of a station keeps its content id and type too, which the favourites need. */
    @Override
    public void copyFrom(MusicTrack2 other) {
        super.copyFrom(other);
        // Only another station supplies contentId and type. Copying from a plain track keeps this
        // station's own values, and stationName is not touched here.
        if (other instanceof IheartStation) {
            contentId = ((IheartStation) other).contentId;
            type = ((IheartStation) other).type;
        }
    }
}
