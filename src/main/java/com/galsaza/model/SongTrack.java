package com.galsaza.model;

/**
 * A catalogue song that the listener can like: its id in the catalogue and whether it is liked.
 */
public class SongTrack extends MusicTrack2 {
    /** "1" when the listener likes the song, "0" when not. */
    public String favoriteFlag = "0";
}
