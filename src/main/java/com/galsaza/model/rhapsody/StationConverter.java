/*
 * Builds MusicTrack2 items from Rhapsody records. convert(Track) and convert(Station) do the core
 * work, fromTrack and toMusicTrack are aliases of the first, and the album and playlist forms
 * reuse or bypass it. Each result keeps the record it came from in track or station. Every factory
 * sets trackSource to Rhapsody except the album form when the album has no tracks.
 */
package com.galsaza.model.rhapsody;

import com.galsaza.model.MusicTrack2;

/**
 * A Napster (Rhapsody) track as the speaker plays it: the common track parts, plus the item id of
 * its metadata and the catalogue's song id (text, as "Tra.123"), and the catalogue track or
 * station that it was made from. The Rhapsody pages hand these to the option menu and the queue.
 */
public class StationConverter extends MusicTrack2 {
    public String itemId = "";
    public String songId = "";
    public Track track = new Track();
    public Station station = new Station();

    /** A catalogue track as a playable item. */
    public static StationConverter convert(Track track) {
        StationConverter item = new StationConverter();
        // The track is kept by reference, not copied.
        item.track = track;
        item.id = track.id;
        item.songId = track.id;
        item.title = track.name;
        // Dereferences track.artist and track.album; Track gives both non-null empty defaults, so
        // an unset artist gives an empty name.
        item.artist = track.artist.name;
        item.album = track.album.name;
        item.albumName = track.album.name;
        item.duration = track.duration;
        item.trackSource = "Rhapsody";
        return item;
    }

    public static StationConverter fromTrack(Track track) {
        return convert(track);
    }

    public static StationConverter toMusicTrack(Track track) {
        return convert(track);
    }

    /** A station as a playable item. */
    public static StationConverter convert(Station station) {
        StationConverter item = new StationConverter();
        item.station = station;
        item.id = station.id;
        // The station id goes into both id and stationId, and songId stays empty.
        item.stationId = station.id;
        item.title = station.name;
        item.trackSource = "Rhapsody";
        return item;
    }

    /** A whole album (its first track standing for it) as one item of the option menu. */
    public static StationConverter albumToMusicTrack(Album album) {
        // When the album has tracks, item.track is the album's first track itself, so the next
        // line sets that track's album field to this album.
        StationConverter item = album.tracks.size() > 0 ? convert(album.tracks.get(0)) : new StationConverter();
        item.track.album = album;
        item.title = album.name;
        item.album = album.name;
        item.albumName = album.name;
        item.artist = album.artist.name;
        return item;
    }

    /** A whole playlist as one item of the option menu. */
    public static StationConverter convertPlaylist(Playlist playlist) {
        StationConverter item = new StationConverter();
        item.id = playlist.id;
        item.title = playlist.name;
        item.trackSource = "Rhapsody";
        return item;
    }
}
