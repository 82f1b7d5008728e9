/*
 * Turns the access-point list reported by the current device into the Wi-Fi picker's adapter, once
 * DeviceInfoListener has fetched the firmware info. onResult builds a new WifiListAdapter on the
 * fragment and puts an entry for the ssid field first if no entry matches it. It then filters and
 * sorts the entries, passes them to the adapter, and posts SetAdapterRunnable to the UI thread to
 * attach that adapter to the list. Both outcomes hide the loading indicator; onError does nothing
 * else, so the list keeps whatever adapter it already had.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.app.Activity;

import com.galsaza.action.ApListListener;
import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.utils.HexEncoder;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ApListCallback
    implements ApListListener
{

            /**
             * s is matched against the hex-encoded ssid of each reported entry; parent gives
             * access to the fragment.
             */
            ApListCallback(DeviceInfoListener deviceinfolistener, String s)
            {
                parent = deviceinfolistener;
                ssid = s;
            }

            public final void onError()
            {
                WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
            }

            public final void onResult(String s, List<ApInfo> list)
            {
                // A fresh adapter replaces the fragment's previous one on every result, but it
                // reaches the list view only when SetAdapterRunnable runs.
                parent.fragment.deviceAdapter = new WifiListAdapter(parent.fragment.getActivity());
                boolean found = false;
                for (int j = 0; j < list.size(); j++)
                {
                    // A match needs the ssid field in the same encoded form; a null ssid field
                    // never matches.
                    String s1 = HexEncoder.encode(list.get(j).ssid);
                    if (ssid != null && ssid.equals(s1))
                    {
                        found = true;
                        break;
                    }
                }
                // keep the current network in the list even when the device did not report it
                if (!found && ssid != null && ssid.length() > 0)
                {
                    ApInfo apinfo = new ApInfo();
                    apinfo.ssid = ssid;
                    apinfo.bssid = "00:00:00:00:00:01";
                    apinfo.rssi = 100;
                    apinfo.channel = 1;
                    apinfo.auth = "OPEN";
                    apinfo.encry = "";
                    // The new entry is inserted at index 0 of the caller's list, so that list must
                    // accept add.
                    list.add(0, apinfo);
                }
                ArrayList<ApInfo> arraylist = new ArrayList<ApInfo>();
                for (int j = 0; j < list.size(); j++)
                {
                    ApInfo apinfo1 = list.get(j);
                    HexEncoder.encode(list.get(j).ssid);
                    // Only this decoded text feeds the filter below; entries whose text is empty
                    // are dropped.
                    String s2 = HexEncoder.toText(list.get(j).ssid);
                    // the speakers' own setup networks are left out, as on the device's AP list page
                    if (!StringUtils.isEmpty(s2) && !apinfo1.bssid.startsWith("00:22:6c") && !apinfo1.bssid.startsWith("00:25:92") && !s2.toLowerCase().trim().startsWith("allcast_") && !s2.toLowerCase().trim().startsWith("linkplay_"))
                        arraylist.add(apinfo1);
                }
                ApInfo aapinfo[] = arraylist.toArray(new ApInfo[0]);
                // strongest signal first, equal strength ordered by ssid descending
                for (int j = 0; j < aapinfo.length; j++)
                {
                    // Trace for (ssid, rssi) entries a:-40, b:-60, c:-40: j=0 swaps a and c on the
                    // equal-rssi tie, giving c,b,a; j=1 swaps b and a because -60 < -40, giving
                    // c,a,b. The tie break compares the raw ssid strings, not the decoded text.
                    for (int k = j; k <= aapinfo.length - 1; k++)
                    {
                        if (aapinfo[j].rssi < aapinfo[k].rssi)
                        {
                            ApInfo apinfo2 = aapinfo[j];
                            aapinfo[j] = aapinfo[k];
                            aapinfo[k] = apinfo2;
                        } else
                        if (aapinfo[j].rssi == aapinfo[k].rssi && aapinfo[j].ssid.compareTo(aapinfo[k].ssid) < 0)
                        {
                            ApInfo apinfo3 = aapinfo[k];
                            aapinfo[k] = aapinfo[j];
                            aapinfo[j] = apinfo3;
                        }
                    }
                }
                parent.fragment.deviceAdapter.setNetworks(Arrays.asList(aapinfo));
                // The adapter gets the same ssid field value that was used for matching.
                parent.fragment.deviceAdapter.setCurrentSsid(ssid);
                ((Activity)parent.fragment.deviceList.getContext()).runOnUiThread(new SetAdapterRunnable(this));
                // This runs right after the post, so the indicator can close before the adapter is
                // attached.
                WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
            }

            final DeviceInfoListener parent;
            final String ssid;
}
