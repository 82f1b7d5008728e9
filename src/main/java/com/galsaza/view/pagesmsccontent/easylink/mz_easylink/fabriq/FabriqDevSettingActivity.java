/*
 * Hosts the device settings screen. onCreate sets the act_dev_setting layout and places a new
 * DevSettingFragment in R.id.vframe through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

public class FabriqDevSettingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dev_setting);
        FragmentNavigator.replaceFragment(this, R.id.vframe, new DevSettingFragment(), false);
    }
}
