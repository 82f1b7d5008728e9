/*
 * Takes firmware info from a device property query and stores its presetTime on the
 * AlarmEditFragment before calling prepareAlarm, so prepareAlarm sees the new value. On failure
 * nothing is stored and prepareAlarm is not called.
 */
package com.galsaza.view.alarm;

import com.galsaza.action.DevicePropertyListener;
import com.galsaza.model.FirmwareInfo;

final class AlarmQueueCallback implements DevicePropertyListener {
    final AlarmEditFragment owner;

    AlarmQueueCallback(AlarmEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String tag, FirmwareInfo info) {
        owner.presetTime = info.presetTime;
        AlarmEditFragment.prepareAlarm(owner);
    }

    @Override
    public final void onFailure(Throwable error) {
    }
}
