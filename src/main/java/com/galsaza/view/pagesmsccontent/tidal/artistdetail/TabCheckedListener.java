/*
 * Turns a tab selection on the list page into a load of that tab's category, using the radio
 * button's position as an index into the fragment's items.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.widget.RadioGroup;

import com.galsaza.model.tidal.ArtistQuery;

/**
 * A tab of the list: its items load.
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final WhatsNewFragment fragment;

    TabCheckedListener(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared check (-1) finds no child and gives a negative index.
        int index = group.indexOfChild(group.findViewById(checkedId));
        // Indexes at or past itemCount are ignored, so a radio button with no matching category
        // does nothing.
        if (index >= 0 && index < fragment.itemCount) {
            // type records the chosen tab before its category is requested.
            fragment.type = index;
            WhatsNewFragment.requestItems(fragment, fragment.items.get(index).category, fragment.id, 0);
        }
    }
}
