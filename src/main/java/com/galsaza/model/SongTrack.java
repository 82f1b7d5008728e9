package com.galsaza.model;

/**
 * A catalogue song that the listener can like: its id in the catalogue and whether it is liked.
 */
public class SongTrack extends MusicTrack2 {
    public boolean favoriteFlag = false;
}
