package com.galsaza.model.iheart.item;

import com.galsaza.model.iheart.station.IheartStation;

/**
 * A station found by an iHeartRadio search.
 */
public class StationItem extends IheartStation {
}
