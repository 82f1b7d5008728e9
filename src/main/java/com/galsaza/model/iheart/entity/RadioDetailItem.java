package com.galsaza.model.iheart.entity;

import com.galsaza.model.MusicTrack2;

/**
 * A row of an iHeartRadio details list that shows only a title and a cover.
 */
public class RadioDetailItem extends MusicTrack2 {
}
