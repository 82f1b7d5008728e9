/*
 * Last step of a preset chain. It ignores the reply it is given and on success starts
 * SetKeyMapping, whose answer goes straight to the caller.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.List;
import java.util.Map;

/**
 * Once the queue of a preset is made and plays, stores the updated key list on the speaker
 * (SetKeyMapping); the caller's callback gets that answer, or the failure of an earlier step.
 */
final class KeyListSaveCallback implements ServiceCallback {
    final DeviceService speaker;
    final List<org.teleal.cling.support.c.a.b.b> keys;
    final ServiceCallback callback;

    KeyListSaveCallback(DeviceService speaker, List<org.teleal.cling.support.c.a.b.b> keys, ServiceCallback callback) {
        this.speaker = speaker;
        this.keys = keys;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        // The keys pass through toXml only now, so the list as it stands at this moment is what
        // gets stored.
        SpeakerActions.setKeyMapping(speaker, org.teleal.cling.support.c.a.b.b.toXml(keys), callback);
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
