/*
 * Sends the tapped row's position to the artist page's openCompilation; the row view and id are
 * unused, so rows must keep the compilation list's order.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped entry of the artist's compilations: its tracks page opens.
 */
final class CompilationItemClickListener implements AdapterView.OnItemClickListener {
	final TidalArtistDetailFragment fragment;

	CompilationItemClickListener(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openCompilation(position);
	}
}
