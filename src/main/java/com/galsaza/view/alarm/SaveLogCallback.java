/*
 * Logs whether re-creating the cached queue context after an alarm save succeeded; neither outcome
 * changes the UI or the fragment.
 */
package com.galsaza.view.alarm;

import com.galsaza.utils.AppLog;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class SaveLogCallback
    implements ServiceCallback
{

    final AlarmEditFragment fragment;

    SaveLogCallback(AlarmEditFragment alarmeditfragment)
    {
        fragment = alarmeditfragment;
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        AppLog.log("not save ");
    }

    @Override
    public final void onSuccess(Map map)
    {
        AppLog.log("saved ");
    }
}
