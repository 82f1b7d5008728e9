/*
 * Chains two VTunerActions requests. When the first succeeds, onSuccess calls addFavorite for the
 * stored item id, and CollectMscSetResultCallback reports the final outcome. When the first fails,
 * this class hides the loading indicator, shows the disabled message and posts favourite state
 * false.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VTunerActions;
import com.galsaza.action.vtuner.VTunerResultCallback;

final class CollectMscSetCallback implements VTunerResultCallback {
    final PlayControlFragment fragment;
    final long itemId;

    CollectMscSetCallback(PlayControlFragment fragment, long itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final void onSuccess() {
        // The loading indicator is not hidden here; the result callback hides it once addFavorite
        // answers.
        VTunerActions.addFavorite(itemId, new CollectMscSetResultCallback(this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_disable));
        PlayControlFragment.postFavoriteState(fragment, false);
    }
}
