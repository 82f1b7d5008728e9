/*
 * Lets the user pick a time on three scroll pickers (AM/PM, hour 1 to 12, minute 00 to 59) and
 * sends it to the current device. onCreate fills the pickers and selects the phone's current time,
 * and the picker listeners write each choice into timeSettings. syncTime turns timeSettings into a
 * timestamp and sends it as a timeSync command over HTTP, showing a loading indicator and giving
 * the reply to AlarmEditCallback.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.http.HttpClient;
import com.galsaza.view.alarm.model.AlarmTime;
import com.galsaza.view.alarm.model.PickerItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmSettingTimeActivity extends FragmentActivity {
	
	Button cancelButton;
	TextView saveText;	
	/**
	 * Package-visible so AmPmSelectListener can tell the AM item from the PM item by comparing
	 * texts.
	 */
	String amText = null;
	private String pmText = null;

	private PickerScrollView amPmPicker;
	private PickerScrollView hourPicker;
	private PickerScrollView minutePicker;

	private List<PickerItem> amPmItems;
    private List<PickerItem> hourItems;
    private List<PickerItem> minuteItems;
    
    /**
     * Time chosen so far, written by the picker listeners and read by syncTime.
     */
    AlarmTime timeSettings;
	
	private View.OnClickListener clickListener = new TimeSettingClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.setting_time);
		this.amText = WAApplication.instance.getString(R.string.alarm_am);
        this.pmText = WAApplication.instance.getString(R.string.alarm_pm);
		amPmPicker = (PickerScrollView) this.findViewById(R.id.pickerscrlllview);
		hourPicker = (PickerScrollView) this.findViewById(R.id.pickerscrlllview1);
		minutePicker = (PickerScrollView) this.findViewById(R.id.pickerscrlllview2);
		
		amPmPicker.setVisibility(View.VISIBLE);
		amPmPicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
		amPmPicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
		
		hourPicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
		hourPicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
		minutePicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
		minutePicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
		
		cancelButton = (Button) this.findViewById(R.id.quite_set_alarm);
		saveText = (TextView) this.findViewById(R.id.set_alarm_achieve);
		
		amPmPicker.setOnSelectListener(new AmPmSelectListener(this));
        hourPicker.setOnSelectListener(new HourPickListener(this));
        minutePicker.setOnSelectListener(new MinutePickListener(this));
		
		cancelButton.setOnClickListener(clickListener);
        saveText.setOnClickListener(clickListener);
		
		amPmItems = new ArrayList<PickerItem>();
		hourItems = new ArrayList<PickerItem>();
		minuteItems = new ArrayList<PickerItem>();
		
		timeSettings = new AlarmTime();
		
		

        // Hour items run from "1" to "12", so hour h sits at index h - 1.
        for (int i = 1; i <= 12; i++) {
            PickerItem p = new PickerItem(String.valueOf(i));

            hourItems.add(p);
        }

        for (int i = 0; i < 60; i++) {

            // Minutes below 10 get a leading zero, so index 5 shows "05" and each index equals its
            // minute.
            if (i < 10 && i >= 0) {
                minuteItems.add(new PickerItem("0" + i));
            } else {
                minuteItems.add(new PickerItem(String.valueOf(i)));
            }
        }
        
        // AM is added first, so its index 0 matches Calendar.AM and PM's index 1 matches
        // Calendar.PM, which lets the AM_PM value select the item directly.
        amPmItems.add(new PickerItem(amText));
        amPmItems.add(new PickerItem(pmText));
		
		amPmPicker.setData(amPmItems);
	    hourPicker.setData(hourItems);
	    minutePicker.setData(minuteItems);
	    
	    amPmPicker.setSelected(amPmItems.size()/2);
	    hourPicker.setSelected(hourItems.size()/2);
	    minutePicker.setSelected(minuteItems.size()/2);
	    
	    Calendar c = Calendar.getInstance();
		// Calendar.HOUR is 0 to 11, so at 12 o'clock this is 0 and is mapped to 12.
		int hour = c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR);
		int minute = c.get(Calendar.MINUTE);
		int am = c.get(Calendar.AM_PM);

		// Example: at 3:07 PM, AM_PM 1 selects PM, hour index 2 shows "3" and minute index 7 shows
		// "07".
		amPmPicker.setSelected(am);
		hourPicker.setSelected(hour -1);
		minutePicker.setSelected(minute);
	}

	/**
	 * Builds the timestamp from timeSettings, whose hour and minute must be digit strings, or
	 * Integer.parseInt throws NumberFormatException.
	 */
	static void syncTime(AlarmSettingTimeActivity activity) {
		int amPm = activity.timeSettings.isAm() ? 0 : 1;
		int hour = Integer.parseInt(activity.timeSettings.getHour());
		int minute = Integer.parseInt(activity.timeSettings.getMinute());
		Calendar c = Calendar.getInstance();
		Log.i("ALARM", "YEAR: " + c.get(Calendar.YEAR) + " MONTH: " + c.get(Calendar.MONTH));
		// With AM_PM and HOUR both set, the calendar derives the 24-hour time: 3 PM gives HOUR 3
		// and AM_PM 1 and formats as HH 15, while 12 AM gives HOUR 0 and AM_PM 0 and formats as
		// 00.
		c.set(Calendar.AM_PM, amPm);
		// HOUR 字段取值 0-11，12 点对应 0
		c.set(Calendar.HOUR, hour % 12);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, c.get(Calendar.SECOND));
		Date time = c.getTime();
		// The timestamp has 14 digits in 24-hour form, year first and seconds last; for example,
		// 3:07:00 PM makes it end in 150700.
		String date = new SimpleDateFormat("yyyyMMddHHmmss").format(time);
		Log.i("ALARM", "date: " + date);
		String waitText = WAApplication.instance.getString(R.string.pleasewait);
		WAApplication.instance.showLoading(activity, true, waitText);
		DeviceItem item = WAApplication.instance.deviceInfo;
		AlarmEditCallback callback = new AlarmEditCallback(activity);
		// The timestamp goes as a GET to httpapi.asp at the device's stored IP, and
		// AlarmEditCallback receives the reply.
		HttpClient.get(String.format("http://%s/httpapi.asp?command=timeSync:%s", item.ip, date), callback);
	}

}
