/*
 * Handles the device's answer to setting the alarm. Both outcomes re-create the queue context
 * cached under WAApplication.lastStatus, with SaveLogCallback only logging that step. Both also
 * cancel the fallback task, hide the loading dialog and close the editor. Success also shows the
 * success message and asks AlarmConfigStore to refresh the alarms; failure shows the stored error
 * message instead and refreshes nothing.
 */
package com.galsaza.view.alarm;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.callback.ServiceCallback;
import com.galsaza.utils.AppLog;

import java.util.Map;

final class AlarmSaveResultCallback
    implements ServiceCallback
{

    final AlarmApiClient service;
    final String errorMessage;
    final AlarmEditFragment fragment;

    AlarmSaveResultCallback(AlarmEditFragment alarmeditfragment, AlarmApiClient alarmapiclient, String message)
    {
        fragment = alarmeditfragment;
        service = alarmapiclient;
        errorMessage = message;
    }

    @Override
    public final void onSuccess(Map map)
    {
        Handler handler = fragment.mainHandler;
        Runnable runnable = fragment.hideWaitTask;
        handler.removeCallbacks(runnable);
        // onCreateView sets lastStatus to the queue name shown in the editor; this looks up the
        // string cached under that key.
        String savedContext = WAApplication.stringCache.get(WAApplication.lastStatus);
        StringBuilder stringbuilder = (new StringBuilder("save ")).append(WAApplication.lastStatus);
        AppLog.log(stringbuilder.toString());
        AlarmApiClient client = service;
        SaveLogCallback savelogcallback = new SaveLogCallback(fragment);
        client.createQueue(savedContext, savelogcallback);
        FragmentActivity activity = fragment.getActivity();
        WAApplication.instance.showLoading(activity, false, null);
        WAApplication waapplication = WAApplication.instance;
        String success = waapplication.getString(R.string.msg_alarm_setting_success);
        FragmentActivity activity1 = fragment.getActivity();

        WAApplication.instance.showMessage(activity1, success);
        FragmentActivity activity2 = fragment.getActivity();
        // Popping the back stack closes the editor; the null checks cover a fragment that is no
        // longer attached to its activity.
        if(activity2 != null && activity2.getSupportFragmentManager() != null)
        {
            FragmentManager fragmentmanager = activity2.getSupportFragmentManager();
            fragmentmanager.popBackStack();
        }
        AlarmConfigStore.getInstance().refreshAlarms();
    }

    @Override
    public final void onFailure(Throwable throwable)
    {

        // The failure is only printed; the queue restore below still runs.
        throwable.printStackTrace();

        String savedContext = WAApplication.stringCache.get(WAApplication.lastStatus);
        AlarmApiClient client = service;
        SaveLogCallback savelogcallback = new SaveLogCallback(fragment);
        client.createQueue(savedContext, savelogcallback);
        Handler handler = fragment.mainHandler;
        Runnable runnable = fragment.hideWaitTask;
        handler.removeCallbacks(runnable);
        FragmentActivity activity = fragment.getActivity();
        WAApplication waapplication = WAApplication.instance;
        String message = errorMessage;
        waapplication.showMessage(activity, message);
        FragmentActivity activity1 = fragment.getActivity();
        WAApplication.instance.showLoading(activity1, false, null);
        FragmentActivity activity2 = fragment.getActivity();
        if(activity2 != null && activity2.getSupportFragmentManager() != null)
        {
            FragmentManager fragmentmanager = activity2.getSupportFragmentManager();
            fragmentmanager.popBackStack();
        }
    }
}
