/*
 * Shows the Wi-Fi networks the current device can join and moves the device onto the one the user
 * picks. A tap goes through ConnectItemClickListener, and for secured networks through
 * PasswordDialogListener, into connectToAp. That method sends the AP settings to the device's IP
 * and starts a chain on uiHandler: ApplyApConfigRunnable, then ReconnectApRunnable, then a
 * repeating ApConfigTimerTask. onResume shows a wait indicator and asks the device for its status
 * through StatusCallback; the finish button starts periodic status polling.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.skin.ConfigStore;
import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.action.WifiApConnector;
import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.store.ViewHelper;
import com.galsaza.utils.WifiUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

public final class ConnectNetworkFragment extends BaseEasyLinkFragment {
    /**
     * Inflated once and reused when onCreateView runs again, so views and listeners are bound to
     * the same hierarchy each time.
     */
    private View rootView = null;
    private ImageView midBoxImage = null;
    ListView connectList;
    /**
     * Stores Wi-Fi passwords by decoded SSID; it is read to prefill the password dialog and
     * written after a valid entry.
     */
    ViewHelper viewHelper;
    WifiListAdapter adapter;
    WifiUtils wifiUtils;
    /**
     * Shared with the helper runnables of this package, which post their follow-up steps to it.
     */
    Handler uiHandler = new Handler();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_link_connect_network, null);
        }

        this.connectList = (ListView)this.rootView.findViewById(R.id.vlist);
        this.midBoxImage = (ImageView)this.rootView.findViewById(R.id.wifi_midbox);
        Button backButton = (Button)this.rootView.findViewById(R.id.veasy_link_prev);
        String backBtnText = this.getString(R.string.global_back);
        backButton.setText(backBtnText);
        Button prevButton = (Button)this.rootView.findViewById(R.id.veasy_link_next);
        String nextBtnText = this.getString(R.string.global_finish);
        prevButton.setText(nextBtnText);
        this.connectList.setOnItemClickListener(new ConnectItemClickListener(this));
        if(this.rootView != null) {
            Drawable wifi_midbox = ConfigStore.getDrawable("icon_wifi_link_bg");
            midBoxImage.setImageDrawable(wifi_midbox);
        }

        this.viewHelper = new ViewHelper(this.getActivity());
        this.wifiUtils = new WifiUtils(this.getActivity());
        // Hardware volume keys control media volume while this page is shown.
        this.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initNavigation(this.rootView);
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Drops every pending callback on uiHandler, including steps of an earlier connect chain,
        // before the new status request starts.
        this.uiHandler.removeCallbacksAndMessages(null);
        this.uiHandler.removeCallbacks(this.hideLoadingTask);
        WAApplication.instance.showLoading(this.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
        // StatusCallback receives the status answer for the app's current device.
        DevicePropertyApi.getStatus(WAApplication.instance.deviceInfo, new StatusCallback(this));
    }

    @Override
    public final void onNextClicked() {
        super.onNextClicked();
        // Polls the device status every 3 seconds.
        DeviceStatusTimer statusTimer = new DeviceStatusTimer(this);
        // prepare is called before scheduling; the first status poll fires at once (delay 0) and
        // then every 3000 ms at a fixed rate.
        statusTimer.prepare();
        statusTimer.scheduleAtFixedRate(new DeviceStatusTask(statusTimer), 0L, 3000L);
    }

    final void connectToAp(ApInfo apInfo, String password) {
        WAApplication.instance.showLoading(this.getActivity(), true, WAApplication.instance.getString(R.string.ap_config_going));
        // No callback is passed, so success is judged only later, by ApplyApConfigRunnable
        // checking the phone's connection.
        WifiApConnector.connectAp(WAApplication.instance.deviceInfo.ip, apInfo, password, null);
        // The two-second delay gives the device time to act on the settings before the phone's
        // connection is checked.
        this.uiHandler.postDelayed(new ApplyApConfigRunnable(this, apInfo, password), 2000L);
    }

    @Override
    public final void onPrevClicked() {
        super.onPrevClicked();
        ((LinkDeviceAddActivity)this.getActivity()).showPage(LinkPage.LINK_DEVICES_SETTING);
    }

    /**
     * Declared after uiHandler; field initializers run in textual order, so the handler already
     * exists when HideLoadingRunnable is built.
     */
    Runnable hideLoadingTask = new HideLoadingRunnable(this);
}
