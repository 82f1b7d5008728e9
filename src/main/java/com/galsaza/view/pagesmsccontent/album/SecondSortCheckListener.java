/*
 * On a radio group change, selects the host tab for the checked id and then checks the button at
 * the new currentTab index in tabGroup. selectTab runs first so that index is already updated. An
 * index with no child leaves tabGroup unchanged.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SecondSortCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SongListFragment host;

	SecondSortCheckListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.host.selectTab(checkedId);
		RadioButton button = (RadioButton)this.host.tabGroup.getChildAt(this.host.currentTab);
		if(button != null) {
			button.setChecked(true);
		}

		return;
	}
}
