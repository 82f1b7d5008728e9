/*
 * Opens a new PlaylistFragment for the related playlist at the tapped position, replacing the
 * current content.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class SubItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistFragment host;

    SubItemClickListener(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header offset is applied here, so position maps straight to the relatedPlaylists
        // index. A null or empty list, or an out-of-range position, is ignored.
        if (this.host.relatedPlaylists != null && this.host.relatedPlaylists.size() != 0 && position >= 0 && position < this.host.relatedPlaylists.size()) {
            PlaylistFragment fragment = new PlaylistFragment();
            fragment.setPlaylist(this.host.relatedPlaylists.get(position));
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        }
    }
}
