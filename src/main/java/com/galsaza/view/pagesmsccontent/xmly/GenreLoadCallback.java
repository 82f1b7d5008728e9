/*
 * Receives anchor pages requested through XmlyApi.getAnchors and appends them to the fragment's
 * anchorItems. While the anchor tab is still shown, it redraws the shared adapter in mode 1. It
 * also keeps the paging state: hasMoreAnchors records whether the last page had items, and the
 * load-more listener reads it to decide whether to advance page.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.FolderItemAdapter;

import java.util.List;

final class GenreLoadCallback implements XmlyCallback {
	final XmlyClassifyFragment owner;
	GenreLoadCallback(XmlyClassifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<XmlyItem> result) {
		owner.loading = false;
		owner.stopLoadMore();
		
		
		// hasMoreAnchors is true exactly when this reply had at least one item.
		if(result == null || (result != null && result.size() == 0 ))
		{
			owner.hasMoreAnchors = false;
		}
		else
		{
			owner.hasMoreAnchors = true;
		}
		if(result != null && result.size() > 0)
		{
			owner.anchorItems.addAll(result);
		}

		FolderItemAdapter adapter = owner.adapter;
		List<XmlyItem> folders = owner.anchorItems;
		if(folders == null || (folders != null && folders.size() <= 0))
		{
			owner.setEmptyVisible(true);
		}
		// If the user switched to the genre tab in the meantime, the items are stored but not
		// drawn; switching back shows them from anchorItems.
		if(adapter != null && owner.mode == 1){
			 adapter.setMode(1);;
			 adapter.setFolders(folders);
		     adapter.notifyDataSetChanged();
		}
		
		owner.finishLoad();
	}

	@Override
	public void onFailure(Throwable error) {
		owner.loading = false;
		owner.stopLoadMore();
		// A failed load-more steps the page back, so the next load-more asks for it again.
		if(owner.hasMoreAnchors) owner.page--;
		
		try {
			
			FolderItemAdapter adapter = owner.adapter;
			if(adapter == null) return;
			// Refresh is re-enabled only when no anchors are held.
			if(owner.anchorItems == null || owner.anchorItems.size() <= 0)
			{
				owner.setRefreshEnabled(true);
			}
			if(adapter != null && owner.mode == 1){
				adapter.setMode(1);;
				adapter.setFolders(owner.anchorItems);
		     	adapter.notifyDataSetChanged();
			}
		} finally {
        	owner.finishLoad();
        }
	}

}
