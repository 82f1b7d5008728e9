/*
 * Receives the preset list requested when an existing preset alarm is opened. Either outcome hides
 * the loading dialog and clears every pending task on the fragment's mainHandler, including the
 * 10-second timeout. A result then posts QueueTitleUpdater to show the preset's title.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayCallback;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

final class QueueLoadCallback
    implements PlayCallback
{

    final AlarmEditFragment fragment;
    /**
     * Kept so QueueTitleUpdater can read the preset number from it.
     */
    final org.teleal.cling.support.d.a.a.a_2 alarmInfo;

    QueueLoadCallback(AlarmEditFragment alarmeditfragment, org.teleal.cling.support.d.a.a.a_2 alarm)
    {
        fragment = alarmeditfragment;
        alarmInfo = alarm;
    }

    @Override
    public final void onQueryCancelled()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onQueryResult(List<b> list)
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if(fragment.mainHandler != null)
        {
            fragment.mainHandler.removeCallbacksAndMessages(null);
            fragment.mainHandler.post(new QueueTitleUpdater(this, list));
        }
    }
}
