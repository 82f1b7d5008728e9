/*
 * Static flags shared by the whole app, both false at start; volatile makes each write visible to
 * other threads at once.
 */
package com.galsaza.action.upgrade;

/**
 * The firmware upgrade that the user started from the app: whether one was asked for, and whether
 * the user cancelled the running one.
 */
public final class UpgradeState {
    /** Set when the user chose to upgrade now. */
    public static volatile boolean upgradeRequested = false;
    /** Set when the user cancelled the upgrade; cleared when a forced upgrade starts. */
    public static volatile boolean cancelled = false;

    private UpgradeState() {
    }
}
