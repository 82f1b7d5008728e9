/*
 * Switches the child fragment on the artist "more" screen when the checked tab changes. For each
 * tab it sets the upper-cased title, creates that tab's fragment on the owner only the first time
 * and gives it data from the owner. It then places the fragment in the owner's container.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.RadioGroup;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ArtistTabListener implements RadioGroup.OnCheckedChangeListener {
	// fields
	final ArtistMoreFragment owner;

	ArtistTabListener(ArtistMoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_one) {
			owner.titleView.setText(owner.resources12.getString(R.string.Tracks).toUpperCase());
			// Data is passed only when the fragment is created, so later changes to the owner's
			// lists do not reach a fragment that already exists.
			if (owner.tracksFragment == null) {
				owner.tracksFragment = new ArtistTracksFragment();
				owner.tracksFragment.setArtist(this.owner.artist);
				owner.tracksFragment.setTracks(this.owner.tracks);
			}
			// Because the fragments are cached on the owner, switching back to a tab shows the
			// same instance, which keeps its already inflated view.
			FragmentNavigator.replaceFragment(owner.getActivity(), this.owner.container.getId(), owner.tracksFragment,
					false);
		} else if (checkedId == R.id.radio_two) {
			owner.titleView.setText(owner.resources12.getString(R.string.Albums).toUpperCase());
			if (owner.albumsFragment == null) {
				owner.albumsFragment = new ArtistAlbumsFragment();
				owner.albumsFragment.setAlbums(owner.albums);
			}
			FragmentNavigator.replaceFragment(owner.getActivity(), this.owner.container.getId(), owner.albumsFragment,
					false);
		} else if (checkedId == R.id.radio_three) {
			owner.titleView.setText(owner.resources12.getString(R.string.similar_artists).toUpperCase());
			if (owner.similarFragment == null) {
				owner.similarFragment = new ArtistSimilarFragment();
				owner.similarFragment.setArtist(this.owner.similarArtists);
			}
			FragmentNavigator.replaceFragment(owner.getActivity(), this.owner.container.getId(), owner.similarFragment,
					false);
		}
	}
}
