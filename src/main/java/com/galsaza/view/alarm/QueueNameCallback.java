/*
 * Caches the JSON from a queue browse in WAApplication.stringCache, keyed by the fragment's
 * queueName. On failure it logs the stack trace and the name and leaves the cache unchanged.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueBrowseCallback;
import com.galsaza.utils.AppLog;

final class QueueNameCallback implements QueueBrowseCallback {
    final AlarmEditFragment owner;

    QueueNameCallback(AlarmEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String jsonData) {
        // owner.queueName is read when the reply arrives, so the entry is keyed by the name the
        // fragment holds at that moment.
        WAApplication.stringCache.put(owner.queueName, jsonData);
        AppLog.log("save queueName   queueContext = " + owner.queueName + "    ");
    }

    @Override
    public final void onFailure(Throwable t) {
        t.printStackTrace();
        AppLog.log("queueName_queueContext browseQueue   onFailed  " + owner.queueName);
    }
}
