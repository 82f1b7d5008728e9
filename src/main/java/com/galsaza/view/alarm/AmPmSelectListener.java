/*
 * Records the AM/PM picker's choice in the time activity's timeSettings: the item whose text
 * equals the localized AM string sets AM, and any other item sets PM.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

final class AmPmSelectListener implements AlarmPickListener{
	
	final AlarmSettingTimeActivity timeActivity;

    AmPmSelectListener(final AlarmSettingTimeActivity settingtimeActivity) {
        super();
        this.timeActivity = settingtimeActivity;
    }

    @Override
    public final void onSelected(PickerItem item) {
    	if (item.getText().equals(timeActivity.amText)){
    		timeActivity.timeSettings.setAm(true);
    	}
    	else
    	{
    		timeActivity.timeSettings.setAm(false);
    	}
        
    }

}
