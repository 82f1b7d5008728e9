/*
 * Every state change and check is synchronized on the gate, so calls may come from different
 * threads. refresh, touch and markToggled are other names for start, and canToggle is another name
 * for isExpired.
 */
package com.galsaza.service.timer;

/**
 * Holds back device-reported values for a while after a local change: start() opens a period of
 * the given length, during which isExpired() is false. A blocked gate never expires; a disabled
 * gate is always expired.
 */
public final class TimedGate {
    private final long period;
    /**
     * This is 0 until start() and is set back to 0 by stop(), so an unstarted or stopped gate
     * reads as expired whenever the current time exceeds period.
     */
    private long startTime = 0;
    private boolean running = false;
    private boolean blocked = false;
    private boolean enabled = true;

    public TimedGate(long periodMillis) {
        this.period = periodMillis;
    }

    /** Starts (or restarts) the period from now. */
    public synchronized void start() {
        this.startTime = System.currentTimeMillis();
        this.running = true;
    }

    public synchronized void stop() {
        this.running = false;
        this.startTime = 0;
    }

    /** Running from start() until stop(), whether or not the period has passed. */
    public synchronized boolean isRunning() {
        return this.running;
    }

    public synchronized boolean isExpired() {
        // enabled is checked before blocked, so a disabled gate reads as expired even while it is
        // blocked.
        if (!this.enabled) {
            return true;
        }
        if (this.blocked) {
            return false;
        }
        // With a period of 3000 ms, start() at time t gives false until t+3000 and true from then
        // on; running plays no part in this check.
        return System.currentTimeMillis() - this.startTime >= this.period;
    }

    public synchronized void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void refresh() {
        start();
    }

    public void touch() {
        start();
    }

    /** A toggle is allowed once the period since the last one has passed. */
    public boolean canToggle() {
        return isExpired();
    }

    public void markToggled() {
        start();
    }
}
