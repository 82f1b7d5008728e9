/*
 * Holds the artist fixed at bind time and calls the adapter's package-private select, which
 * forwards it only if a listener is set.
 */
package com.galsaza.rhapsody.adapter;

import android.view.View;

import com.galsaza.model.rhapsody.ArtistItem;

/**
 * A similar artist's row, tapped: its artist goes to the adapter's select listener.
 */
final class SimilarArtistClickListener implements View.OnClickListener {
	final SimilarArtistAdapter adapter;
	final ArtistItem artist;

	SimilarArtistClickListener(SimilarArtistAdapter adapter, ArtistItem artist) {
		this.adapter = adapter;
		this.artist = artist;
	}

	@Override
	public void onClick(View view) {
		adapter.select(artist);
	}
}
