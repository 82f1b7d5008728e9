/*
 * Chains removal. When the first VTunerActions request succeeds, removeFavorite is called for the
 * stored item id with a CollectMscToggleResultCallback. When it fails, the loading indicator is
 * hidden, favourite state is posted as false and the disabled message is shown.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VTunerActions;
import com.galsaza.action.vtuner.VTunerResultCallback;

final class CollectMscToggleCallback implements VTunerResultCallback {
    final PlayControlFragment fragment;
    final long itemId;

    CollectMscToggleCallback(PlayControlFragment fragment, long itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final void onSuccess() {
        // The loading indicator stays up across this second request and is hidden by the result
        // callback.
        VTunerActions.removeFavorite(this.itemId, new CollectMscToggleResultCallback(this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        PlayControlFragment.postFavoriteState(fragment, false);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_disable));
    }
}
