/*
 * Opens the detail page for an album chosen in the genre album list. The item at the selected
 * position is given to a new AlbumDetailFragment, which is pushed into the R.id.vfrag container.
 * The position must be a valid index into the passed list.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.AnchorSimpleSelectListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

final class AlbumItemClickListener implements AnchorSimpleSelectListener {
	final GenreAlbumFragment host;

	AlbumItemClickListener(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final void onItemSelected(int position, List<XmlyItem> items) {
		XmlyItem genreItem = items.get(position);
		AlbumDetailFragment songFragment = new AlbumDetailFragment();
		songFragment.setAlbum(genreItem);
		FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, songFragment, true);
		host.getActivity();
	}
}
