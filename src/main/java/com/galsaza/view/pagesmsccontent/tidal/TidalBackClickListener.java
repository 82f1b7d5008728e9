/*
 * Finishes the add-to-playlist activity on every click of its back button; the clicked view is
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

/**
 * Back on the add-to-playlist screen: it closes.
 */
final class TidalBackClickListener implements View.OnClickListener
{
    final TabTidalMgtActivity activity;

    TidalBackClickListener(TabTidalMgtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
