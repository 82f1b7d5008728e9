/*
 * A single daemon worker thread runs the queued tasks strictly in the order they were submitted; a
 * daemon thread does not keep the JVM alive.
 */
package com.galsaza.action.image.cover;

import com.galsaza.service.DaemonThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs cover downloads one after another, in the order asked.
 */
public final class CoverDownloadQueue {
    private static final CoverDownloadQueue instance = new CoverDownloadQueue();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory("cover"));

    private CoverDownloadQueue() {
    }

    public static CoverDownloadQueue getInstance() {
        return instance;
    }

    public void enqueue(CoverDownloadTask task) {
        // Returns at once; the task runs later on the worker thread, behind any tasks queued
        // earlier.
        executor.execute(task);
    }
}
