/*
 * Forwards a check change in the tab radio group to the phone music page.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.RadioGroup;

/**
 * Switches the phone music page to the tab that was checked.
 */
final class TabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LocalFolderDetailFragment fragment;

    TabChangeListener(LocalFolderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the checked button's id is passed on; the fragment decides which tab that id means.
        fragment.onTabChanged(checkedId);
    }
}
