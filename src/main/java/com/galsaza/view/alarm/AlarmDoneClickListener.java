/*
 * Closes any swiped-open alarm rows before it finishes the activity; when the fragment is
 * detached, getActivity is null and only the rows are closed.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The Done button of the alarm list: closes the alarm screen.
 */
final class AlarmDoneClickListener implements View.OnClickListener {
    final AlarmMainFragment owner;

    AlarmDoneClickListener(AlarmMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.alarmAdapter.closeAllItems();
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
