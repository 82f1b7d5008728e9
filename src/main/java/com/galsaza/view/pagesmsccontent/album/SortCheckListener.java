/*
 * On a radio group change, hides the keyboard and selects the tab for the checked id. It then
 * checks the button at the new currentTab index in stickyTabGroup, doing nothing when that index
 * has no child.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SortCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SongListFragment host;

	SortCheckListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.host.hideSoftInput();
		this.host.selectTab(checkedId);
		RadioButton button = (RadioButton)this.host.stickyTabGroup.getChildAt(this.host.currentTab);
		if(button != null) {
			button.setChecked(true);
		}

		return;
	}
}
