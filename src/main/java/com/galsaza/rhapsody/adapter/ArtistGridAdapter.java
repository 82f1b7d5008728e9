/*
 * Adds nothing to ArtistAdapter; its cells use the same layout and texts.
 */
package com.galsaza.rhapsody.adapter;

/**
 * The cells of a grid of artists (a genre's top artists): the artist's name, as ArtistAdapter.
 */
public final class ArtistGridAdapter extends ArtistAdapter {
	public ArtistGridAdapter(android.support.v4.app.Fragment fragment) {
		super(fragment);
	}
}
