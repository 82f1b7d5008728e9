/*
 * Root of the iHeartRadio track types here; stationType starts empty until a caller sets it.
 */
package com.galsaza.model.iheartradio.station;

import com.galsaza.model.MusicTrack2;

/**
 * What iHeartRadio plays: a track of a station, whose type ("LIVE", "CUSTOM", "PODCAST") decides
 * the play controls.
 */
public class IHeartRadioAlbumInfo extends MusicTrack2 {
    public String stationType = "";
}
