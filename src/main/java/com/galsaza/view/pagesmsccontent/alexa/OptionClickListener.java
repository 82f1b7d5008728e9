/*
 * Handles both buttons of AlexaOptionFragment, telling them apart by comparing the clicked view
 * with the fragment's fields. Continue leaves the flow: from EasyLink it finishes the activity and
 * cancels alarms, otherwise it selects tab 2 of MusicContentPagersActivity. Open launches the
 * Alexa app, or falls back to OpenMarketRunnable when the Play Store market activity exists.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class OptionClickListener implements View.OnClickListener {
    final AlexaOptionFragment fragment;

    OptionClickListener(AlexaOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == this.fragment.continueButton) {
            // A detached fragment has no activity, so the click is ignored.
            if (this.fragment.getActivity() != null) {
                if (this.fragment.getFromEasyLink()) {
                    this.fragment.getActivity().finish();
                    AlarmConfigStore.getInstance().cancelAlarms();
                } else {
                    ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(2);
                }
            }
        } else if (v == this.fragment.openButton) {
            PackageManager pkgManager = WAApplication.instance.getApplicationContext().getPackageManager();
            new Intent();
            Intent skipApp = pkgManager.getLaunchIntentForPackage("com.amazon.dee.app");
            if (skipApp != null) {
                this.fragment.startActivity(skipApp);
            } else if (AlexaOptionFragment.isMarketAppAvailable(WAApplication.instance.getBaseContext(), "com.android.vending") && this.fragment.handler != null) {
                this.fragment.handler.post(new OpenMarketRunnable(this.fragment));
            }
        }
    }
}
