/*
 * A plain holder filled by UpgradeStatusHandler, which sets every field and keeps totalSize at 1
 * or above.
 */
package com.galsaza.action.upgrade;

/**
 * A speaker's report on its firmware upgrade: the phase (0 idle, 1 downloading, 2 download failed,
 * 3 writing, 4 busy, 5 failed, 6 finished), the sizes in bytes and the percent of the current file.
 */
public final class UpgradeStatus {
    public int state;
    public long fileSize;
    public int percent;
    public long downloadedSize;
    public long totalSize;
    public long writtenSize;
}
