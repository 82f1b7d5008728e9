package com.galsaza.view.pagesdevcenter.local;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

/**
 * The speaker's debug log for the feedback screen: offered to the phone's share sheet, with the
 * speaker's name in the subject; a failure says the log could not be read.
 */
final class DebugLogCallback extends HttpCallback {
    final FeedbackFragment fragment;
    final String deviceName;

    DebugLogCallback(FeedbackFragment fragment, String deviceName) {
        this.fragment = fragment;
        this.deviceName = deviceName;
    }

    @Override
    public final void onSuccess(String content) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        WAApplication.instance.showLoading(activity, false, null);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.settings_txt_002) + " - " + deviceName);
        send.putExtra(Intent.EXTRA_TEXT, content == null ? "" : content);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.settings_txt_002)));
    }

    @Override
    public final void onFailure(Throwable error) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        WAApplication.instance.showLoading(activity, false, null);
        WAApplication.instance.showMessage(activity, activity.getString(R.string.feedback_txt_012));
    }
}
