/*
 * Opens the track list of an album tapped in AnchorDetailFragment's list: the tapped XmlyItem
 * becomes the album of a new AlbumTracksFragment, which is opened in the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.AnchorSelectListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

final class ItemClickListener implements AnchorSelectListener
{
	final AnchorDetailFragment owner;

	ItemClickListener(AnchorDetailFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(int ix, List<XmlyItem> items)
	{
		if (owner.adapter != null)
		{
			// ix indexes the list the adapter passes in, not owner.tracks.
			XmlyItem a = items.get(ix);
			// 打开所选专辑的曲目列表
			AlbumTracksFragment fn = new AlbumTracksFragment();
			// The XmlyItem is handed over as the album that AlbumTracksFragment will load.
			fn.setAlbum(a);
			FragmentNavigator.openFragment(owner.getActivity(), R.id.vfrag, fn, true);
			owner.getActivity();
		}
	}
}
