package com.galsaza.view.pagesmsccontent.easylink;

/**
 * Limits of the easy-link (SmartLink) setup.
 */
public final class EasyLinkConstants {
    /**
     * How long the setup may send before it gives up: the flow's timeout, in milliseconds.
     */
    public static final long MAX_DURATION = LinkTimeouts.timeoutMillis;
}
