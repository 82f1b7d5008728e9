package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Says whether a track from a track menu was added to the speaker's queue.
 */
final class TrackQueueCallback implements ServiceCallback {
    final Activity activity;

    TrackQueueCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map result) {
        WAApplication.instance.showMessage(activity, activity.getString(R.string.txt_msg_append_success));
    }

    @Override
    public void onFailure(Throwable error) {
        WAApplication.instance.showMessage(activity, activity.getString(R.string.txt_msg_append_failed));
    }
}
