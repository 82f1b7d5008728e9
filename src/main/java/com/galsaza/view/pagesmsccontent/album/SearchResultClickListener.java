/*
 * Opens an AlbumTracksFragment for the chosen item in the vfrag container, provided the
 * AnchorDetailFragment's adapter exists.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.AnchorSelectListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.albumtracks.AlbumTracksFragment;

import java.util.List;

final class SearchResultClickListener implements AnchorSelectListener {

	final AnchorDetailFragment fragment;

	SearchResultClickListener(AnchorDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position, List<XmlyItem> list) {
		if (this.fragment.adapter != null) {
			// The item is taken from the list the adapter passes in, not from the fragment's own
			// items.
			XmlyItem item = list.get(position);
			AlbumTracksFragment frag = new AlbumTracksFragment();
			frag.setAlbum(item);
			FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, frag, true);
			// The returned activity is not used.
			this.fragment.getActivity();
		}
	}
}
