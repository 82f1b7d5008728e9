package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Leaves the alarm's preset page without choosing, back to the music menu.
 */
final class BackClickListener implements View.OnClickListener {
    final AlarmFavoriteFragment owner;

    BackClickListener(AlarmFavoriteFragment owner) {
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
