/*
 * Shows a notice formatted with the phone's Build.MODEL and a button handled by
 * WifiSettingClickListener. For its whole life, it also passes Wi-Fi and connectivity broadcasts
 * to WifiStateReceiver. The receiver is registered in onCreate and unregistered in onDestroy, so
 * those two calls must stay paired.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;

public class SetupWiFiActivity extends Activity {
    
    private TextView noticeText;
    private Button wifiSettingButton;
    
    /**
     * The receiver gets this activity so it can act on it. The same instance must be passed to
     * both register and unregister.
     */
    final BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.act_setup_wifi);
        
        IntentFilter iFilter = new IntentFilter();

        // Network state, Wi-Fi on/off and general connectivity changes all go to this one
        // receiver.
        iFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        iFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(wifiStateReceiver, iFilter);
        
        noticeText = (TextView) findViewById(R.id.tv_device_notice);
        
        // The string resource is a format pattern whose placeholder takes the model name.
        noticeText.setText(String.format(getString(R.string.global_setup_wifi_001), Build.MODEL));
        
        wifiSettingButton = (Button) findViewById(R.id.btn_dev_wifi_setting);
        wifiSettingButton.setOnClickListener(new WifiSettingClickListener(this));
        
    }
    
    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        
        // Without this call, Android reports the receiver as leaked when the activity is
        // destroyed.
        unregisterReceiver(wifiStateReceiver);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so this key cannot leave the screen. Other keys return false without
        // calling super, so the Activity's default key handling is skipped.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }
}
