/*
 * Closes the options popup first, then passes the picked position to
 * SeeAllTracksFragment.onMenuItemClicked, which maps it to an action.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pick in the options menu of the search's track list.
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final SeeAllTracksFragment fragment;

    MenuItemClickListener(SeeAllTracksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.optionsPopup.dismiss();
        SeeAllTracksFragment.onMenuItemClicked(fragment, position);
    }
}
