/*
 * StartupTask posts this 180 ms after it finishes waiting; run only calls ConfigManager.reload.
 */
package com.galsaza.adapter;

import com.galsaza.model.config.ConfigManager;

// Reloads the config manager once posted
final class PlayStatusQuery implements Runnable {

    final StartupTask task;

    PlayStatusQuery(StartupTask t) {
        super();
        task = t;
    }

    @Override
    public final void run() {
        ConfigManager.getInstance().reload();
    }
}
