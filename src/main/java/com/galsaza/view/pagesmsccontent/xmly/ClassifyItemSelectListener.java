/*
 * Opens the detail page for a tapped row, shown in the R.id.vfrag container: in genre mode a
 * GenreAlbumFragment for that genre, in anchor mode an AnchorDetailFragment for that anchor.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.albumtracks.AnchorDetailFragment;
import com.galsaza.view.pagesmsccontent.xmlyalbum.GenreAlbumFragment;
import com.galsaza.xmly.adapter.FolderSelectListener;

import java.util.List;

final class ClassifyItemSelectListener implements FolderSelectListener {
	final XmlyClassifyFragment owner;
	ClassifyItemSelectListener(XmlyClassifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int position, List<XmlyItem> folders) {
		if(owner.adapter != null){
			 XmlyItem folder = folders.get(position);
			 if(owner.mode == 0)
			 {
				    // The tapped genre item's id is overwritten in place with the category id, so
				    // the list entry keeps that id afterwards.
				    folder.id = owner.selectedItem.id;
				    GenreAlbumFragment nextFrag= new GenreAlbumFragment();
					nextFrag.setCategory(folder);
					FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, nextFrag, true);
					owner.getActivity();
			 }
			 else if(owner.mode == 1)
			 {
			      AnchorDetailFragment nextFrag= new AnchorDetailFragment();
					nextFrag.setAlbum(folder);
					FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, nextFrag, true);
					owner.getActivity();
			 }
		}
		
	}

}
