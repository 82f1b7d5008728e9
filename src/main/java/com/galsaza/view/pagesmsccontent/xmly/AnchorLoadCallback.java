/*
 * Receives the reply to XmlyClassifyFragment.loadGenres, appends the genre items to the fragment's
 * genreItems and redraws the shared FolderItemAdapter in genre mode (0). Both paths clear the
 * fragment's loading flag and stop the load-more indicator first. finishLoad sits in a finally
 * block, so it follows every outcome, including the early returns.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.FolderItemAdapter;

import java.util.List;

final class AnchorLoadCallback implements XmlyCallback {
	final XmlyClassifyFragment owner;
	AnchorLoadCallback(XmlyClassifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<XmlyItem> result) {
		owner.loading = false;
		owner.stopLoadMore();
			
		try {
			FolderItemAdapter adapter = owner.adapter;
			if(adapter == null) {
				owner.setEmptyVisible(true);
				return;
			}
			
			// An empty reply shows the empty view only if genreItems is also empty.
			// onActivityCreated seeds that list with the "all" entry, so an empty reply normally
			// still leaves that one row on screen.
			if(result == null || (result != null && result.size() <= 0))
			{
				if(owner.genreItems == null || owner.genreItems.size() == 0 )
				{
					owner.setEmptyVisible(true);
					return;
				}
			}
			
			owner.setEmptyVisible(false);
			
			if(result != null) owner.genreItems.addAll(result);
			
			 adapter.setMode(0);
		     adapter.setFolders(owner.genreItems);
	     	 adapter.notifyDataSetChanged();

		} finally {
        	owner.finishLoad();
        }
	}

	@Override
	public void onFailure(Throwable error) {
		error.printStackTrace();
		owner.loading = false;
		owner.stopLoadMore();
		try {
			FolderItemAdapter adapter = owner.adapter;
			if(adapter == null) return;
			// After a failure, refresh is re-enabled only when no genres are held; any list
			// already held is redrawn as it is.
			if(owner.genreItems == null || owner.genreItems.size() <= 0)
			{
				owner.setRefreshEnabled(true);
			}
			if(adapter != null){
				adapter.setMode(0);
		     	adapter.setFolders(owner.genreItems);
		     	adapter.notifyDataSetChanged();
			}
		} finally {
        	owner.finishLoad();
        }
	}

}
