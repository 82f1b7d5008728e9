/*
 * Handles taps on an artist's album grid by opening the tapped album in a new album fragment that
 * replaces the current content.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class ArtistAlbumItemListener implements AdapterView.OnItemClickListener {
    final ArtistAlbumsFragment owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
       // The tap position indexes the owner's albums list directly, so the grid's adapter must
       // show that same list in the same order.
       fragment.setAlbum(this.owner.albums.get(position));
       RhapsodyFragment.replaceContentFragment(this.owner.getActivity(), fragment);
    }

    ArtistAlbumItemListener(ArtistAlbumsFragment owner) {
       this.owner = owner;
    }
}
