/*
 * Runs off the UI thread and waits for the bottom play panel. If the panel is collapsed, it
 * broadcasts "expand slide" between two 220 ms sleeps. It then polls every 100 ms until
 * panelSlidingFlag clears, and finally posts the status broadcasts and a config reload to the UI
 * handler.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.model.menu.MenuManager;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class StartupTask implements Runnable {

    final SortViewAdapter parent;
    final MusicContentPagersActivity activity;

    StartupTask(SortViewAdapter p, MusicContentPagersActivity a) {
        super();
        parent = p;
        activity = a;
    }

    @Override
    public final void run() {
        // 10 is Process.THREAD_PRIORITY_BACKGROUND, which lowers this thread below the UI thread.
        android.os.Process.setThreadPriority(10);
        if (BottomPlayFragment.isPanelCollapsed) {
            try {
                // These sleeps block the thread, so this task has to run on a background thread.
                Thread.sleep(220L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.sendBroadcast(new Intent("expand slide"));
            try {
                Thread.sleep(220L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // There is no timeout; if the flag never clears, nothing after this loop runs.
        while (BottomPlayFragment.panelSlidingFlag) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The 10 ms and 180 ms delays make the broadcasts run before the config reload.
        SortViewAdapter.uiHandler.postDelayed(new SlideStatusBroadcast(this), 10L);
        SortViewAdapter.uiHandler.postDelayed(new PlayStatusQuery(this), 180L);
        if (MenuManager.getInstance().isSwitching()) {
            MenuManager.getInstance().sendPlaceholderBroadcast();
        }
    }
}
