/*
 * Opens an existing entry for editing when a list row is tapped, but if a row is swiped open the
 * tap only closes it. It copies the tapped a_2 into a new object and builds an AlarmModel from its
 * time and days. Both go onto AlarmSettingMainActivity with the selected name before an
 * AlarmEditFragment is pushed in edit mode.
 */
package com.galsaza.view.alarm;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.view.alarm.model.AlarmModel;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.support.d.a.a.a_2;

final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmMainFragment owner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.alarmAdapter.isItemOpen()) {
            owner.alarmAdapter.closeAllItems();
        } else {
            AlarmSettingMainActivity activity;
            // position indexes getAlarms() directly, so row n of the list view must be entry n of
            // the adapter's list.
            a_2 clickAlarm = owner.alarmAdapter.getAlarms().get(position);
            activity = ((AlarmSettingMainActivity) owner.getActivity());
            // The activity gets a separate copy rather than the list element, so setters called on
            // it later do not change the object the adapter holds.
            a_2 entity = new a_2();
            entity.setTrigger(clickAlarm.getTrigger());
            entity.setTime(clickAlarm.getTime());
            entity.setOperation(clickAlarm.getOperation());
            entity.setDate(clickAlarm.getDate());
            entity.setName(clickAlarm.getName());
            entity.setDay(clickAlarm.getDay());
            entity.setEnabled(clickAlarm.getEnabled());
            entity.setVolume(clickAlarm.getVolume());
            entity.d(clickAlarm.e());
            activity.setAlarmEntity(entity);
            AlarmModel settings = new AlarmModel();
            settings.setTime(clickAlarm.getTime());
            settings.setDays(clickAlarm.getDay());
            activity.alarmSettings = settings;
            activity.setSelectedName(entity.getName());
            AlarmEditFragment editor = new AlarmEditFragment();
            editor.setEditing(true);
            FragmentNavigator.showFragment(owner.getActivity(), R.id.frag_alarm_main, editor, true);
        }
    }

    AlarmItemClickListener(AlarmMainFragment owner) {
        this.owner = owner;
    }
}
