/*
 * Keeps the play queue activity it was built with and finishes it on any click, whichever view was
 * tapped.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

/**
 * Back on the play queue screen: closes it.
 */
final class BackButtonClickListener implements View.OnClickListener {
    final CurrPlayListActivity activity;

    BackButtonClickListener(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
