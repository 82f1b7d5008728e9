package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Leaves the alarm editor without saving, back to the page before it.
 */
final class QuitClickListener implements View.OnClickListener {
    final AlarmEditFragment owner;

    QuitClickListener(AlarmEditFragment owner) {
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
