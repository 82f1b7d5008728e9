/*
 * Logs a master's SlaveChannel reply at info level, or its failure at warn level, under the
 * slaveChannel tag. The channel number is kept only for those log lines, and no caller receives
 * the reply.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * Reply of a master to SlaveChannel (left, right or stereo for one slave); logged with the channel asked.
 */
final class SlaveChannelHandler extends HttpCallback {
    final int channel;

    SlaveChannelHandler(int channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("slaveChannel", "SlaveChannel " + channel + " ok: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("slaveChannel", "SlaveChannel " + channel + " failed: " + error);
    }
}
