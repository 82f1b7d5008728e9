/*
 * Supplies threads to an executor, each marked daemon and named from the prefix plus a per-factory
 * counter.
 */
package com.galsaza.service;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named daemon threads for the background work of discovery and loading, so that they never
 * keep the process alive on their own.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        // The counter starts at 0 and increments first, so a factory named speaker yields
        // speaker-1, then speaker-2.
        Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
