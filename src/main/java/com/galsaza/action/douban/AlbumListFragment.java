/*
 * Asks the active speaker service for its online queue and relays the answer to an
 * ArtistListFragment listener through QueueCallbackAdapter; with no active service it fails at
 * once, or just returns when the listener is null.
 */
package com.galsaza.action.douban;

import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;

public final class AlbumListFragment {

    public final void getQueueOnline(ArtistListFragment l) {

        AlarmApiClient service = WAApplication.instance.getActiveCallback();
        if (service == null) {
            if (l != null) {
                Throwable a2 = new Exception("dlna service is null");
                l.onFailure();
            }
            return;
        }
        service.getQueueOnline(new QueueCallbackAdapter(this, l));
    }
}
