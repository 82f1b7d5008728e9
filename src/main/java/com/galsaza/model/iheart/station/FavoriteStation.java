package com.galsaza.model.iheart.station;

/**
 * A station among the listener's iHeartRadio favourites: its content id.
 */
public class FavoriteStation {
    public String id = "";
}
