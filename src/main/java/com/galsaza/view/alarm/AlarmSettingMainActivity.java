package com.galsaza.view.alarm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.values.NamedValue;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceManager;
import com.galsaza.view.alarm.model.AlarmModel;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * Holds the alarm being edited across the fragments shown in frag_alarm_main; those fragments read
 * and write it through the accessors here.
 */
public class AlarmSettingMainActivity extends FragmentActivity{
	private NamedValue selectedPreset = null;
	
	private String selectedName;
	AlarmModel alarmSettings = new AlarmModel();
	private org.teleal.cling.support.d.a.a.a_2 mediaItem = new org.teleal.cling.support.d.a.a.a_2();
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_alarm_activity);
        FragmentNavigator.showFragment(this, R.id.frag_alarm_main, new AlarmMainFragment(), false);

    }
	
	
	/**
	 * Returns the editor to a one-time alarm with no weekday selected and drops the chosen preset,
	 * media item and name.
	 */
	public final void reset() {
		alarmSettings.setOnce(true);
		// Seven colon-separated day flags, all zero, meaning no repeat day.
		alarmSettings.setDays("0:0:0:0:0:0:0");
		selectedPreset = null;
        mediaItem = new org.teleal.cling.support.d.a.a.a_2();
        selectedName = null;
	}
	
	
	/**
	 * Returns null when no device is selected or when the manager has none with that uuid.
	 */
	public static AlarmApiClient getCurrentDevice(){
	    DeviceItem item = WAApplication.instance.deviceInfo;
	    if(item != null){
	        return DeviceManager.getInstance().findByUuid(item.uuid);
	    }
	    return null;
	}
	
	public final NamedValue getSelectedPreset() {
        return selectedPreset;
    }
	
	 public final void setSelectedPreset(NamedValue namedValue) {
        selectedPreset = namedValue;
    }
	 
	 public final void setSelectedName(String name) {
        selectedName = name;
    }
	 
	 public final void setMediaItem(org.teleal.cling.support.d.a.a.a_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
	 
	 public final org.teleal.cling.support.d.a.a.a_2 getMediaItem() {
        return mediaItem;
    }
	 
	 public final String getSelectedName() {
	        return selectedName;
	    }
}
