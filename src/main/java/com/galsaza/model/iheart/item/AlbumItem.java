package com.galsaza.model.iheart.item;

import com.galsaza.model.MusicTrack2;

/**
 * An album found by an iHeartRadio search: title, artist line (subtitle) and cover.
 */
public class AlbumItem extends MusicTrack2 {
}
