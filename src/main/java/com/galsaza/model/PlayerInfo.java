/*
 * Abstract holder: subclasses supply the name of the medium, while the current track is a public
 * field that stays null until set.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * What a speaker plays, as the play bar reads it: the current track (albumInfo) and the medium
 * that plays it (the source name, "iHeartRadio" say). PlayerStatus is the one that keeps both.
 */
public abstract class PlayerInfo implements Serializable {
    public MusicTrack2 albumInfo;

    public abstract String getPlayMedium();
}
