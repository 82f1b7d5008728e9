/*
 * Confirms the preset picked in the favourite fragment and returns to the previous screen. With a
 * row selected, it builds a NamedValue from "PresetSongs" and an empty string, labelled with the
 * track title and positioned at the 1-based preset number. That value is stored on the host
 * activity and saved through AlarmConfigStore. Without a selection nothing is saved, and in both
 * cases the back stack is popped.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.model.values.NamedValue;
import com.galsaza.model.alarm.AlarmConfigStore;

final class PresetConfirmClickListener implements View.OnClickListener {
    final AlarmFavoriteFragment fragment;

    PresetConfirmClickListener(final AlarmFavoriteFragment alarmFavoriteFragment) {
        super();
        this.fragment = alarmFavoriteFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.selectedAlarm != null) {
            NamedValue namedValue = new NamedValue("PresetSongs", "");
            namedValue.setLabel(fragment.selectedAlarm.title);
            namedValue.setPosition(fragment.selectedAlarm.presetIndex);
            ((AlarmSettingMainActivity)fragment.activity).setSelectedPreset(namedValue);
            AlarmConfigStore.getInstance().savePreset(namedValue);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}
