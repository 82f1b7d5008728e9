/*
 * Opens a RhapsodyAlbumFragment for the album tapped in the host's album list, replacing the
 * current content fragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class AlbumItemClickListener2 implements AdapterView.OnItemClickListener {
    final PlaylistFragment host;

    AlbumItemClickListener2(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty albumList, or a position outside it, is ignored, so a tap on a row with
        // no backing album does nothing.
        if (this.host.albumList != null && this.host.albumList.size() != 0 && position >= 0 && position < this.host.albumList.size()) {
            RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
            fragment.setAlbum(this.host.albumList.get(position));
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        }
    }
}
