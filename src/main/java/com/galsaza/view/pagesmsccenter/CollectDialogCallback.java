/*
 * Turns the collect dialog's answer into a message and, for one folder, into PlayControlFragment's
 * favourite state.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.favorite.dialog.MscCollectListener;

/**
 * Result of the play screen's collect dialog: says whether the song was collected or was there
 * already, and lights the favourite icon when it went into the favourites.
 */
final class CollectDialogCallback implements MscCollectListener {
    final PlayControlFragment fragment;

    CollectDialogCallback(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCollected(String folderName, boolean alreadyThere) {
        // The answer can arrive after the fragment has left its activity, and then neither the
        // message nor getString can be used.
        if (fragment.getActivity() == null) {
            return;
        }
        if (alreadyThere) {
            WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_exists));
            return;
        }
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
        // Only a collect into this one fixed folder name sets state 1; collects into any other
        // folder leave the icon as it was.
        if ("@Favorite5_@_2_@_0Default".equals(folderName)) {
            fragment.setFavoriteState(1);
        }
    }
}
