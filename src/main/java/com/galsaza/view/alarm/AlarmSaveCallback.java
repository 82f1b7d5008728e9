/*
 * Handles the result of creating the backup queue in saveAlarm. On success it goes on to sendAlarm
 * with the stored names in queue mode. On failure it shows the error, cancels the fallback task
 * and hides the loading dialog, leaving the editor open.
 */
package com.galsaza.view.alarm;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class AlarmSaveCallback
    implements ServiceCallback
{

    final AlarmApiClient service;
    final String queueName;
    final String queueContext;
    final String errorMessage;
    final AlarmEditFragment fragment;

    /**
     * name and queue are the base and full queue names that sendAlarm later receives.
     */
    AlarmSaveCallback(AlarmEditFragment alarmeditfragment, AlarmApiClient alarmapiclient, String name, String queue, String message)
    {
        fragment = alarmeditfragment;
        service = alarmapiclient;
        queueName = name;
        queueContext = queue;
        errorMessage = message;
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        WAApplication waapplication = WAApplication.instance;
        String message = errorMessage;
        waapplication.showMessage(null, message);
        Handler handler = fragment.mainHandler;
        Runnable runnable = fragment.hideWaitTask;
        handler.removeCallbacks(runnable);
        FragmentActivity activity = fragment.getActivity();
        WAApplication.instance.showLoading(activity, false, null);
    }

    @Override
    public final void onSuccess(Map map)
    {
        AlarmEditFragment alarmeditfragment = fragment;
        String name = queueName;
        String queue = queueContext;
        boolean flag = false;
        String message = errorMessage;
        alarmeditfragment.sendAlarm(service, name, queue, flag, message);
    }
}
