/*
 * Routes player broadcasts to the fragment, but drops every one while the bottom panel is sliding.
 * The hide action closes the menu without reading status. Every other action needs a current
 * status first, then updates progress or volume or refreshes the whole player.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class PlayerBroadcastReceiver extends BroadcastReceiver {
    final PlayControlFragment fragment;

    PlayerBroadcastReceiver(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!BottomPlayFragment.panelSlidingFlag) {
            if (action.equals("play controller volume bar hide")) {
                fragment.hideMenu();
            } else {
                PlayerStatus deviceInfo = PlayControlFragment.getCurrentStatus();
                // With no current status the broadcast is only logged; no view is touched.
                if (deviceInfo == null) {
                    Log.e("vfrag", "deviceInfoExt==>null ");
                    return;
                }
                // Both of these action strings end with a space, so the sender's action must match
                // it exactly.
                if (action.equals("tick time update ")) {
                    fragment.updateProgress(deviceInfo);
                } else if (action.equals("volume update ")) {
                    PlayControlFragment.updateVolume(fragment, deviceInfo);
                } else {
                    // Any other action, known or not, falls through to a full refresh.
                    fragment.refreshPlayer();
                }
            }
        }
    }
}
