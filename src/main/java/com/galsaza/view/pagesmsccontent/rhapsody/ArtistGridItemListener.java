/*
 * Handles taps on the artist grid by opening the tapped artist in a new detail fragment that
 * replaces the current content.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.ArtistItem;

final class ArtistGridItemListener implements AdapterView.OnItemClickListener {
    final ArtistGridFragment owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       ArtistDetailFragment fragment = new ArtistDetailFragment();
       // position indexes the owner's tracks list directly; it is valid only while that list
       // matches what the adapter is showing.
       fragment.setArtist(this.owner.tracks.get(position));
       RhapsodyFragment.replaceContentFragment(owner.getActivity(), fragment);
    }

    ArtistGridItemListener(ArtistGridFragment owner) {
       this.owner = owner;
    }
}
