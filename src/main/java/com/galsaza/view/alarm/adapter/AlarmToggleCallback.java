/*
 * Handles the device's answer to AlarmSwipeAdapter.setAlarmEnabled. On success it only refreshes,
 * because the alarm already holds the new state. On failure it picks the enable or disable message
 * by the requested direction, restores the previous state and refreshes.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

import org.teleal.cling.support.d.a.a.a_2;
import org.teleal.cling.support.d.a.a.b;

final class AlarmToggleCallback implements ServiceCallback {
		
		final a_2 alarm;
		final boolean enabled;
		final AlarmSwipeAdapter adapter;
		final b previousState;
		
		AlarmToggleCallback(
				AlarmSwipeAdapter adapter, 
				boolean enabled,
				a_2 alarm,
				b state){
			this.adapter = adapter;
			this.enabled = enabled;
			this.alarm = alarm;
			previousState = state;
		}
		
		@Override
		public void onFailure(Throwable error) {
			// When enabled is true the request was to turn the alarm on, so the enable-failure
			// text is used.
			String msg = enabled 
					? WAApplication.instance.getString(R.string.msg_alarm_enable_failure)
							: WAApplication.instance.getString(R.string.msg_alarm_disable_failure);
			WAApplication.instance.showMessage((Activity)adapter.context, msg);
			// The state is restored before refreshing, so the redrawn toggle shows the old state
			// again.
			alarm.a(previousState);
			adapter.refreshAlarms();
		}
		
		@SuppressWarnings("rawtypes")
		@Override
		public void onSuccess(Map result) {
			adapter.refreshAlarms();
		}
	}
