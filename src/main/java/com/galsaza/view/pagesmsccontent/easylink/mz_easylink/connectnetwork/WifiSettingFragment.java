/*
 * Guides the user to join the device's own access point through system Wi‑Fi settings, then waits
 * for the device to appear. Each onResume checks NetworkUtils.isDeviceApConnected. When connected,
 * it hides the settings button, shows a Continue button, and seeds a new DeviceItem and
 * LinkDeviceAddActivity.currentSsid from the phone's IP and current SSID. Otherwise only the
 * settings button is shown. Continue shows a loading indicator and starts ConnectPollThread, which
 * uses currentSsid to find the device. The back step goes to the link-failed page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.AccountUtils;
import com.galsaza.utils.NetworkUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

public class WifiSettingFragment extends BaseEasyLinkFragment
{
    private View rootView = null;
    private Button settingButton = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_link_dev_wifi_setting_new, null);
        }

        settingButton = (Button) rootView.findViewById(R.id.btn_dev_wifi_setting);

        //title
        String strTitle = getString(R.string.deviceaddflow_addfail_003);
        strTitle = strTitle.toUpperCase();
        TextView textView = ((TextView) rootView.findViewById(R.id.vtxt_title));
        textView.setText(strTitle);

        // Next stays hidden until onResume finds the phone on the device access point.
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null)
        {
            nextView.setVisibility(View.INVISIBLE);
        }

//      строка подключиться click Lisiener start
        settingButton.setOnClickListener(
            new OpenWifiSettingsListener(this));
//        строка подключиться click Lisiener end
        initPageView(rootView);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Prev is hidden on every resume, to match isPrevEnabled returning false.
        View prevView = rootView.findViewById(R.id.veasy_link_prev);
        if (prevView != null)
        {
            prevView.setVisibility(View.INVISIBLE);
        }

        // Checked in onResume rather than onCreateView, so the page updates when the user comes
        // back from system settings.
        if(NetworkUtils.isDeviceApConnected())
        {
            rootView.findViewById(R.id.veasy_link_next).setVisibility(View.VISIBLE);
            String strTitle = getString(R.string.global_continue);
            ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(strTitle);
            settingButton.setVisibility(View.INVISIBLE);

            // A new DeviceItem replaces any earlier one. ConnectPollThread later swaps it for the
            // matching device taken from the device list.
            WAApplication.instance.deviceInfo = new DeviceItem();
            String currentIp = AccountUtils.getIpAddress(getActivity());
            WAApplication.instance.deviceInfo.ip = currentIp;

            WifiManager manager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            // The SSID is trimmed of quotes, so the value stored in currentSsid compares equal to
            // ConnectPollThread's trimmed device SSIDs.
            String ssid = WAApplication.trimQuotes(info.getSSID());  
            WAApplication.instance.deviceInfo.ssid = ssid;
            WAApplication.instance.deviceInfo.name = ssid;
            LinkDeviceAddActivity.currentSsid = ssid;
            LinkDeviceAddActivity.currentPassword = ssid;
        }
        else
        {
            // prev and next controll view
            View nextView = rootView.findViewById(R.id.veasy_link_next);
            if (nextView != null)
            {
                nextView.setVisibility(View.INVISIBLE);
            }

            // Without the access point, the settings button is the only control offered for moving
            // on.
            settingButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isPrevEnabled()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPrevStep()
    {
        // Back from this page always goes to the link-failed page, whatever page came before it.
        super.onPrevStep();
        ((LinkDeviceAddActivity) (getActivity())).showPage(LinkPage.LINK_FAILED);
    }

    @Override
    public void onNextStep()
    {
        super.onNextStep();
        /** start loading animation */
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.wifi_switch_to_end));
        // Each press starts a new thread with its own 15-second budget.
        ConnectPollThread thread = new ConnectPollThread(this);
        thread.start();
    }
}
