/*
 * Supplies only the texts. TextRowAdapter's default constructor picks the layout and ids, and the
 * detail line is always empty.
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.ArtistItem;

/**
 * Artist rows of the Rhapsody pages (search results, library artists): the artist's name.
 */
public class ArtistAdapter extends TextRowAdapter<ArtistItem> {
	public ArtistAdapter(android.support.v4.app.Fragment fragment) {
	}

	@Override
	protected String title(ArtistItem item) {
		return item.name;
	}

	@Override
	protected String detail(ArtistItem item) {
		return "";
	}
}
