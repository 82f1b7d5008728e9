/*
 * Runnable that starts TF card playback through TfCardFragment.playCard for the owner's
 * tfCardFragment, then shows the TF card play message on that fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class PlayTfCardTask implements Runnable {
    final SongListFragment owner;

    PlayTfCardTask(SongListFragment parent) {
        super();
        owner = parent;
    }

    @Override
    public final void run() {
        TfCardFragment.playCard(owner.tfCardFragment);
        WAApplication.instance.showMessage(owner.tfCardFragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));
    }
}
