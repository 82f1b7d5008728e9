/*
 * Each tap builds a new AddFragment and shows it in the R.id.vfrag container through
 * FragmentNavigator, so nothing carries over from an earlier visit to that page.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.albumdetail2.AddFragment;

/**
 * The title bar's search button: opens the Qingting FM search page.
 */
final class MoreClickListener implements View.OnClickListener {
    final AlbumDetailFragment owner;

    MoreClickListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, new AddFragment(), true);
    }
}
