package com.galsaza.model.iheart.station;

/**
 * An entry of the favourites list that the iHeartRadio API loads; the same thing as the
 * FavoriteStation the play page checks against.
 */
public class FavoriteItem extends FavoriteStation {
}
