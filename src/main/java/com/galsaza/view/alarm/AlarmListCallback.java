/*
 * Receives the device's alarm query result for AlarmMainFragment and parses the "AlarmContext"
 * string with a_2.parseList. The parsed list goes to the fragment through AlarmListUpdateRunnable
 * on its handler. Success, parse failure and query failure all end by posting an
 * AlarmLoadDoneRunnable 500 ms later.
 */
package com.galsaza.view.alarm;

import com.galsaza.service.callback.ServiceCallback;

import org.teleal.cling.support.d.a.a.a_2;

import java.util.List;
import java.util.Map;

final class AlarmListCallback implements ServiceCallback {
    final AlarmMainFragment owner;

    AlarmListCallback(AlarmMainFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onFailure(Throwable error) {
        owner.handler.postDelayed(new AlarmLoadDoneRunnable(owner), 500L);
    }

    @Override
    public final void onSuccess(Map properties) {
        try {
            List<a_2> alarmList = a_2.parseList((String) properties.get("AlarmContext"));

            // Posting through owner.handler runs the list update on the thread that created the
            // fragment's Handler, not on the callback's thread.
            owner.handler.post(new AlarmListUpdateRunnable(this, alarmList));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This sits outside the try block, so an exception while parsing still schedules the
        // load-done step.
        owner.handler.postDelayed(new AlarmLoadDoneRunnable(owner), 500L);
    }
}
