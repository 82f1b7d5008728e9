package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;

/**
 * Clicks on the feedback menu: back closes the feedback screen; the debug-log row fetches the
 * active speaker's debug log and hands it to the phone's share sheet (mail, messages).
 */
final class FeedbackClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    FeedbackClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (view == fragment.backButton) {
            activity.finish();
        } else if (view == fragment.sendDebugLogLayout) {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device == null) {
                WAApplication.instance.showMessage(activity, activity.getString(R.string.dev_offline_hint));
                return;
            }
            WAApplication.instance.showLoading(activity, true, activity.getString(R.string.pleasewait));
            HttpClient.get("http://" + device.ip + "/httpapi.asp?command=getDebugInfo",
                    new DebugLogCallback(fragment, device.name));
        }
    }
}
