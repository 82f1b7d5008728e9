/*
 * Polls every 100 ms until the bottom panel stops sliding, then posts the captured event's value
 * as the cover. It blocks whichever thread runs it for as long as the slide lasts.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.event.ActionEvent;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class PlayerStateWaitTask implements Runnable {
    final PlayControlFragment fragment;
    final ActionEvent playerInfo;

    PlayerStateWaitTask(PlayControlFragment fragment, ActionEvent playerInfo) {
        this.fragment = fragment;
        this.playerInfo = playerInfo;
    }

    @Override
    public final void run() {
        while (BottomPlayFragment.panelSlidingFlag) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        PlayControlFragment.postCover(fragment, playerInfo.getValue());
    }
}
