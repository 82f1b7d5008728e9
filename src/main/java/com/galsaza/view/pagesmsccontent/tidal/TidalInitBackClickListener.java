/*
 * Sends the entry page's back click to the static TidalInitFragment.goBack, passing the fragment
 * this listener holds.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

/**
 * Back on the TIDAL entry page: returns to the pager's first page.
 */
final class TidalInitBackClickListener implements View.OnClickListener
{
    final TidalInitFragment fragment;

    TidalInitBackClickListener(TidalInitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        TidalInitFragment.goBack(this.fragment);
    }
}
