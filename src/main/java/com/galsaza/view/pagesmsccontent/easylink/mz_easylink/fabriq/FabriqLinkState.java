/*
 * Two process-wide flags with no instances; volatile so a write on one thread is seen by reads on
 * another.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

/**
 * Where the speaker setup flow stands after a firmware upgrade started from it: whether the
 * speaker was upgraded and whether that step has finished.
 */
public final class FabriqLinkState {
    public static volatile boolean upgraded = false;
    public static volatile boolean finished = false;

    private FabriqLinkState() {
    }
}
