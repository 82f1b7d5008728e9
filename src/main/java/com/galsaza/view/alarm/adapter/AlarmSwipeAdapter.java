/*
 * Shows device alarms (a_2) as swipeable rows. bindItemView fills each row with a time taken from
 * the alarm's date string, the repeat days formatted by AlarmEditFragment, and an enabled toggle,
 * then attaches the toggle, swipe and delete listeners. Enabling, disabling and deleting go
 * through the AlarmApiClient held by AlarmSettingMainActivity, and results return to
 * AlarmToggleCallback or AlarmDeleteCallback. Those callbacks read this adapter's context and
 * alarms and call refreshAlarms. Both service methods do nothing when no service is available.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.views.view.swipelayout.SwipeAdapter;
import com.views.view.swipelayout.SwipeLayout;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.view.alarm.AlarmEditFragment;
import com.galsaza.view.alarm.AlarmSettingMainActivity;
import com.galsaza.view.alarm.model.AlarmModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.teleal.cling.support.d.a.a.a_2;
import org.teleal.cling.support.d.a.a.b;

/**
 * 所有闹钟列表数据适配器
 * 
 */
public final class AlarmSwipeAdapter extends SwipeAdapter {
	
	/**
	 * This is cast to Activity for the loading indicator and for messages, so it must be an
	 * Activity.
	 */
	Context context ;
	Handler handler;
	/** 闹钟数据. */
	List<a_2> alarms;

	/**
	 * Instantiates a new alarm swipe adapter.
	 * 
	 * @param context
	 *            the context
	 * @param handler
	 *            the handler
	 */
	public AlarmSwipeAdapter(
			Context context, Handler handler) {
		alarms = new ArrayList<a_2>();
		this.context  = context;
		this.handler  = handler;
	}

	/**
	 * Enables or disables the alarm on the device, restoring the old state on failure.
	 */
	void setAlarmEnabled(a_2 alarm, boolean enable) {
		// When there is no service, nothing happens: no indicator appears and the alarm keeps its
		// state.
		AlarmApiClient service = AlarmSettingMainActivity.getAlarmService();
		if (service != null) {
			String msg = WAApplication.instance.getString(R.string.pleasewait);
			WAApplication.instance.showLoading((Activity) context, true, msg);
			b state = enable ? b.Enable : b.Disable;
			// The new state is applied locally before the request, so redraws show it at once. The
			// old state is handed to the callback so it can be restored on failure.
			b previousState = alarm.g();
			alarm.a(state);
			service.updateAlarm(alarm, new AlarmToggleCallback(this, enable, alarm, previousState));
		}
	}

	/**
	 * Deletes the alarm on the device.
	 */
	void deleteAlarm(a_2 alarm) {
		AlarmApiClient service = AlarmSettingMainActivity.getAlarmService();
		if (service != null) {
			String msg = WAApplication.instance.getString(R.string.pleasewait);
			WAApplication.instance.showLoading((Activity) context, true, msg);
			// The service receives alarm.a(), while the callback keeps the alarm object itself so
			// it can remove that object from alarms on success.
			service.deleteAlarm(alarm.a(), new AlarmDeleteCallback(this, alarm));
		}
	}

	/**
	 * Posts the list refresh now and again after a short delay.
	 */
	void refreshAlarms() {
		// Without a handler no refresh is posted. Otherwise the refresh runs once right away and
		// again 500 ms later.
		if (handler != null) {
			handler.post(new PostRefreshRunnable(this));
			handler.postDelayed(new DelayedRefreshRunnable(this), 500);
		}
	}

	/**
	 * Applies the enabled flag to the view and then, recursively and depth-first, to every
	 * descendant of a ViewGroup.
	 */
	private void setChildrenEnabled(View view, boolean enable) {
		if (null != view) {
			view.setEnabled(enable);
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				for (int index = 0; index < group.getChildCount(); index++) {
					setChildrenEnabled(group.getChildAt(index), enable);
				}
			}
		}
	}

	@Override
	public View createItemView() {
		return LayoutInflater.from(context).inflate(
				R.layout.item_allalarms_swipelayout, null);
	}

	@Override
	public void bindItemView(int position, View item) {
		TextView valarm_time 			= (TextView)item.findViewById(R.id.valarm_time);
		TextView valarm_days 		= (TextView)item.findViewById(R.id.valarm_trigger);
		ToggleButton valarm_status	 	= (ToggleButton)item.findViewById(R.id.valarm_enable);
		Button valarm_delete 		= (Button)item.findViewById(R.id.valarm_delete);
		SwipeLayout valarm_swipe		= (SwipeLayout)item.findViewById(R.id.swipe);
		
   		// The list is read at the adapter position, so the list must not shrink between getCount
   		// and binding.
   		a_2 alarm = alarms.get(position);
   		
   		String d = alarm.b().trim();
   		// A null result from a_2.f skips parsing and leaves the time empty.
   		d = a_2.f(d);
   		String am_a = "";
   		if (d!=null) {
   			try {
				// The string must match yyyy-MM-dd HH:mm:ss, and only the hour and minute are
				// kept. The minute is padded and the hour is not, so a time part of 07:05:00 shows
				// as "7:05".
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dt = format.parse(d);
				Calendar c = Calendar.getInstance();
				c.setTime(dt);
				int hh = c.get(Calendar.HOUR_OF_DAY);
				int mm = c.get(Calendar.MINUTE);
				String min = mm<10?("0"+mm):String.valueOf(mm);
				am_a = hh+":"+min;
			} catch (Exception e) {
			}
		}
   		// When parsing fails, the exception is swallowed and am_a stays "", so the time shows
   		// blank.
   		valarm_time.setText(am_a);
   		
   		// The AlarmModel exists only to carry the days and trigger into formatRepeatDays.
   		AlarmModel x = new AlarmModel();
   		x.setDays(alarm.getDay());
   		x.setTrigger(alarm.d());
   		
   		valarm_days.setText(AlarmEditFragment.formatRepeatDays(x));
		// The toggle is checked only for b.Enable, and every other state shows as off.
		valarm_status.setChecked(alarm.g() == b.Enable);
		valarm_time.setTextColor(WAApplication.instance.getResources().getColor(R.color.black));
		valarm_days.setTextColor(WAApplication.instance.getResources().getColor(R.color.dark_gray));
		
		// New listeners are built with this position's alarm, so a recycled row acts on the alarm
		// it is now showing.
		valarm_status.setOnClickListener(new AlarmToggleClickListener(this, valarm_status, alarm));		
		valarm_swipe.addSwipeListener(new AlarmSwipeListener(this));
		valarm_delete.setOnClickListener(new AlarmDeleteClickListener(this, alarm));
	}

	/**
	 * Sets the alarms.
	 * 
	 * @param alarms
	 *            the new alarms
	 */
	public void setAlarms(List<a_2> alarms) {
		// The list is kept without copying, and the delete callback later removes from this same
		// list.
		this.alarms = alarms;
		notifyDataSetChanged();
	}
	
	public List<a_2> getAlarms() {
		return alarms;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return alarms.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// This returns the position, not the alarm, and getAlarms gives access to the alarm
		// objects themselves.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}	

}
