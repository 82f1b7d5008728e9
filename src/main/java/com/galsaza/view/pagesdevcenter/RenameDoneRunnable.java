package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;

/**
 * After a successful rename, on the UI thread: hides the waiting dialog, goes back to the music
 * page and closes the rename screen.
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
        activity.finish();
    }
}
