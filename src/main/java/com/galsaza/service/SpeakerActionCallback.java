/*
 * Carries one action to a speaker's service and relays its outcome to a ServiceCallback; input()
 * sets an argument and returns this, so calls chain before the action is sent.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * One action sent to a speaker's service, answered to a ServiceCallback: the output arguments on
 * success, the error on failure.
 */
final class SpeakerActionCallback extends ActionCallback {
    final ServiceCallback callback;

    SpeakerActionCallback(Service service, String action, ServiceCallback callback) {
        super(service, action);
        this.callback = callback;
    }

    SpeakerActionCallback input(String name, Object value) {
        setInput(name, value);
        return this;
    }

    @Override
    public void success(Map<String, String> output) {
        // With a null callback the outcome is dropped.
        if (callback != null) {
            callback.onSuccess(output);
        }
    }

    @Override
    public void failure(String message) {
        if (callback != null) {
            // The error text is getAction() followed by ": " and the message, so each failure
            // names its action.
            callback.onFailure(new Exception(getAction() + ": " + message));
        }
    }
}
