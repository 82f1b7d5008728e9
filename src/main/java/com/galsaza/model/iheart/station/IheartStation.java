package com.galsaza.model.iheart.station;

/**
 * An iHeartRadio station playing on a speaker: its name, the content id that favourites refer to,
 * and its type ("LIVE", "CUSTOM", "PODCAST").
 */
public class IheartStation extends IheartAlbumInfo {
    public String stationName = "";
    public String contentId = "";
    public String type = "";
}
