/*
 * Fills the owner's album adapter from a list fetch and closes the loading indicator on either
 * outcome. On success the list is stored in owner.albums and handed to the adapter, so later reads
 * of that field see the same list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Shows the loaded favorites or the empty hint.
 */
final class FavoriteTracksCallback implements ListCallback {
    final RhapsodyFragment2 owner;

    FavoriteTracksCallback(RhapsodyFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List list) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        if (list == null || list.size() == 0) {
            RhapsodyFragment2.showEmptyView(owner.rootView, true, owner.resources12.getString(R.string.add_to_favorite_tracks_for_quick_access));
            // Passing null clears rows left from an earlier load, so only the hint remains.
            owner.albumAdapter.setAlbums((List) null);
        } else {
            RhapsodyFragment2.showEmptyView(owner.rootView, false, null);
            owner.albums = list;
            owner.albumAdapter.setAlbums(owner.albums);
        }
    }
}
