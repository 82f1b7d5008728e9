/*
 * Final step of the add-favourite chain begun by CollectMscSetCallback. The fragment is reached
 * through that outer callback. Every outcome hides the loading indicator. Success shows
 * collect_msc_ok and posts favourite true. Failure posts false and shows collect_msc_disable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VTunerResultCallback;

final class CollectMscSetResultCallback implements VTunerResultCallback {
    final CollectMscSetCallback outer;

    CollectMscSetResultCallback(CollectMscSetCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess() {
        WAApplication.instance.showLoading(outer.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(outer.fragment.getActivity(), outer.fragment.getString(R.string.collect_msc_ok));
        PlayControlFragment.postFavoriteState(outer.fragment, true);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(outer.fragment.getActivity(), false, null);
        PlayControlFragment.postFavoriteState(outer.fragment, false);
        WAApplication.instance.showMessage(outer.fragment.getActivity(), outer.fragment.getString(R.string.collect_msc_disable));
    }
}
