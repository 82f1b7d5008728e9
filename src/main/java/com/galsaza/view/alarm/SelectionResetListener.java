/*
 * Handles choosing a one-time alarm on the repeat screen. When the model's selectOnce() returns
 * true it shows the once check mark, unchecks every repeat item, clears the matching day in the
 * model and refreshes the list; otherwise nothing changes.
 */
package com.galsaza.view.alarm;

import android.view.View;

import com.galsaza.view.alarm.model.CheckableItem;

final class SelectionResetListener implements View.OnClickListener {
    final AlarmRateFragment repeatFragment;

    SelectionResetListener(AlarmRateFragment fragment)
    {
        repeatFragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        if(repeatFragment.alarmSettings.selectOnce())
        {
            repeatFragment.onceCheck.setVisibility(View.VISIBLE);
            for(int i = 0; i < repeatFragment.rateItems.size(); i++)
            {
                repeatFragment.rateItems.get(i).checkState = 0;
                repeatFragment.alarmSettings.clearDay(Integer.valueOf(i));
            }

            repeatFragment.rateAdapter.notifyDataSetChanged();
        }
    }
}
