/*
 * Holds a track's catalogue fields, and toMusicTrack maps them onto the shared MusicTrack2 type
 * for playback and menus.
 */
package com.galsaza.model.qobuz.content;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.qobuz.MediaItem;

/**
 * A Qobuz track. The catalogue names its id id or trackId (both hold it); url is the address the
 * track streams from.
 */
public class QobuzTrack extends MediaItem
{
    public String trackId = "";
    public String title = "";
    public String artistId = "";
    public String artistName = "";
    public String albumId = "";
    public String albumTitle = "";
    public String coverUrl = "";
    public String url = "";
    public long duration;
    public int trackNumber;
    public boolean hiRes;
    /**
     * Both flags start true, so a new track counts as streamable and full until code sets them
     * otherwise.
     */
    public boolean streamable = true;
    public boolean fullTrack = true;
    /** The album and length as a line of the list. */
    public String detail = "";

    /** The track as the speaker's queue and the options menu take it. */
    public MusicTrack2 toMusicTrack(MediaItem item)
    {
        // Reads from the argument, not from this; item must be a QobuzTrack or the cast throws
        // ClassCastException.
        QobuzTrack track = (QobuzTrack) item;
        MusicTrack2 music = new MusicTrack2();
        // The player id comes from trackId, not from the inherited id.
        music.id = track.trackId;
        music.title = track.title;
        music.artist = track.artistName;
        music.creator = track.artistName;
        music.album = track.albumTitle;
        music.albumArtUri = track.coverUrl;
        // The stream address goes into both playUri and uri, and duration is copied without
        // scaling.
        music.playUri = track.url;
        music.uri = track.url;
        music.duration = track.duration;
        music.source = "Qobuz";
        return music;
    }
}
