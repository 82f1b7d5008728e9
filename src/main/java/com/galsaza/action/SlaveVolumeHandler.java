/*
 * Logs the SlaveVolume reply or failure under the slaveVolume tag, keeping the requested volume
 * only for those lines; no caller receives the reply.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * Reply of a master to SlaveVolume; logged with the volume asked.
 */
final class SlaveVolumeHandler extends HttpCallback {
    final int volume;

    SlaveVolumeHandler(int volume) {
        this.volume = volume;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("slaveVolume", "SlaveVolume " + volume + " ok: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("slaveVolume", "SlaveVolume " + volume + " failed: " + error);
    }
}
