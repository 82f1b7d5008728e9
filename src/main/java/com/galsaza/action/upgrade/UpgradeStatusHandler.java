/*
 * Handed to HttpClient by UpgradeApi.queryStatus. It turns a readable reply into onProgress, one
 * it can't read into onUpgradeFailed, and a failed request into onTimeout. With a null callback
 * only the base class methods run, and nothing is reported.
 */
package com.galsaza.action.upgrade;

import com.galsaza.http.HttpCallback;

import org.json.JSONObject;

/**
 * Reads a speaker's getUpgradeStatus reply (JSON: state, fileSize, percent, downloadedSize,
 * totalSize, writtenSize) into an UpgradeStatus; a speaker that doesn't answer times out.
 */
final class UpgradeStatusHandler extends HttpCallback {
    final UpgradeCallback callback;

    UpgradeStatusHandler(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        // The base class runs first in both methods, before the callback check.
        super.onSuccess(content);
        if (callback == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(content);
            UpgradeStatus status = new UpgradeStatus();
            status.state = json.optInt("state", 0);
            status.fileSize = json.optLong("fileSize", 0L);
            status.percent = json.optInt("percent", 0);
            status.downloadedSize = json.optLong("downloadedSize", 0L);
            // Absent fields read as 0, but totalSize is never below 1: a reply of 0 or -5 is
            // stored as 1, so dividing by it never meets zero.
            status.totalSize = Math.max(1L, json.optLong("totalSize", 1L));
            status.writtenSize = json.optLong("writtenSize", 0L);
            callback.onProgress(status);
        } catch (Exception e) {
            callback.onUpgradeFailed();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        if (callback != null) {
            callback.onTimeout();
        }
    }
}
