/*
 * Gives the favourites grid its list: setFavorites hands the favourites to StationListHost's
 * setItems, which draws each as a row.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;

import com.galsaza.model.iheart.station.FavoriteItem;

import java.util.List;

/**
 * The grid of the listener's iHeartRadio favourites.
 */
public final class FavoriteAdapter extends StationListHost {

    public FavoriteAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setFavorites(List<FavoriteItem> favorites) {
        setItems(favorites);
    }
}
