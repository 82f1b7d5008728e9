/*
 * UpgradeStatusHandler uses onProgress for each readable reply, onUpgradeFailed for one it can't
 * read, and onTimeout for a failed request.
 */
package com.galsaza.action.upgrade;

/**
 * Follows a speaker's firmware upgrade: preparing, each progress report, and how it ends.
 */
public interface UpgradeCallback {

    void onPreparing();

    void onProgress(UpgradeStatus status);

    void onStartFailed();

    void onTimeout();

    void onDeviceReady();

    void onUpgradeFailed();

    void onUpgradeFinished();
}
