/*
 * A process-wide singleton owns one ArrayAdapter of servers and creates it lazily. init,
 * getServerAdapter, shutdown and clearData all lock the instance, so they don't interleave.
 */
package com.galsaza.model;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Keeps the media servers that the app syncs music from, as the list that the server screen
 * copies; started with the app and cleared with the device state.
 */
public final class SyncManager {
    private static final SyncManager instance = new SyncManager();

    private ArrayAdapter<Object> servers;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (servers == null) {
            // Holds the application context rather than the caller's, so an activity passed in is
            // not kept alive by this singleton.
            servers = new ArrayAdapter<Object>(context.getApplicationContext(), android.R.layout.simple_list_item_1);
        }
    }

    public synchronized ArrayAdapter<Object> getServerAdapter() {
        if (servers == null) {
            // Creates the list on first use, even when init was never called or shutdown has run.
            init(com.galsaza.app.WAApplication.instance);
        }
        return servers;
    }

    /** Stops keeping the servers; the next getServerAdapter starts an empty list. */
    public synchronized void shutdown() {
        servers = null;
    }

    public synchronized void clearData() {
        if (servers != null) {
            // With notify off, clear doesn't tell the attached list views; they show the change on
            // their next notifyDataSetChanged.
            servers.setNotifyOnChange(false);
            servers.clear();
        }
    }
}
