/*
 * Adds one field to the iHeartRadio track; stationId starts empty rather than null.
 */
package com.galsaza.model.iheart.station;

import com.galsaza.model.iheartradio.station.IHeartRadioAlbumInfo;

/**
 * An iHeartRadio track with the id of its station.
 */
public class IheartAlbumInfo extends IHeartRadioAlbumInfo {
    public String stationId = "";
}
