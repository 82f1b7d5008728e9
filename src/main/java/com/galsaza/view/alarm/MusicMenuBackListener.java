package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Leaves the alarm music menu, back to the alarm editor.
 */
final class MusicMenuBackListener implements View.OnClickListener {
    final AlarmMusicMenuFragment owner;

    MusicMenuBackListener(AlarmMusicMenuFragment owner) {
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
