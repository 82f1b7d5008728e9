/*
 * Dispatches clicks on the host PlaylistFragment's views by comparing the clicked view against the
 * host's fields. Back pops the fragment back stack, search opens a SearchFragment and reload calls
 * PlaylistFragment.reload. The source view opens the post's linked playlist or album, and the
 * related view opens the related posts list. Views that match none of these are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ContentClickListener implements View.OnClickListener {
    final PlaylistFragment host;

    @Override
    public final void onClick(View view) {
        if (view == this.host.backButton) {
            FragmentActivity activity = this.host.getActivity();
            // Popping is skipped when the fragment is detached, because getActivity then returns
            // null.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == this.host.searchButton) {
            SearchFragment fragment = new SearchFragment();
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        } else if (view == this.host.reloadView) {
            PlaylistFragment.reload(this.host);
        } else if (view == this.host.sourceView) {
            // A linked playlist takes precedence. The first album is used only when there are no
            // playlists, and with neither the click does nothing.
            if (this.host.playlist.playlists != null && this.host.playlist.playlists.size() > 0) {
                RhapsodyPlaylistFragment fragment = new RhapsodyPlaylistFragment();
                // the linked playlist is shown under the post's name
                this.host.playlist.playlists.get(0).name = this.host.playlist.name;
                fragment.setPlaylist(this.host.playlist.playlists.get(0));
                // The host's current track list travels with the playlist to the new fragment.
                fragment.setTracks(this.host.tracks);
                RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
            } else if (this.host.playlist.albums != null && this.host.playlist.albums.size() > 0) {
                RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
                fragment.setAlbum(this.host.playlist.albums.get(0));
                RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
            }
        } else if (view == this.host.relatedView && this.host.relatedPlaylists != null && this.host.relatedPlaylists.size() != 0) {
            RelatedPostsFragment fragment = new RelatedPostsFragment();
            fragment.setItems(this.host.relatedPlaylists);
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        }
    }

    ContentClickListener(PlaylistFragment host) {
        this.host = host;
    }
}
