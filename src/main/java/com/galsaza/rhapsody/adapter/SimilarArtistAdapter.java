/*
 * The constructor flattens the four similar-artist lists into one list. Every bound row then gets
 * a click listener that passes the row's artist through select to the listener set later.
 */
package com.galsaza.rhapsody.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.SimilarArtist;

import java.util.ArrayList;
import java.util.List;

/**
 * The artists similar to an artist (related, contemporaries, influencers, followers), one row
 * each; a row's tap goes to the select listener.
 */
public final class SimilarArtistAdapter extends TextRowAdapter<ArtistItem> {
	private ItemSelectListener listener;

	public SimilarArtistAdapter(Fragment fragment, SimilarArtist similar) {
		List<ArtistItem> items = new ArrayList<ArtistItem>();
		// A null SimilarArtist leaves the list empty instead of failing.
		if (similar != null) {
			// The order is related, contemporaries, influencers, then followers, with no
			// de-duplication. For example, lists of 2, 1, 0 and 3 give 6 rows, and an artist found
			// in two lists appears twice.
			items.addAll(similar.related);
			items.addAll(similar.contemporaries);
			items.addAll(similar.influencers);
			items.addAll(similar.followers);
		}
		setItems(items);
	}

	public void setItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected String title(ArtistItem item) {
		return item.name;
	}

	@Override
	protected String detail(ArtistItem item) {
		return "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// Replaced on every bind because rows are recycled; the listener holds the artist itself
		// rather than the position.
		row.setOnClickListener(new SimilarArtistClickListener(this, (ArtistItem) getItem(position)));
		return row;
	}

	void select(ArtistItem artist) {
		// A tap made before a listener is set is dropped.
		if (listener != null) {
			listener.select(artist);
		}
	}
}
