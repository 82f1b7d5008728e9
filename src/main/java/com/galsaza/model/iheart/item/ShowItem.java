package com.galsaza.model.iheart.item;

import com.galsaza.model.iheart.station.IheartStation;

/**
 * A show (podcast station) found by an iHeartRadio search.
 */
public class ShowItem extends IheartStation {
}
