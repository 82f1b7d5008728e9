/*
 * One callback carries both values; only status 0 gives progress a stated meaning.
 */
package com.galsaza.view.pagesdevconfig;

/**
 * Progress of a speaker's firmware upgrade run by DeviceUpgrader: status 0 with the progress in
 * percent while it runs, 2 when the speaker reports the new firmware, -3 when it took too long.
 */
public interface UpgradeStatusListener {
    void onStatus(int status, int progress);
}
