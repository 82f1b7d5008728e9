/*
 * Runs on the fragment's handler after CollectMscNetworkCallback succeeds. It sets favourite state
 * 1 and shows the collect_msc_ok message.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class CollectMscOkTask implements Runnable {
    final CollectMscNetworkCallback outer;

    CollectMscOkTask(CollectMscNetworkCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.fragment.setFavoriteState(1);
        WAApplication.instance.showMessage(outer.fragment.getActivity(), outer.fragment.getString(R.string.collect_msc_ok));
    }
}
