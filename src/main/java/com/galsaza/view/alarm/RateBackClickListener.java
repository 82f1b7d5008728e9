package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Leaves the repeat page without taking its changes, back to the alarm editor.
 */
final class RateBackClickListener implements View.OnClickListener {
    final AlarmRateFragment owner;

    RateBackClickListener(AlarmRateFragment owner) {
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
