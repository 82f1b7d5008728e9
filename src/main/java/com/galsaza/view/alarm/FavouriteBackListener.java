package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Leaves the alarm's favourites page without choosing, back to the music menu.
 */
final class FavouriteBackListener implements View.OnClickListener {
    final FavouriteQueueFragment owner;

    FavouriteBackListener(FavouriteQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = owner.getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
