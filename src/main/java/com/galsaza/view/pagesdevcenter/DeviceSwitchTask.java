package com.galsaza.view.pagesdevcenter;

import android.content.Intent;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Runs off the UI thread after the renamed speaker became the active one: lets the main screen
 * settle, then has it reload its device list and the player state.
 */
final class DeviceSwitchTask implements Runnable {
    final AliasSettingActivity activity;
    final MusicContentPagersActivity mainActivity;

    DeviceSwitchTask(AliasSettingActivity activity, MusicContentPagersActivity mainActivity) {
        this.activity = activity;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            return;
        }
        if (mainActivity != null) {
            mainActivity.sendBroadcast(new Intent("right reload data"));
            mainActivity.sendBroadcast(new Intent("all status   update"));
        }
    }
}
