package com.galsaza.model.rhapsody;

import com.galsaza.model.MusicTrack2;

/**
 * A Napster (Rhapsody) track as the speaker plays it: the common track parts, plus the item id of
 * its metadata and the catalogue's song id (text, as "Tra.123").
 */
public class StationConverter extends MusicTrack2 {
    public String itemId = "";
    public String songId = "";
}
