/*
 * Opens an album screen for the tapped grid cell. It takes the album at the same position in the
 * owner's items list and replaces the content fragment with the album screen.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Album;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final RhapsodyGridFragment owner;
	
	GridItemClickListener(final RhapsodyGridFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView,
			int pos, long paramLong) {
		RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
		albumFragment.setAlbum(owner.items.get(pos));
		RhapsodyFragment.replaceContentFragment(owner.getActivity(), albumFragment);
	}
}
