package com.galsaza.model.iheart.item;

import com.galsaza.model.iheart.station.IheartStation;

/**
 * A station of an iHeartRadio details list: title, description and cover.
 */
public class RadioStation extends IheartStation {
}
