/*
 * Adds text ids for the service's track, album and artist; this trackId hides MusicTrack2's long
 * trackId.
 */
package com.galsaza.model;

/**
 * A track that also carries the streaming service's ids of itself, its album and its artist.
 */
public class ExtendedTrack extends MusicTrack2 {
    public String trackId = "";
    public String albumId = "";
    public String artistId = "";
}
