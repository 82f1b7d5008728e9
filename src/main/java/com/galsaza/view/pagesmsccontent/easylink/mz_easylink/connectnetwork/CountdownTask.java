/*
 * Runs on a CountdownTimer and waits for the configured device to appear in DeviceManager2's
 * device list. Each run increments the timer's shared attempt counter. Below maxCount it shows a
 * checking message and looks for a device whose ssid, with quotes trimmed, equals the fragment's
 * currentDevice ssid. On a match it stores that device in WAApplication.deviceInfo, cancels
 * itself, hides loading, opens AliasSettingActivity when the device has no distinct name, and
 * finishes the activity. Once the counter reaches maxCount it cancels itself and shows the
 * rollback-failure message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Intent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;

import java.util.Iterator;
import java.util.TimerTask;

final class CountdownTask extends TimerTask
{

            CountdownTask(CountdownTimer countdowntimer)
            {
                timer = countdowntimer;
            }

            public final void run()
            {
                // The counter is incremented before the check: with maxCount 5 and a counter reset
                // to 0, runs 1 to 4 search and run 5 gives up.
                int i = timer.attempts.addAndGet(1);
                if (i < timer.maxCount)
                {
                    String s = WAApplication.instance.getString(R.string.ezlink_config_check_alias);
                    WAApplication.instance.showLoading(timer.fragment.getActivity(), true, s);
                    DeviceItem deviceitem1 = WAApplication.instance.deviceInfo;
                    boolean flag = false;
                    Iterator iterator = DeviceManager2.getInstance().getDevices().iterator();
                    while (iterator.hasNext())
                    {
                        DeviceItem deviceitem = (DeviceItem)iterator.next();
                        // Null entries are skipped, and both ssids go through trimQuotes so quoted
                        // and unquoted forms compare equal; currentDevice must be set on the
                        // fragment.
                        if (deviceitem != null && WAApplication.trimQuotes(deviceitem.ssid).equals(WAApplication.trimQuotes(timer.fragment.currentDevice.ssid)))
                        {
                            WAApplication.instance.deviceInfo = deviceitem;
                            flag = true;
                            break;
                        }
                    }
                    if (flag)
                    {
                        // This cancels only this task; the CountdownTimer itself is not cancelled
                        // here.
                        cancel();
                        WAApplication.instance.showLoading(timer.fragment.getActivity(), false, null);
                        DeviceItem deviceitem2 = WAApplication.instance.deviceInfo;
                        // A name equal to the ssid or blank counts as unnamed and sends the user
                        // to alias setup; the activity is finished in either case.
                        if (deviceitem2 != null && (deviceitem2.ssid.equals(deviceitem2.name) || deviceitem2.name.trim().length() == 0))
                        {
                            timer.fragment.startActivity(new Intent(timer.fragment.getActivity(), AliasSettingActivity.class));
                        }
                        timer.fragment.getActivity().finish();
                    }
                } else
                {
                    // Cancelling at the cap stops the loop, so the failure message is shown only
                    // once.
                    cancel();
                    WAApplication.instance.showLoading(timer.fragment.getActivity(), false, null);
                    String s1 = WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure);
                    WAApplication.instance.showMessage(timer.fragment.getActivity(), s1);
                }
            }

            final CountdownTimer timer;
}
