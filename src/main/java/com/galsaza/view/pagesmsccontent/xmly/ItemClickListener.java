/*
 * Opens a category from the main list: the tapped item becomes selectedItem of a new
 * XmlyClassifyFragment. It is assigned before the fragment is shown, because that fragment's
 * initView and onActivityCreated read its title and id.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final XmlyMainFragment owner;
	ItemClickListener(XmlyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
        XmlyItem item = owner.adapter.getFolders().get(position);
        XmlyClassifyFragment nextFrag = new XmlyClassifyFragment();
        nextFrag.selectedItem = item;
		FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, nextFrag, true);
		owner.getActivity();
	}
	
}
