/*
 * Receives a speaker's getDebugInfo answer for one DeviceItem and passes the outcome to whichever
 * of the two callbacks is set.
 */
package com.galsaza.action.log;

import com.galsaza.action.log.catlog.MasterLogCallback;
import com.galsaza.action.log.catlog.SlaveLogCallback;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;

import org.apache.http.Header;

/**
 * A speaker's answer with its log: the log is kept for LogUploader.upload, and the master's or the
 * slave's callback gets the HTTP status ("0" when the speaker did not answer).
 */
final class SpeakerLogHandler extends HttpCallback {
    final DeviceItem device;
    final MasterLogCallback masterCallback;
    final SlaveLogCallback slaveCallback;

    SpeakerLogHandler(DeviceItem device, MasterLogCallback masterCallback, SlaveLogCallback slaveCallback) {
        this.device = device;
        this.masterCallback = masterCallback;
        this.slaveCallback = slaveCallback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (responseBody != null) {
            // The body is decoded with the platform charset and stored under the device's uuid,
            // replacing any earlier log.
            LogUploader.speakerLogs.put(device.uuid, new String(responseBody));
        }
        // A success with a null body still reports its status, so "200" does not prove that a log
        // was stored.
        report(String.valueOf(statusCode));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure stores nothing; only its status is passed on, as text.
        report(String.valueOf(statusCode));
    }

    private void report(String code) {
        // Both callbacks are checked; LogUploader always sets exactly one of them.
        if (masterCallback != null) {
            masterCallback.onResult(code);
        }
        if (slaveCallback != null) {
            slaveCallback.onResult(device, code);
        }
    }
}
