/*
 * Handles the device's answer to AlarmSwipeAdapter.deleteAlarm for one alarm. On success it
 * removes that alarm from the adapter's list and refreshes. On failure it shows a message and
 * refreshes with the list unchanged.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

import org.teleal.cling.support.d.a.a.a_2;

final class AlarmDeleteCallback implements ServiceCallback {
		
		final a_2 alarm;
		final AlarmSwipeAdapter adapter;
		
		AlarmDeleteCallback(
				AlarmSwipeAdapter adapter, 
				a_2 alarm){
			this.adapter = adapter;
			this.alarm = alarm;
		}
		
		@Override
		public void onFailure(Throwable error) {
			String msg = WAApplication.instance.getString(R.string.msg_alarm_del_failure);
			// The adapter's context is cast to Activity, so it must be one.
			WAApplication.instance.showMessage((Activity)adapter.context, msg);
			adapter.refreshAlarms();
		}
		
		@SuppressWarnings("rawtypes")
		@Override
		public void onSuccess(Map result) {
			// List.remove(Object) drops the first element equal to this alarm, and it changes
			// nothing if there is none.
			adapter.alarms.remove(alarm);
			adapter.refreshAlarms();

		}
	}
