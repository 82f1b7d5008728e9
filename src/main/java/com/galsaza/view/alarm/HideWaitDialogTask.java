/*
 * Hides the loading dialog for the fragment's activity. AlarmEditFragment posts it 12 seconds
 * after starting a save, and the save callbacks remove it once they hide the dialog themselves.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;

final class HideWaitDialogTask
    implements Runnable
{

    final AlarmEditFragment fragment;

    HideWaitDialogTask(AlarmEditFragment alarmeditfragment)
    {
        fragment = alarmeditfragment;
    }

    @Override
    public final void run()
    {
        FragmentActivity activity = fragment.getActivity();
        WAApplication.instance.showLoading(activity, false, null);
    }
}
