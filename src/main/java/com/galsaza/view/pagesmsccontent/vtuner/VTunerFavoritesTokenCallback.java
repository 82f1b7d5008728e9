/*
 * Continues the favourites page's load. When the token fetch succeeds it starts loadFavorites with
 * a VTunerPageListener for the directory list, not the search list. When it fails it goes straight
 * to that listener's failure path, which shows an empty list.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.action.vtuner.VTunerActions;
import com.galsaza.action.vtuner.VTunerResultCallback;

/**
 * The speaker's vTuner token is there: the favourites page lists the favourites.
 */
final class VTunerFavoritesTokenCallback implements VTunerResultCallback
{
    final VTunerFragment page;

    VTunerFavoritesTokenCallback(VTunerFragment page)
    {
        this.page = page;
    }

    @Override
    public void onSuccess()
    {
        VTunerActions.loadFavorites(new VTunerPageListener(page, false));
    }

    @Override
    public void onFailure()
    {
        new VTunerPageListener(page, false).onFailed();
    }
}
