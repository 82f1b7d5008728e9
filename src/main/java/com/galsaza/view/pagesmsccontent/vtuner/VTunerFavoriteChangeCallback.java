/*
 * One instance handles both answers of a single change. The first onSuccess answers the token
 * fetch and sends the add or remove, with this same object as its callback. The second onSuccess
 * answers that request and shows the result.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.OPURES.R;
import com.galsaza.action.vtuner.VTunerActions;
import com.galsaza.action.vtuner.VTunerResultCallback;
import com.galsaza.app.WAApplication;

/**
 * A station into the vTuner favourites (or out of them, from the favourites page): once the
 * token is there the change is sent, and its answer is told (the favourites page lists again).
 */
final class VTunerFavoriteChangeCallback implements VTunerResultCallback
{
    final VTunerFragment page;
    final long stationId;
    /**
     * This stays false until the change is sent, which tells the token's success apart from the
     * change's success.
     */
    boolean sent = false;

    VTunerFavoriteChangeCallback(VTunerFragment page, long stationId)
    {
        this.page = page;
        this.stationId = stationId;
    }

    @Override
    public void onSuccess()
    {
        if (!sent)
        {
            sent = true;
            // page.favorites chooses between removal and adding; it is read again on the second
            // call to choose the message.
            if (page.favorites)
            {
                VTunerActions.removeFavorite(stationId, this);
            }
            else
            {
                VTunerActions.addFavorite(stationId, this);
            }
            return;
        }
        // The toast for a removal is collect_msc_none, and for an addition collect_msc_ok.
        WAApplication.instance.showToast(page.getActivity(),
                page.getString(page.favorites ? R.string.collect_msc_none : R.string.collect_msc_ok));
        if (page.favorites)
        {
            // Only the favourites page lists again, so a removed station drops out of what it
            // shows.
            page.load();
        }
    }

    @Override
    public void onFailure()
    {
        // A failure of either the token fetch or the change shows this same toast, and nothing is
        // sent or reloaded.
        WAApplication.instance.showToast(page.getActivity(), page.getString(R.string.collect_msc_disable));
    }
}
