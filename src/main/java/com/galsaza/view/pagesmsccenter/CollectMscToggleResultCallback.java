/*
 * Final step of the remove-favourite chain. Each outcome hides the loading indicator and posts
 * favourite state false, so the icon ends unmarked whether or not removal worked. Only the message
 * differs: collect_msc_none on success and collect_msc_disable on failure.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VTunerResultCallback;

final class CollectMscToggleResultCallback implements VTunerResultCallback {
    final CollectMscToggleCallback outer;

    CollectMscToggleResultCallback(CollectMscToggleCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess() {
        WAApplication.instance.showLoading(outer.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(outer.fragment.getActivity(), outer.fragment.getString(R.string.collect_msc_none));
        // The success path shows the message before posting the state, the reverse of the order
        // used in onFailure.
        PlayControlFragment.postFavoriteState(outer.fragment, false);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(outer.fragment.getActivity(), false, null);
        PlayControlFragment.postFavoriteState(outer.fragment, false);
        WAApplication.instance.showMessage(outer.fragment.getActivity(), outer.fragment.getString(R.string.collect_msc_disable));
    }
}
