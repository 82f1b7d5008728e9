/*
 * Adds only name and type to the inherited track fields; both start as empty strings.
 */
package com.galsaza.model.iheart.station;

import com.galsaza.model.MusicTrack2;

/**
 * A station (or artist) among the listener's iHeartRadio favourites: its content id, name and
 * type ("LIVE", "CUSTOM", "ARTIST", ...).
 */
public class FavoriteStation extends MusicTrack2 {
    public String name = "";
    public String type = "";
}
