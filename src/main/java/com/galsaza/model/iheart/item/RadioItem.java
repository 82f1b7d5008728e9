package com.galsaza.model.iheart.item;

import com.galsaza.model.iheart.station.IheartStation;

/**
 * A row of an iHeartRadio station list (a recent or listed station): a station with its title,
 * description, type and cover.
 */
public class RadioItem extends IheartStation {
}
