package com.galsaza.model.iheart.item;

import com.galsaza.model.iheart.station.IheartAlbumInfo;

/**
 * A track found by an iHeartRadio search.
 */
public class SongItem extends IheartAlbumInfo {
}
