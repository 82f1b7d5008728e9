/*
 * Acts on a load result by its status text. Auto_Define stores the result through saveIheartInfo
 * for the captured device, then posts IheartFavoriteTask with the refresh flag. Not login and
 * action timeout only hide the loading indicator. Any other status is ignored.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.result.LoadResult;

final class PlaylistLoadResultTask implements Runnable {
    final PlaylistLoadCallback outer;
    final LoadResult result;

    PlaylistLoadResultTask(PlaylistLoadCallback outer, LoadResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.status.equals("Auto_Define")) {
            PlayControlFragment.saveIheartInfo(outer.device, result);
            // Posted again rather than run inline, so the favourite step runs after the current
            // handler message finishes.
            outer.fragment.handler.post(new IheartFavoriteTask(outer.fragment, outer.refresh));
        } else if (result.status.equals("not login")) {
            WAApplication.instance.showLoading(outer.fragment.getActivity(), false, null);
        } else if (result.status.equals("action timeout")) {
            WAApplication.instance.showLoading(outer.fragment.getActivity(), false, null);
        }
    }
}
