/*
 * Runs on the fragment's handler after CollectMscModeCallback succeeds. It sets favourite state 0
 * and shows the collect_msc_none message.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class CollectMscNoneTask implements Runnable {
    final CollectMscModeCallback outer;

    CollectMscNoneTask(CollectMscModeCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.fragment.setFavoriteState(0);
        WAApplication.instance.showMessage(outer.fragment.getActivity(), outer.fragment.getString(R.string.collect_msc_none));
    }
}
