/*
 * Handles the add button on the alarm list. It first closes any swiped-open rows, then refuses to
 * add once the adapter already holds 4 entries. Otherwise it resets AlarmSettingMainActivity,
 * seeds the media item position from the current device volume, picks a default clock name and
 * pushes an AlarmEditFragment in create mode.
 */
package com.galsaza.view.alarm;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.support.d.a.a.a_2;

import java.util.Iterator;
import java.util.List;

final class AddAlarmClickListener implements View.OnClickListener {
    final AlarmMainFragment owner;

    AddAlarmClickListener(AlarmMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.alarmAdapter.closeAllItems();
        // The cap of 4 matches the four names in owner.clockNames. At 4 or more entries only a
        // message is shown and nothing is navigated.
        if (owner.alarmAdapter.getCount() >= 4) {
            String msg = WAApplication.instance.getString(R.string.msg_alarm_added_maxcount);
            WAApplication.instance.showMessage(owner.getActivity(), msg);
        } else {
            AlarmEditFragment editor = new AlarmEditFragment();
            editor.setEditing(false);
            AlarmSettingMainActivity activity = ((AlarmSettingMainActivity) owner.getActivity());
            // reset runs before setPosition and setSelectedName so that the values written below
            // survive it.
            activity.reset();
            // Used when no device is known. Otherwise the device's current volume replaces it, so
            // a new alarm starts at the volume the player has now.
            int position = 50;
            DeviceItem device = WAApplication.instance.deviceInfo;
            if (device != null) {
                position = device.playerStatus.getVolume();
            }
            activity.getMediaItem().setPosition(position);
            // first clock name not used by an existing alarm, else the first one
            final String[] array = owner.clockNames;
            String name = array[0];
            List<a_2> allAlarms = owner.alarmAdapter.getAlarms();
            // Picks the first clock name that no listed entry uses. Example: with clock_1 and
            // clock_2 taken, the scan stops at clock_3. If no name is free, name keeps array[0].
            for (String s : array) {
                boolean exists = false;
                Iterator<a_2> iterator = allAlarms.iterator();
                while (iterator.hasNext()) {
                    a_2 item = iterator.next();
                    if (item.getName().equals(s)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    name = s;
                    break;
                }
            }
            activity.setSelectedName(name);
            FragmentNavigator.showFragment(activity, R.id.frag_alarm_main, editor, true);
        }
    }
}
