/*
 * Waits in the background, after WifiSettingFragment's next step starts it, for a device whose
 * SSID matches LinkDeviceAddActivity.currentSsid to show up in DeviceManager2's device list. Each
 * pass sleeps for the interval, takes the interval off a total budget, and then scans the list.
 * When the budget runs out, it hides the loading indicator and shows the offline message. When a
 * device matches, it becomes the application's deviceInfo and the activity switches to the
 * connect-network page. The finished flag is the only way out of the outer loop, apart from the
 * timeout break.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.os.Looper;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

import java.util.Iterator;

final class ConnectPollThread extends Thread
{
    final WifiSettingFragment fragment;
    /**
     * Set on timeout, when the fragment is detached, or after the Looper loop returns; checked at
     * the top of each pass.
     */
    boolean finished;
    /**
     * Milliseconds slept between scans; the same amount is also taken off maxTime on each pass.
     */
    int intervalTime;
    /**
     * Remaining budget in milliseconds; it counts down from 15000 and is changed in place by run.
     */
    int maxTime;

    ConnectPollThread(WifiSettingFragment fragment)
    {
        this.fragment = fragment;

        finished = false;
        /** 总超时时间 */
        maxTime = 15 * 1000;
        /** 轮询间隔 */
        intervalTime = 2 * 1000;
    }

    public void run()
    {
        super.run();
        pollLoop:
        do
        {
            if (finished)
                break;
            try
            {
                sleep(intervalTime);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // With 15000 and 2000 the budget runs 13000, 11000, ..., 1000, so seven scans happen.
            // The eighth pass reaches -1000 and times out, about 16 seconds after start.
            maxTime = maxTime - intervalTime;
            if (maxTime <= 0)
            {
                finished = true;
                WAApplication.instance.showLoading(fragment.getActivity(), false, null);
                String strMsg = WAApplication.instance.getString(R.string.ezlink_config_wifi_offline);
                WAApplication.instance.showMessage(fragment.getActivity(), strMsg);
                break;
            }
            // If no device matches, continue pollLoop goes back to the outer loop's always-true
            // condition, so the thread sleeps and scans again.
            Iterator<DeviceItem> iteratorDevice = DeviceManager2.getInstance().getDevices().iterator();
            DeviceItem device;
            do
            {
                if (!iteratorDevice.hasNext())
                    continue pollLoop;

                device = iteratorDevice.next();
            } while (!WAApplication.trimQuotes(device.ssid).equals(LinkDeviceAddActivity.currentSsid));

            WAApplication.instance.deviceInfo = device;
            // A detached fragment has no activity to update, so the match is kept in deviceInfo
            // and polling just stops.
            if (fragment.getActivity() == null)
                finished = true;
            else
            {
                // Prepares a Looper on this worker thread before the UI calls. Looper.loop() then
                // blocks in the message loop, so finished is set only after that loop is quit.
                Looper.prepare();
                WAApplication.instance.showLoading(fragment.getActivity(), false, null);
                ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_SET_CONNECT_NETWORK);
                Looper.loop();
                finished = true;
            }
        } while (true);
    }
}
