/*
 * Returns IHeartRadioActions' copy of the kept favourites as FavoriteStation through an unchecked
 * cast; the elements are still the FavoriteItem objects kept there.
 */
package com.galsaza.action.iheart.api;

import com.galsaza.model.iheart.station.FavoriteStation;

import java.util.List;

/**
 * Another name of IHeartRadioActions' favourites list, as the play page reads it.
 */
public final class FavoriteManager {

    private FavoriteManager() {
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static List<FavoriteStation> getFavorites() {
        return (List) IHeartRadioActions.getFavorites();
    }
}
