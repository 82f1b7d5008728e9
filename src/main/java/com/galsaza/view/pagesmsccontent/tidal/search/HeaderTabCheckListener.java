/*
 * Mirrors a check in the header's radio group onto the page's main radio group, matching the
 * buttons by their position in each row.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A tab of the list's header row: the same tab of the page's tab row is checked, which shows it.
 */
final class HeaderTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TidalSearchFragment fragment;

	HeaderTabCheckListener(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The position links the two rows, not the id: the third header button checks the third
		// main button. A position that is not found, or a missing button, gives null and is
		// skipped.
		int index = group.indexOfChild(group.findViewById(checkedId));
		RadioButton button = (RadioButton) fragment.mainRadioGroup.getChildAt(index);
		if (button != null && !button.isChecked()) {
			button.setChecked(true);
		}
	}
}
