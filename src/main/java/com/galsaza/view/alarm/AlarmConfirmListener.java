/*
 * Confirms the repeat-day choice made in AlarmRateFragment. It copies that fragment's days string
 * into the host activity's AlarmModel, closes the fragment by popping the back stack, and posts
 * the model to AlarmConfigStore so observers such as AlarmEditFragment can refresh their repeat
 * text.
 */
package com.galsaza.view.alarm;

import android.view.View;

import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.view.alarm.model.AlarmModel;

final class AlarmConfirmListener implements View.OnClickListener {
    final AlarmRateFragment repeatFragment;

    AlarmConfirmListener(AlarmRateFragment alarmratefragment)
    {
        repeatFragment = alarmratefragment;
    }

    @Override
    public final void onClick(View view)
    {
        AlarmSettingMainActivity activity = (AlarmSettingMainActivity)repeatFragment.getActivity();
        AlarmModel alarmmodel = activity.alarmSettings;
        String days = repeatFragment.alarmSettings.getDays();
        alarmmodel.setDays(days);
        if(activity != null && activity.getSupportFragmentManager() != null)
            activity.getSupportFragmentManager().popBackStack();
        AlarmConfigStore.getInstance().postAlarmContext(alarmmodel);
    }
}
