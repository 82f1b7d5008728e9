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

	/** The speaker's alarm actions (set, switch, delete): those of the active device. */
	public static AlarmApiClient getAlarmService() {
		return getCurrentDevice();
	}

	/** The music chosen for the alarm: a preset, a favourite or a song list, whichever came last. */
	public final NamedValue getSelectedMusic() {
		return selectedPreset;
	}

	/** A song list was chosen as the alarm's music. */
	public final void setMusicSource(NamedValue source) {
		selectedPreset = source;
	}

	/** A favourite was chosen as the alarm's music. */
	public final void setMediaItem(NamedValue item) {
		selectedPreset = item;
	}

	/** The alarm to be edited, a copy of one in the list. */
	public final void setAlarmEntity(org.teleal.cling.support.d.a.a.a_2 alarm) {
		setMediaItem(alarm);
	}

	/** The name of the alarm being edited, which starts the name of the queue it plays. */
	public final String getBaseQueueName() {
		return selectedName;
	}
}
