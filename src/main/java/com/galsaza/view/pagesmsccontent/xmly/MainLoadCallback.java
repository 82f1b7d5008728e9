/*
 * Receives the category list for XmlyMainFragment, hides the loading dialog, toggles the empty
 * view and hands the list to the main FolderAdapter. On failure it only hides the dialog and shows
 * the empty view.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.app.WAApplication;

import java.util.List;

final class MainLoadCallback implements XmlyCallback {
	final XmlyMainFragment owner;

	MainLoadCallback(XmlyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<XmlyItem> result) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		if(result == null || result != null && result.size() <= 0)
		{
			owner.setEmptyVisible(true);
		}
		else
		{
			owner.setEmptyVisible(false);
		}

		
	     // A null or empty result is handed to the adapter as well.
	     owner.adapter.setFolders(result);
         owner.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable error) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		owner.setEmptyVisible(true);
	}

}
