/*
 * Switches the classify page between the genre tab (mode 0) and the anchor tab (mode 1) when a
 * radio button is checked. Each tab fetches its list from the network only while that list is
 * empty. After that, the held list is handed straight to the shared adapter together with the
 * matching mode.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.widget.RadioGroup;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.xmly.adapter.FolderItemAdapter;

final class ClassifyCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final XmlyClassifyFragment owner;
	ClassifyCheckedListener(XmlyClassifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		if(owner.imageLoader != null){
			ImageLoader2.cancelPending();
		}
		owner.adapter.setScrolling(false);
		// genreItems starts with the "all" entry, so returning to this tab normally redraws the
		// held list instead of calling loadGenres.
		if(checkedId == owner.songRadio.getId())
		{
			owner.mode = 0;
			if(owner.genreItems == null || owner.genreItems.size() == 0 ){
				owner.loadGenres();
			}else{

				FolderItemAdapter adapter = owner.adapter;
				if(adapter == null){
					owner.setEmptyVisible(true);
					return;
				}
				if(owner.genreItems == null || (owner.genreItems != null && owner.genreItems.size() <= 0))
				{
					owner.setEmptyVisible(true);
				}
				else
				{
					owner.setEmptyVisible(false);
				}
				
				 adapter.setMode(owner.mode);
			     adapter.setFolders(owner.genreItems);
			     adapter.notifyDataSetChanged();
			}
			
		}
		else if(checkedId == owner.albumRadio.getId())
		{
			owner.mode = 1;
			
			if(owner.anchorItems == null || owner.anchorItems.size() == 0 ){
				owner.setEmptyVisible(false);
				
				// Only one request runs at a time. If a genre load is still pending, the switch
				// changes mode but sends no anchor request.
				if(owner.loading) return;
				owner.loading = true;
				if(owner.imageLoader != null){
					ImageLoader2.cancelPending();
				}
				WAApplication.instance.showLoading(owner.getActivity(), true, owner.getString(R.string.pleasewait));
				// The first anchor request uses the current page, 1 by default, and its reply goes
				// to genreCallback, which fills anchorItems.
				XmlyApi.getAnchors(owner.selectedItem.id, owner.page, owner.genreCallback);
			}else{
				FolderItemAdapter adapter = owner.adapter;
				if(adapter == null){
					owner.setEmptyVisible(true);
					return;
				}
				if(owner.anchorItems == null || (owner.anchorItems != null && owner.anchorItems.size() <= 0))
				{
					owner.setEmptyVisible(true);
				}
				else
				{
					owner.setEmptyVisible(false);
				}
				 adapter.setMode(owner.mode);
			     adapter.setFolders(owner.anchorItems);
			     adapter.notifyDataSetChanged();
			}
		}
	}
}
