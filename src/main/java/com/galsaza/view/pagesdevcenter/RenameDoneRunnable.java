package com.galsaza.view.pagesdevcenter;

import android.content.Intent;

import com.galsaza.app.WAApplication;

/**
 * After a successful rename, on the UI thread: hides the waiting dialog, goes back to the music
 * page and closes the rename screen; a rename that is part of the setup shows that the speaker
 * was renamed and added.
 */
final class RenameDoneRunnable implements Runnable {
    final AliasSettingActivity activity;

    RenameDoneRunnable(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(activity, false, null);
        activity.returnToMusicPage();
        if (activity.wpsSource != null && activity.wpsSource.trim().length() > 0) {
            activity.startActivity(new Intent(activity, AliasSuccessActivity.class).putExtra("fromWPS", activity.wpsSource));
        }
        activity.finish();
    }
}
